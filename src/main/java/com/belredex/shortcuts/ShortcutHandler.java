/*
 * Maps key presses to IDE actions: cycling editor and build/debug tabs, reloading, showing errors,
 * search and navigation menus, and debugger toolbar buttons. Every call rebuilds the key
 * combinations from the IDE's current modifier key, then tests them in a fixed order and runs only
 * the first match. Actions go through the shared CoreUtils.ide object, and the event is never
 * consumed here.
 */
package com.belredex.shortcuts;

import com.belredex.debug.DebuggerTab;
import com.belredex.menu.NavigateMenu;
import com.belredex.menu.SearchMenu;

import javafx.scene.control.Tab;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;

public class ShortcutHandler {

    public void handleKey(KeyEvent event) {

        // Read on each call, so a change of the IDE's modifier key takes effect on the next key
        // press.
        final KeyCombination.Modifier mod = CoreUtils.ide.getModifierKey();

        // A KeyCodeCombination matches only when every modifier it does not name is released, so
        // modifier plus T and modifier plus Shift plus T never both match, and function keys held
        // with any modifier match nothing.
        KeyCombination nextEditorTab = new KeyCodeCombination(KeyCode.T, mod);
        KeyCombination nextBuildDebugTabKey = new KeyCodeCombination(KeyCode.T, mod, KeyCombination.SHIFT_DOWN);
        KeyCombination reloadProject = new KeyCodeCombination(KeyCode.O, mod, KeyCombination.SHIFT_DOWN);
        KeyCombination navigateSymbol = new KeyCodeCombination(KeyCode.N, mod, KeyCombination.SHIFT_DOWN);
        KeyCombination navigateBack = new KeyCodeCombination(KeyCode.B, mod, KeyCombination.SHIFT_DOWN);
        KeyCombination navigateForward = new KeyCodeCombination(KeyCode.M, mod, KeyCombination.SHIFT_DOWN);
        KeyCombination openFileFinder = new KeyCodeCombination(KeyCode.R, mod, KeyCombination.SHIFT_DOWN);
        KeyCombination openTextFinder = new KeyCodeCombination(KeyCode.H, mod, KeyCombination.SHIFT_DOWN);
        KeyCombination searchUsages = new KeyCodeCombination(KeyCode.K, mod, KeyCombination.SHIFT_DOWN);
        KeyCombination replaceInEditor = new KeyCodeCombination(KeyCode.F, mod, KeyCombination.SHIFT_DOWN);
        KeyCombination showError = new KeyCodeCombination(KeyCode.F4);

        KeyCombination f2Key = new KeyCodeCombination(KeyCode.F2);
        KeyCombination f3Key = new KeyCodeCombination(KeyCode.F3);
        KeyCombination f9Key = new KeyCodeCombination(KeyCode.F9);
        KeyCombination f5Key = new KeyCodeCombination(KeyCode.F5);
        KeyCombination f6Key = new KeyCodeCombination(KeyCode.F6);
        KeyCombination f7Key = new KeyCodeCombination(KeyCode.F7);
        KeyCombination f8Key = new KeyCodeCombination(KeyCode.F8);

        // Moves one tab to the right and wraps: with 3 tabs and index 2 selected, the next index 3
        // equals the count and becomes 0. With no tab selected the index is -1, so the first tab
        // is chosen.
        if (nextEditorTab.match(event)) {

            int tabsCount = CoreUtils.ide.getEditorTabPane().getTabs().size();
            int selectedIndex = CoreUtils.ide.getEditorTabPane().getSelectionModel().getSelectedIndex();
            int nextSelectedIndex = selectedIndex + 1;
            if (nextSelectedIndex == tabsCount)
                nextSelectedIndex = 0;
            CoreUtils.ide.getEditorTabPane().getSelectionModel().select(nextSelectedIndex);

        } else if (nextBuildDebugTabKey.match(event)) {

            // Same wrap-around rule as the editor tabs, applied to the build and debug tab pane.
            int tabsCount = CoreUtils.ide.getBuildDebugTabs().getTabs().size();
            int selectedIndex = CoreUtils.ide.getBuildDebugTabs().getSelectionModel().getSelectedIndex();
            int nextSelectedIndex = selectedIndex + 1;
            if (nextSelectedIndex == tabsCount)
                nextSelectedIndex = 0;
            CoreUtils.ide.getBuildDebugTabs().getSelectionModel().select(nextSelectedIndex);

        } else if (reloadProject.match(event)) {

            CoreUtils.ide.reloadProject();

        } else if (showError.match(event)) {

            // The Errors tab is selected first, then the toolbar's check button is fired as if it
            // had been clicked.
            CoreUtils.ide.selectTabByName("Errors");
            CoreUtils.ide.getCompileBuildToolbarComponent().checkButton.fire();

        } else if (openFileFinder.match(event)) {

            SearchMenu.openFileFinder();

        } else if (openTextFinder.match(event)) {

            SearchMenu.openTextFinder(null);

        } else if (searchUsages.match(event)) {

            SearchMenu.searchUsages();

        } else if (replaceInEditor.match(event)) {

            SearchMenu.replaceInEditor();

        } else if (f5Key.match(event)) {

            // The function keys act only when the selected build/debug tab is a DebuggerTab,
            // otherwise the key is ignored. F2 runs, F3 debugs, F5 steps into, F6 steps over, F7
            // steps out, F8 continues and F9 stops.
            Tab selected = CoreUtils.ide.getBuildDebugTabs().getSelectionModel().getSelectedItem();
            if (selected instanceof DebuggerTab) {
                DebuggerTab debugTab = (DebuggerTab) selected;
                // Firing the toolbar button reuses its own action handler, and fire does nothing
                // while the button is disabled, so a shortcut can only do what the toolbar
                // currently allows.
                debugTab.getDebuggerToolbar().getBtnStepInto().fire();
            }

        } else if (f6Key.match(event)) {

            Tab selected = CoreUtils.ide.getBuildDebugTabs().getSelectionModel().getSelectedItem();
            if (selected instanceof DebuggerTab) {
                DebuggerTab debugTab = (DebuggerTab) selected;
                debugTab.getDebuggerToolbar().getBtnStepOver().fire();
            }

        } else if (f7Key.match(event)) {

            Tab selected = CoreUtils.ide.getBuildDebugTabs().getSelectionModel().getSelectedItem();
            if (selected instanceof DebuggerTab) {
                DebuggerTab debugTab = (DebuggerTab) selected;
                debugTab.getDebuggerToolbar().getBtnStepOut().fire();
            }

        } else if (f8Key.match(event)) {

            Tab selected = CoreUtils.ide.getBuildDebugTabs().getSelectionModel().getSelectedItem();
            if (selected instanceof DebuggerTab) {
                DebuggerTab debugTab = (DebuggerTab) selected;
                debugTab.getDebuggerToolbar().getBtnContinue().fire();
            }

        } else if (f9Key.match(event)) {

            Tab selected = CoreUtils.ide.getBuildDebugTabs().getSelectionModel().getSelectedItem();
            if (selected instanceof DebuggerTab) {
                DebuggerTab debugTab = (DebuggerTab) selected;
                debugTab.getDebuggerToolbar().getBtnStop().fire();
            }

        } else if (f2Key.match(event)) {

            Tab selected = CoreUtils.ide.getBuildDebugTabs().getSelectionModel().getSelectedItem();
            if (selected instanceof DebuggerTab) {
                DebuggerTab debugTab = (DebuggerTab) selected;
                debugTab.getDebuggerToolbar().getBtnRun().fire();
            }

        } else if (f3Key.match(event)) {

            Tab selected = CoreUtils.ide.getBuildDebugTabs().getSelectionModel().getSelectedItem();
            if (selected instanceof DebuggerTab) {
                DebuggerTab debugTab = (DebuggerTab) selected;
                debugTab.getDebuggerToolbar().getBtnDebug().fire();
            }

        } else if (navigateSymbol.match(event)) {

            NavigateMenu.navigateSymbol(CoreUtils.ide);

        } else if (navigateBack.match(event)) {

            NavigateMenu.navigateBack(CoreUtils.ide);

        } else if (navigateForward.match(event)) {

            // Key presses that match no combination fall through every branch and change nothing.
            NavigateMenu.navigateForward(CoreUtils.ide);
        }

    }
}
