/*
 * Saves a web editor's text to its file once typing pauses. Each textChange replaces the pending
 * timer with a new one set for one second ahead. Its SimpleSaveTask runs saveChanges on the JavaFX
 * thread, which reads the whole buffer, writes it, stamps lastModified and refreshes the file in
 * the text indexer. Lombok's @Data generates accessors, so stopSave can be switched from outside
 * to pause saving.
 */
package com.belredex.editor;

import static com.belredex.shortcuts.CoreUtils.ide;
import static com.belredex.shortcuts.Log.info;
import static com.belredex.shortcuts.Log.logException;

import com.belredex.shortcuts.FileUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import javafx.scene.web.WebEngine;

import lombok.Data;

@Data
public class SimpleEditorListener {

    private WebEngine webEngine;
    private File file;
    /**
     * Time of the last write made through this listener. If the file on disk is newer than this,
     * it counts as changed elsewhere and is not overwritten.
     */
    private long lastModified = System.currentTimeMillis();
    private Boolean stopSave = false;
    /**
     * One timer per editor, so a change in one editor never cancels a save pending in another.
     */
    private Timer saveTimer;

    public SimpleEditorListener(WebEngine webEngine, File file) {
        this.file = file;
        this.webEngine = webEngine;
    }

    public void textChange() {
        try {
            // No save is scheduled while saving is paused or while the file on disk is newer than
            // this listener's own last write.
            if (stopSave || file.lastModified() > lastModified) {
                return;
            }
            // Restart the one-second countdown so only the last change triggers a save
            TimerTask saveTask = new SimpleSaveTask(this);
            if (saveTimer != null) {
                saveTimer.cancel();
            }
            saveTimer = new Timer();
            saveTimer.schedule(saveTask, 1000);
        } catch (Exception ex) {
            logException(ex);
        }
    }

    public void saveChanges() {
        try {
            String text = (String) webEngine.executeScript("editor.session.getValue()");
            FileUtils.writeFile(file, text);
            // Taken after the write, so this listener's own save does not look like an outside
            // change at the next textChange.
            lastModified = System.currentTimeMillis();
            ide.getFileTextIndexer().updateFile(file);
        } catch (Exception ex) {
            logException(ex);
        }
    }

    /**
     * print and log both send the text to the info log; any failure there is only logged.
     */
    public void print(String content) {
        try {
            info(content);
        } catch (Exception ex) {
            logException(ex);
        }
    }

    public void log(String content) {
        try {
            info(content);
        } catch (Exception ex) {
            logException(ex);
        }
    }
}
