/*
 * Builds the Edit menu, whose items act on the editor in the selected tab. Each handler first
 * returns when no tab is open, then casts the selected EditorTab's content to a WebView and drives
 * the page's editor object by script. Cut and copy put the selected text on the AWT system
 * clipboard, and paste reads text back from it. Undo and redo go through the editor's undo
 * manager; delete and cut clear the selected range in the session.
 */
package com.belredex.menu;

import static com.belredex.shortcuts.CoreUtils.createIcon;
import static com.belredex.shortcuts.CoreUtils.getModifierKeyName;
import static com.belredex.shortcuts.Log.logException;

import com.belredex.EditorControllerHelper;
import com.belredex.EditorTab;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.web.WebView;

import netscape.javascript.JSObject;

public class EditMenu extends Menu {

    public EditMenu(EditorControllerHelper helper) {
        super("Edit");

        // Each label shows its shortcut with the modifier name from getModifierKeyName, followed
        // by the key letter.
        MenuItem undo = new MenuItem("Undo text change (" + getModifierKeyName() + "+Z)", createIcon("undo"));
        MenuItem redo = new MenuItem("Redo text change (" + getModifierKeyName() + "+Y)", createIcon("redo"));
        MenuItem cut = new MenuItem("Cut text (" + getModifierKeyName() + "+X)", createIcon("cut"));
        MenuItem copy = new MenuItem("Copy text (" + getModifierKeyName() + "+C)", createIcon("copy"));
        MenuItem paste = new MenuItem("Paste text (" + getModifierKeyName() + "+V)", createIcon("paste"));
        MenuItem delete = new MenuItem("Delete text (Delete/Backspace)", createIcon("delete"));

        undo.setOnAction(e -> {
            if (helper.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView textEditor = (WebView) ((EditorTab)helper.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            textEditor.getEngine().executeScript("editor.session.getUndoManager().undo(true);");
        });

        redo.setOnAction(e -> {
            if (helper.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView textEditor = (WebView) ((EditorTab)helper.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            textEditor.getEngine().executeScript("editor.session.getUndoManager().redo(true);");
        });

        cut.setOnAction(e -> {
            if (helper.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView textEditor = (WebView) ((EditorTab)helper.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            Object response = textEditor.getEngine().executeScript("editor.getSelectedText();");
            // The text goes onto the system clipboard before the next script clears the range, so
            // it survives the deletion.
            StringSelection stringSelection = new StringSelection((String) response);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, null);
            // Replacing the selected range with an empty string removes it. Focus is then given
            // back to the editor so typing can continue there.
            textEditor.getEngine().executeScript("editor.session.replace(editor.selection.getRange(), '');editor.focus();");
        });

        copy.setOnAction(e -> {
            if (helper.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView textEditor = (WebView) ((EditorTab)helper.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            Object response = textEditor.getEngine().executeScript("editor.getSelectedText();");
            StringSelection stringSelection = new StringSelection((String) response);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, null);
        });

        paste.setOnAction(e -> {
            try {
                // The clipboard is read before the tab check, so clipboard content that is not
                // text throws here and is logged even when no tab is open.
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                String data = (String) clipboard.getData(DataFlavor.stringFlavor);
                if (helper.editorTabPane.getTabs().size() < 1) {
                    return;
                }
                WebView textEditor = (WebView) ((EditorTab)helper.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
                // Hand the clipboard text over as a value instead of splicing it into the script
                JSObject window = (JSObject) textEditor.getEngine().executeScript("window");
                // As a window member the text reaches the script as a plain value, so quotes,
                // backslashes or newlines in it need no escaping.
                window.setMember("pasteText", data);
                textEditor.getEngine().executeScript("editor.session.insert(editor.getCursorPosition(), pasteText);");
            } catch (Exception ex) {
                logException(ex);
            }
        });

        delete.setOnAction(e -> {
            if (helper.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView textEditor = (WebView) ((EditorTab)helper.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            // Same removal as cut, but nothing is put on the clipboard.
            textEditor.getEngine().executeScript("editor.session.replace(editor.selection.getRange(), '');editor.focus();");
        });

        // Undo and redo come first, followed by a separator; copy is placed before cut.
        getItems().addAll(undo, redo, new SeparatorMenuItem(), copy, cut, paste, delete);
    }
}
