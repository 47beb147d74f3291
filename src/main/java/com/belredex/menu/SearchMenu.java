package com.belredex.menu;

import com.belredex.EditorTab;
import com.belredex.EditorControllerHelper;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.web.WebView;

/**
 * The Search menu; every action works on the currently selected editor tab, whose content is taken
 * to be a WebView hosting the editor script.
 */
public class SearchMenu extends Menu {

    public SearchMenu(EditorControllerHelper ide) {
        super("Search");

        MenuItem menuItem = new MenuItem("Find text (" + com.belredex.shortcuts.CoreUtils.getModifierKeyName() + "+F)", com.belredex.shortcuts.CoreUtils.createIcon("find"));
        MenuItem menuItem3 = new MenuItem("Replace text (" + com.belredex.shortcuts.CoreUtils.getModifierKeyName() + "+Shift+F)", com.belredex.shortcuts.CoreUtils.createIcon("replace"));
        MenuItem menuItem4 = new MenuItem("Search files (" + com.belredex.shortcuts.CoreUtils.getModifierKeyName() + "+Shift+R)");
        MenuItem menuItem5 = new MenuItem("Search all file's text (" + com.belredex.shortcuts.CoreUtils.getModifierKeyName() + "+Shift+H)");
        MenuItem menuItem2 = new MenuItem("Search usage (" + com.belredex.shortcuts.CoreUtils.getModifierKeyName() + "+Shift+K)");

        menuItem.setOnAction(t -> {
            // With no open tab there is no selected item to cast, so the action does nothing.
            if (ide.editorTabPane.getTabs().size() < 1)
                return;

            ((WebView) ((EditorTab) ide.editorTabPane.getSelectionModel().getSelectedItem()).getContent()).getEngine().executeScript("editor.execCommand('find')");
        });

        // The static actions below go through CoreUtils.ide rather than the ide argument, so they
        // can also be called without this menu.
        menuItem3.setOnAction(t -> {
            replaceInEditor();
        });

        menuItem4.setOnAction(t -> {
            openFileFinder();
        });

        menuItem5.setOnAction(t -> {
            // Passing null makes the text finder fall back to the clipboard, then to the editor
            // selection.
            openTextFinder(null);
        });

        menuItem2.setOnAction(t -> {
            searchUsages();
        });

        getItems().addAll(menuItem, menuItem3, new SeparatorMenuItem(), menuItem4, menuItem5, new SeparatorMenuItem(), menuItem2);
    }

    public static void replaceInEditor() {
        // Returns quietly when no tab is open, avoiding a null selected tab.
        if (com.belredex.shortcuts.CoreUtils.ide.editorTabPane.getTabs().size() < 1)
            return;

        ((WebView) ((EditorTab) com.belredex.shortcuts.CoreUtils.ide.editorTabPane.getSelectionModel().getSelectedItem()).getContent()).getEngine().executeScript("editor.execCommand('replace')");
    }

    /**
     * Switches to the file finder and fills its field from the clipboard, or from the editor
     * selection when the clipboard is empty; focus is requested even if that fails.
     */
    public static void openFileFinder() {
        com.belredex.shortcuts.CoreUtils.ide.selectTabByName("File finder");

        try {
            String selctionFromClipboard = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);

            // An empty clipboard falls back to the selection, but only when a tab is open;
            // otherwise the field keeps its old text.
            if (null == selctionFromClipboard || selctionFromClipboard.isEmpty()) {
                if (com.belredex.shortcuts.CoreUtils.ide.editorTabPane.getTabs().size() > 0) {
                    String selectedText = (String) ((WebView) ((EditorTab) com.belredex.shortcuts.CoreUtils.ide.editorTabPane.getSelectionModel().getSelectedItem()).getContent()).getEngine().executeScript("editor.getSelectedText();");
                    com.belredex.shortcuts.CoreUtils.ide.getTxtFileSearch().setText(selectedText);
                }
            } else
                com.belredex.shortcuts.CoreUtils.ide.getTxtFileSearch().setText(selctionFromClipboard);

        } catch (Exception e) {
            // A clipboard without text makes getData throw; it is only logged so that focus is
            // still requested below.
            com.belredex.shortcuts.Log.logException(e);
        }
        com.belredex.shortcuts.CoreUtils.ide.getTxtFileSearch().requestFocus();
    }

    /**
     * Same as openFileFinder for the text finder, except that a non-null text argument takes
     * precedence over the clipboard; an empty text still falls through to the selection.
     */
    public static void openTextFinder(String text) {
        com.belredex.shortcuts.CoreUtils.ide.selectTabByName("Text finder");

        try {
            String selctionFromClipboard = text != null ? text : (String) Toolkit.getDefaultToolkit().getSystemClipboard()
                    .getData(DataFlavor.stringFlavor);

            if (null == selctionFromClipboard || selctionFromClipboard.isEmpty()) {
                if (com.belredex.shortcuts.CoreUtils.ide.editorTabPane.getTabs().size() > 0) {
                    String selectedText = (String) ((WebView) ((EditorTab) com.belredex.shortcuts.CoreUtils.ide.editorTabPane.getSelectionModel().getSelectedItem()).getContent()).getEngine().executeScript("editor.getSelectedText();");
                    com.belredex.shortcuts.CoreUtils.ide.getTxtTextSearch().setText(selectedText);
                }
            } else
                com.belredex.shortcuts.CoreUtils.ide.getTxtTextSearch().setText(selctionFromClipboard);

        } catch (Exception e) {
            com.belredex.shortcuts.Log.logException(e);
        }
        com.belredex.shortcuts.CoreUtils.ide.getTxtTextSearch().requestFocus();
    }

    /**
     * Feeds the editor selection to the text finder; an empty selection makes openTextFinder use
     * the clipboard instead.
     */
    public static void searchUsages() {
        if (com.belredex.shortcuts.CoreUtils.ide.editorTabPane.getTabs().size() < 1)
            return;

        String selectedText = (String) ((WebView) ((EditorTab) com.belredex.shortcuts.CoreUtils.ide.editorTabPane.getSelectionModel().getSelectedItem()).getContent()).getEngine().executeScript("editor.getSelectedText();");
        openTextFinder(selectedText);
    }
}
