/*
 * Saves a TypeScript editor's text after a one-second pause in typing, using the same timer
 * restart, disk-timestamp check and indexer refresh as the simple listener. It also records and
 * removes breakpoints in the shared settings under the file's project-relative path. It fills the
 * page's autoCompleteList with JSON built by TypeScriptAutoCompleteResolver. saveChanges runs
 * through TypeScriptSaveTask on the JavaFX thread; the other methods run on whatever thread calls
 * them.
 */
package com.belredex.editor;

import static com.belredex.shortcuts.CoreUtils.getObjectMapper;
import static com.belredex.shortcuts.CoreUtils.settings;
import static com.belredex.shortcuts.CoreUtils.ide;
import static com.belredex.shortcuts.Log.info;
import static com.belredex.shortcuts.Log.logException;

import com.belredex.autocomplete.typescript.TypeScriptAutoCompleteResolver;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.FileUtils;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javafx.scene.web.WebEngine;

import lombok.Data;

import netscape.javascript.JSObject;

@Data
public class TypeScriptEditorListener {

    private WebEngine webEngine;
    private File file;
    /**
     * Time of the last write made by saveChanges. A file modified on disk after this is left
     * untouched by later edits.
     */
    private long lastModified = System.currentTimeMillis();
    private Boolean stopSave = false;
    /**
     * One timer per editor, so a change in one editor never cancels a save pending in another.
     */
    private Timer saveTimer;

    public TypeScriptEditorListener(WebEngine webEngine, File file) {
        this.file = file;
        this.webEngine = webEngine;
    }

    public void textChange() {
        try {
            // Returns early when saving is paused or when something else has written the file
            // since this listener's last save.
            if (stopSave || file.lastModified() > lastModified) {
                return;
            }
            // Restart the one-second countdown so only the last change triggers a save
            TimerTask saveTask = new TypeScriptSaveTask(this);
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
            // Stamped after writing, so this listener's own write does not block the next
            // textChange.
            lastModified = System.currentTimeMillis();
            ide.getFileTextIndexer().updateFile(file);
        } catch (Exception ex) {
            logException(ex);
        }
    }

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

    public void addBreakpointPoint(Integer breakpointLine) {
        try {
            // Removes the selected project folder plus a separator from the absolute path. For
            // example, /work/app/src/main.ts with selectedPath /work/app becomes src/main.ts. A
            // file outside that folder keeps its absolute path.
            String path = file.getAbsolutePath().replace(AppConstants.selectedPath + File.separator, "");
            settings.addBreakpoint(path, breakpointLine);
        } catch (Exception ex) {
            logException(ex);
        }
    }

    public void removeBreakpointPoint(Integer breakpointLine) {
        try {
            // Builds the same relative path as addBreakpointPoint, so the removal matches the key
            // used when the breakpoint was added.
            String path = file.getAbsolutePath().replace(AppConstants.selectedPath + File.separator, "");
            settings.removeBreakpoint(path, breakpointLine);
        } catch (Exception ex) {
            logException(ex);
        }
    }

    /**
     * Resolves entries for the given head text and serialises the list to JSON with the shared
     * object mapper. The string is stored as window.autoCompleteList for the page to read; nothing
     * is returned to the caller.
     */
    public void initAutoComplete(String head) {
        try {
            JSObject window = (JSObject) webEngine.executeScript("window");
            TypeScriptAutoCompleteResolver autoCompleteResolver = new TypeScriptAutoCompleteResolver(head);
            List autoCompleteEntities = autoCompleteResolver.resolve();
            window.setMember("autoCompleteList", getObjectMapper().writeValueAsString(autoCompleteEntities));
        } catch (Exception ex) {
            logException(ex);
        }
    }
}
