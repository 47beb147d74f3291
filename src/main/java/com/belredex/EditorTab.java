package com.belredex;

import com.belredex.editor.JavaEditorListener;
import com.belredex.editor.JavaScriptEditorListener;
import com.belredex.editor.SimpleEditorListener;
import com.belredex.editor.TypeScriptEditorListener;

import java.io.File;

import javafx.scene.control.Tab;
import javafx.scene.web.WebView;

import lombok.Getter;
import lombok.Setter;

/**
 * Editor tab: its content is the WebView with the editor page. It holds the page's bridge
 * listener, which keeps that object alive while the page uses it.
 */
@Getter
@Setter
public class EditorTab extends Tab {
    /**
     * The file the tab was opened from; it is also the fallback source of the modified time.
     */
    private File file;
    // Saving on close is skipped for read-only tabs
    private boolean saveSuppressed = false;
    private JavaEditorListener javaEditorListener;
    private JavaScriptEditorListener javaScriptEditorListener;
    private TypeScriptEditorListener typeScriptEditorListener;
    private SimpleEditorListener simpleEditorListener;

    public EditorTab(File file, String title, WebView editor) {
        super(title, editor);
        this.file = file;
        // The opener sets its own close button as the graphic
        setClosable(false);
    }

    /**
     * Time of the tab's last load or save, as the active listener keeps it.
     */
    public long getLastModifiedTime() {
        // The opener sets one listener per tab. They are checked in this order: Java, JavaScript,
        // TypeScript, simple.
        if (javaEditorListener != null) {
            return javaEditorListener.getLastModified();
        } else if (javaScriptEditorListener != null) {
            return javaScriptEditorListener.getLastModified();
        } else if (typeScriptEditorListener != null) {
            return typeScriptEditorListener.getLastModified();
        } else if (simpleEditorListener != null) {
            return simpleEditorListener.getLastModified();
        }
        // No listener yet, because the page has not loaded: this is the file's time on disk, which
        // is 0 if the file is missing.
        return file.lastModified();
    }

    /**
     * Saves the editor text through the active listener unless saving is suppressed.
     */
    public void saveContent() {
        // Read-only tabs return before any listener is reached.
        if (saveSuppressed) {
            return;
        }
        // With no listener set yet, nothing is saved.
        if (javaEditorListener != null) {
            javaEditorListener.saveChanges();
        } else if (javaScriptEditorListener != null) {
            javaScriptEditorListener.saveChanges();
        } else if (typeScriptEditorListener != null) {
            typeScriptEditorListener.saveChanges();
        } else if (simpleEditorListener != null) {
            simpleEditorListener.saveChanges();
        }
    }
}
