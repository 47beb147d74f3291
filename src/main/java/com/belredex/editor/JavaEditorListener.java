/*
 * Links one Java file in a web-based editor to the IDE. textChange debounces edits with a
 * per-instance one-second Timer running a JavaSaveTask for this listener. saveChanges writes the
 * editor buffer to disk, stamps lastModified, then refreshes diagnostic markers, the text index
 * and the parsed source. importedClasses, replaced via setImportedClass, backs hasImportedClass.
 */
package com.belredex.editor;

import com.belredex.EditorControllerHelper;
import com.belredex.classindex.CodeCompleter;
import com.belredex.classindex.ProjectScanner;
import com.belredex.diagnostics.DiagnosticMarkers;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.FileUtils;
import com.belredex.shortcuts.Log;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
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
public class JavaEditorListener {
	private WebEngine webEngine;
	private EditorControllerHelper ide;
	private File file;
	/**
	 * Reset after each save; textChange skips saving while the file on disk is newer, so an
	 * outside change is not overwritten.
	 */
	private long lastModified = System.currentTimeMillis();
	private Boolean stopSave = false;
	/**
	 * Each editor has its own debounce timer, so a keystroke in one editor never cancels a
	 * pending save in another.
	 */
	private Timer debounceTimer;
	private List<String> importedClasses = new ArrayList<>();

	public JavaEditorListener(WebEngine webEngine, File file, EditorControllerHelper ide) {
		this.webEngine = webEngine;
		this.file = file;
		this.ide = ide;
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

	public void textChange() {
		try {
			if(stopSave) {
				return;
			}
			// Example: saved at 4000 ms, then rewritten on disk at 5000 ms, so no save is
			// scheduled.
			if(file.lastModified() > lastModified) {
				return;
			}
			JavaSaveTask debounceTask = new JavaSaveTask(this);
			// Cancelling drops the pending task, so edits at 0, 400 and 900 ms give one save near
			// 1900 ms; a cancelled Timer takes no new tasks, hence a new one.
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
				lastModified = System.currentTimeMillis();
				// These follow-ups run only after the write; an exception skips the later steps
				// and is logged.
				DiagnosticMarkers markers = new DiagnosticMarkers();
				markers.annotate(ide, file, webEngine);
				CoreUtils.ide.getFileTextIndexer().updateFile(file);
				ProjectScanner scanner = new ProjectScanner();
				scanner.parseSourceFile(file);
			}catch (Exception e) {
				Log.logException(e);
			}
	}

	public void initAutoComplete() {
		try {
			JSObject window = (JSObject) webEngine.executeScript("window");
			EditorTextAccessor accessor = new EditorTextAccessor(webEngine);
			CodeCompleter completer = new CodeCompleter(file, accessor, this);
			List completionList = completer.computeCompletions();

			String json = CoreUtils.getObjectMapper().writeValueAsString(completionList);
			// Completions reach the page as one JSON string in the global autoCompleteList.
			window.setMember("autoCompleteList", json);
		}catch (Exception e) {
			Log.logException(e);
		}
	}

	public void addBreakpointPoint(Integer lineNumber) {
		try {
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

	/**
	 * A dotted name matches when an import plus its last segment equals it, e.g.
	 * java.util.Map.Entry with java.util.Map imported; otherwise java.lang. names or exact entries
	 * match.
	 */
	public Boolean hasImportedClass(String shortName) {
		if(shortName.contains(".")) {
			String[] parts = shortName.split("\\.");
			for(String curClass : this.importedClasses) {
				if(shortName.equals(curClass + "." + parts[parts.length - 1])) {
					return true;
				}
			}
		}
		return shortName.startsWith("java.lang.") || this.importedClasses.contains(shortName);
	}

	/**
	 * Returns the zero-based index of the first trimmed line starting with package, the line count
	 * if there is none, and 0 if reading fails.
	 */
	public Integer getPackageLine() {
		Integer lineNumber = 0;
		try {
			List<String> lines = Files.readAllLines(file.toPath());
			for(String line : lines) {
				if(line.trim().startsWith("package")) {
					return lineNumber;
				}
				lineNumber++;
			}
		}catch (Exception e) {
			Log.logException(e);
		}
		return lineNumber;
	}

	public void setImportedClass(List<String> importedClasses) {
		try {
			this.importedClasses = importedClasses;
		}catch (Exception e) {
			Log.logException(e);
		}
	}
}
