/*
 * Compiles the project's sources in a background build task and turns the compiler's errors for
 * one file into markers and annotations in a web-based editor page. Every script call is queued
 * onto the FX thread in the order clear, markers, then annotations, so old marks go before new
 * ones are drawn.
 */
package com.belredex.diagnostics;

import com.belredex.EditorControllerHelper;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;

import java.io.File;

import javafx.application.Platform;
import javafx.scene.web.WebEngine;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaFileObject;

public class DiagnosticMarkers {

    public void annotate(EditorControllerHelper owner, File file, WebEngine webEngine) {

        // Compilation runs off the FX thread, while the WebEngine may only be used on it, which is
        // why each script call below goes through runLater.
        CoreUtils.runBuildTask(new Thread(() -> {
            try {

                DiagnosticCollector<JavaFileObject> diagnostics = owner.getBuilder().compileSources(CoreUtils.settings.getCompilerVersion());
                StringBuilder sb = new StringBuilder();
                Platform.runLater(() -> {
                    webEngine.executeScript("clearMarkers();");
                });
                for (Diagnostic<? extends JavaFileObject> diagnostic : diagnostics.getDiagnostics()) {
                    // Diagnostics with no source cannot be tied to a line and are skipped, as are
                    // errors about a public type in a file of another name and those for other
                    // files.
                    if (diagnostic.getSource() == null)
                        continue;
                    String srcFile = diagnostic.getSource().getName();
                    if (diagnostic.toString().contains("is public, should be declared in a file")
                            || !srcFile.equals(file.getAbsolutePath()))
                        continue;

                    // Offsets can be Diagnostic.NOPOS, which is -1; when both are, the length is 0
                    // and the short-span branch is taken.
                    long start = diagnostic.getStartPosition();
                    long end = diagnostic.getEndPosition();
                    long length = end - start;
                    // javac columns are 1-based, the editor's are 0-based
                    long column = diagnostic.getColumnNumber() - 1;
                    // Keep the message safe inside a single-quoted JavaScript string
                    String msg = String.valueOf(diagnostic.getMessage(null))
                            .replace("\\", "\\\\")
                            .replaceAll("\n", ", ")
                            .replaceAll("'", "")
                            .replaceAll("\"", "");
                    // Spans longer than one character are marked as they are; shorter ones are
                    // widened by 20 columns each side, e.g. editor column 30 gives columns 10 to 51.
                    if (length > 1) {
                        // Each object ends in a comma, and the whole list is placed inside a
                        // JavaScript array literal, where a trailing comma is allowed.
                        sb.append("{row: " + (diagnostic.getLineNumber() - 1) + ", column: "
                                + column + ", "
                                + "text: " + "'" + msg + "'" + ", " + "type: 'error'},");

                        addMarker(msg, diagnostic.getLineNumber() - 1, column,
                                column + length, webEngine);
                    } else if (length <= 1) {

                        sb.append("{row: " + (diagnostic.getLineNumber() - 1) + ", column: "
                                + (column - 20) + ", "
                                + "text: " + "'" + msg + "'" + ", " + "type: 'error'},");

                        // Add markers too
                        addMarker(msg, diagnostic.getLineNumber() - 1, column - 20,
                                column + length + 20, webEngine);
                    }
                }

                // Queued after all marker calls; an empty builder sets an empty annotation array.
                Platform.runLater(() -> {
                    webEngine.executeScript("editor.getSession().setAnnotations([" + sb.toString() + "]);");
                });

            } catch (Exception e) {
                // Failures are only logged, and no annotation call is queued then.
                Log.logException(e);
            }
        }));
    }

    /**
     * Adds an error marker to the editor.
     */
    private void addMarker(String msg, long row, long startColumn, long endColumn, WebEngine webEngine) {
        Platform.runLater(() -> {
            // The id returned for each new marker is pushed onto the page's markerIds array; the
            // message sits inside quotes, hence the escaping earlier.
            webEngine.executeScript("markerIds.push(editor.getSession().addMarker(new Range(" + row + ", " + startColumn + ", "
                    + row + ", " + endColumn + ")"
                    + ", 'error', '" + msg + "', true));");
        });
    }
}
