/*
 * Builds the Navigate menu and exposes its three actions as static methods that take the helper.
 * Jumping to a definition passes the selected text and the selection's end column to
 * DefinitionNavigator, after the row is recorded on the shared currentLocation. Back and forward
 * move locations between two shared stacks, backStack and forwardStack. The current location is
 * always pushed onto the opposite stack before being replaced, and the explorer tree's file
 * operations restore the popped position.
 */
package com.belredex.menu;

import static com.belredex.shortcuts.CoreUtils.backStack;
import static com.belredex.shortcuts.CoreUtils.createIcon;
import static com.belredex.shortcuts.CoreUtils.currentLocation;
import static com.belredex.shortcuts.CoreUtils.forwardStack;
import static com.belredex.shortcuts.CoreUtils.getModifierKeyName;

import com.belredex.EditorControllerHelper;
import com.belredex.EditorTab;
import com.belredex.editor.EditorTextAccessor;
import com.belredex.navigation.DefinitionNavigator;
import com.belredex.navigation.NavigationLocation;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.web.WebView;

public class NavigateMenu extends Menu {

    public NavigateMenu(EditorControllerHelper helper) {
        super("Navigate");

        MenuItem navigateSymbol = new MenuItem("Navigate (" + getModifierKeyName() + "+Shift+N)", createIcon("navigate"));
        MenuItem navigateBack = new MenuItem("Left (" + getModifierKeyName() + "+Shift+B)", createIcon("left"));
        MenuItem navigateForward = new MenuItem("Right (" + getModifierKeyName() + "+Shift+M)", createIcon("right"));
        navigateSymbol.setOnAction(e -> navigateSymbol(helper));
        navigateBack.setOnAction(e -> navigateBack(helper));
        navigateForward.setOnAction(e -> navigateForward(helper));
        getItems().addAll(navigateSymbol, navigateBack, navigateForward);
    }

    public static void navigateSymbol(EditorControllerHelper helper) {
        if (helper.editorTabPane.getTabs().size() < 1) {
            return;
        }
        EditorTab editorTab = (EditorTab) helper.editorTabPane.getSelectionModel().getSelectedItem();
        WebView webView = (WebView) editorTab.getContent();
        // The selected text is taken as the symbol to look up.
        Object response = webView.getEngine().executeScript("editor.getSelectedText();");
        // The accessor gives the navigator script access to the cursor row and the text around it
        // in the same engine.
        EditorTextAccessor textAccessor = new EditorTextAccessor(webView.getEngine());
        DefinitionNavigator definitionNavigator = new DefinitionNavigator(editorTab.getFile(), textAccessor);
        Integer column = (Integer) webView.getEngine().executeScript("editor.selection.getRange().end.column;");
        Integer row = (Integer) webView.getEngine().executeScript("editor.selection.getRange().end.row;");
        // The row is stored on currentLocation before navigateToSymbol runs, so that location
        // holds the line the jump starts from.
        currentLocation.setLineNumber(row.longValue());
        definitionNavigator.navigateToSymbol(column, (String) response);
    }

    public static void navigateBack(EditorControllerHelper helper) {
        // Check for history in stack
        if (!backStack.empty()) {
            // Get history data from operation input stack
            NavigationLocation navigationData = backStack.pop();
            // Example: with backStack [A] and current C, going back makes A current and leaves
            // forwardStack [C]. An empty stack leaves everything unchanged.
            forwardStack.push(currentLocation);
            currentLocation = navigationData;
            helper.explorerTree.getFileOperations().restorePosition(navigationData);
        }
    }

    public static void navigateForward(EditorControllerHelper helper) {
        // Check for history in output stack
        if (!forwardStack.empty()) {
            // Get last operation data from output stack
            NavigationLocation navigationData = forwardStack.pop();
            // Mirrors navigateBack. With forwardStack [C] and current A, C becomes current and A
            // goes back onto backStack, ready for the next back step.
            backStack.push(currentLocation);
            currentLocation = navigationData;
            helper.explorerTree.getFileOperations().restorePosition(navigationData);
        }
    }
}
