/*
 * Links one JavaScript file in a web-based editor to the IDE, like the Java listener but simpler.
 * textChange debounces edits into a JavaScriptSaveTask on a per-instance one-second Timer.
 * saveChanges writes the editor buffer, stamps lastModified and refreshes the text index.
 * Completions are built from content passed in, not read from the file.
 */
package com.belredex.editor;

import com.belredex.autocomplete.javascript.ScriptCompletionProvider;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.FileUtils;
import com.belredex.shortcuts.Log;

import java.io.File;
import java.util.List;
import java.util.Timer;

import javafx.scene.web.WebEngine;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import netscape.javascript.JSObject;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class JavaScriptEditorListener {
	private WebEngine webEngine;
	private File file;
	/**
	 * Reset after each save; while the disk copy is newer, textChange schedules nothing.
	 */
	private long lastModified = System.currentTimeMillis();
	private Boolean stopSave = false;
	/**
	 * Each editor has its own timer, so a change in one never cancels a pending save in another.
	 */
	private Timer debounceTimer;
	public JavaScriptEditorListener(WebEngine webEngine, File file) {
		this.file = file;
		this.webEngine = webEngine;
	}
	
	public void textChange() {
		try {
			if(stopSave) {
				return;
			}
			if(file.lastModified() > lastModified) {
				return;
			}
			JavaScriptSaveTask debounceTask = new JavaScriptSaveTask(this);
			// Only the newest edit within one second saves; the cancelled Timer is replaced
			// because it accepts no new tasks.
			if(debounceTimer != null) {
				debounceTimer.cancel();
			}
			debounceTimer = new Timer();

			debounceTimer.schedule(debounceTask, 1000);
		}catch (Exception e) {
			Log.logException(e);
		}
	}
	
	public void saveChanges() {
		try {
			String text = (String)webEngine.executeScript("editor.session.getValue()");
			FileUtils.writeFile(file, text);
			// Stamped after the write, so this save's own timestamp does not block the next
			// textChange.
			lastModified = System.currentTimeMillis();
			CoreUtils.ide.getFileTextIndexer().updateFile(file);
		}catch (Exception e) {
			Log.logException(e);
		}
	}
	
	public void print(String str) {
		try {
			Log.info(str);
		}catch (Exception e) {
			Log.logException(e);
		}
	}
	
	public void log(String str) {
		try {
			Log.info(str);
		}catch (Exception e) {
			Log.logException(e);
		}
	}
	
	public void addBreakpointPoint(Integer lineNumber) {
		try {
			// The stored key strips selectedPath plus a separator, leaving a project-relative path
			// such as src/app.js.
			CoreUtils.settings.addBreakpoint(file.getAbsolutePath().replace(AppConstants.selectedPath + File.separator, ""), lineNumber);
		}catch (Exception e) {
			Log.logException(e);
		}
	}
	
	public void removeBreakpointPoint(Integer lineNumber) {
		try {
			CoreUtils.settings.removeBreakpoint(file.getAbsolutePath().replace(AppConstants.selectedPath + File.separator, ""), lineNumber);
		}catch (Exception e) {
			Log.logException(e);
		}
	}

	public void initAutoComplete(String content) {
		try {
			JSObject window = (JSObject) webEngine.executeScript("window");
			ScriptCompletionProvider completionProvider = new ScriptCompletionProvider(content);
			List completionList = completionProvider.buildCompletions();

			String json = CoreUtils.getObjectMapper().writeValueAsString(completionList);
			// The list is passed as a JSON string under the global autoCompleteList.
			window.setMember("autoCompleteList", json);
		}catch (Exception e) {
			Log.logException(e);
		}
	}
}
