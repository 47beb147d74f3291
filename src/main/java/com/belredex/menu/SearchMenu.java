/*
 * Builds the Search menu and holds the static actions behind it, which act on the editor tab
 * selected in CoreUtils.ide. Find and replace run editor commands through the selected tab's
 * WebView JavaScript engine. The file and text finders switch to their tool tab, fill the search
 * box from the clipboard or else from the editor selection, and focus it. Search usage feeds the
 * editor selection into the text finder. Key combinations are part of the label text only; no
 * accelerator is set here.
 */
package com.belredex.menu;

import com.belredex.EditorTab;
import com.belredex.EditorControllerHelper;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.web.WebView;

public class SearchMenu extends Menu {

    public SearchMenu(EditorControllerHelper ide) {
        super("Search");

        // Labels embed the modifier key name CoreUtils reports for the platform, so the shown
        // combination follows the system the editor runs on.
        MenuItem findText = new MenuItem("Find text (" + CoreUtils.getModifierKeyName() + "+F)", CoreUtils.createIcon("find"));
        MenuItem replaceText = new MenuItem("Replace text (" + CoreUtils.getModifierKeyName() + "+Shift+F)", CoreUtils.createIcon("replace"));
        MenuItem searchFiles = new MenuItem("Search files (" + CoreUtils.getModifierKeyName() + "+Shift+R)");
        MenuItem searchAllText = new MenuItem("Search all file's text (" + CoreUtils.getModifierKeyName() + "+Shift+H)");
        MenuItem searchUsage = new MenuItem("Search usage (" + CoreUtils.getModifierKeyName() + "+Shift+K)");

        findText.setOnAction(t -> {
            // With no open tab there is no editor to run the command in; otherwise the selected
            // tab is taken to be an EditorTab whose content is a WebView.
            if (ide.editorTabPane.getTabs().size() < 1)
                return;

            ((WebView) ((EditorTab) ide.editorTabPane.getSelectionModel().getSelectedItem()).getContent()).getEngine().executeScript("editor.execCommand('find')");
        });

        replaceText.setOnAction(t -> {
            replaceInEditor();
        });

        searchFiles.setOnAction(t -> {
            openFileFinder();
        });

        searchAllText.setOnAction(t -> {
            // Passing null makes openTextFinder read the clipboard first.
            openTextFinder(null);
        });

        searchUsage.setOnAction(t -> {
            searchUsages();
        });

        getItems().addAll(findText, replaceText, new SeparatorMenuItem(), searchFiles, searchAllText, new SeparatorMenuItem(), searchUsage);
    }

    /**
     * Static, like the other actions, and reads the shared CoreUtils.ide instead of a constructor
     * argument, so it can be called without a menu instance.
     */
    public static void replaceInEditor() {
        if (CoreUtils.ide.editorTabPane.getTabs().size() < 1)
            return;

        ((WebView) ((EditorTab) CoreUtils.ide.editorTabPane.getSelectionModel().getSelectedItem()).getContent()).getEngine().executeScript("editor.execCommand('replace')");
    }

    public static void openFileFinder() {
        CoreUtils.ide.selectTabByName("File finder");

        try {
            // getData throws when the clipboard holds no text; the catch below logs that, the box
            // keeps its previous content, and focus is still requested.
            String selectionFromClipboard = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);

            // An empty or null clipboard falls back to the selected text of the current editor;
            // with no tab open the box is left unchanged.
            if (null == selectionFromClipboard || selectionFromClipboard.isEmpty()) {
                if (CoreUtils.ide.editorTabPane.getTabs().size() > 0) {
                    String selectedText = (String) ((WebView) ((EditorTab) CoreUtils.ide.editorTabPane.getSelectionModel().getSelectedItem()).getContent()).getEngine().executeScript("editor.getSelectedText();");
                    CoreUtils.ide.getTxtFileSearch().setText(selectedText);
                }
            } else
                CoreUtils.ide.getTxtFileSearch().setText(selectionFromClipboard);

        } catch (Exception e) {
            Log.logException(e);
        }
        CoreUtils.ide.getTxtFileSearch().requestFocus();
    }

    public static void openTextFinder(String text) {
        CoreUtils.ide.selectTabByName("Text finder");

        try {
            // A non-null text argument replaces the clipboard entirely, even when empty: an empty
            // string skips the clipboard and goes straight to the editor selection.
            String selectionFromClipboard = text != null ? text : (String) Toolkit.getDefaultToolkit().getSystemClipboard()
                    .getData(DataFlavor.stringFlavor);

            if (null == selectionFromClipboard || selectionFromClipboard.isEmpty()) {
                if (CoreUtils.ide.editorTabPane.getTabs().size() > 0) {
                    String selectedText = (String) ((WebView) ((EditorTab) CoreUtils.ide.editorTabPane.getSelectionModel().getSelectedItem()).getContent()).getEngine().executeScript("editor.getSelectedText();");
                    CoreUtils.ide.getTxtTextSearch().setText(selectedText);
                }
            } else
                CoreUtils.ide.getTxtTextSearch().setText(selectionFromClipboard);

        } catch (Exception e) {
            Log.logException(e);
        }
        CoreUtils.ide.getTxtTextSearch().requestFocus();
    }

    public static void searchUsages() {
        if (CoreUtils.ide.editorTabPane.getTabs().size() < 1)
            return;

        // The selection is passed as non-null text, so the clipboard is never read on this path.
        String selectedText = (String) ((WebView) ((EditorTab) CoreUtils.ide.editorTabPane.getSelectionModel().getSelectedItem()).getContent()).getEngine().executeScript("editor.getSelectedText();");
        openTextFinder(selectedText);
    }
}
