/*
 * Matches scanned file names against a case-insensitive wildcard pattern and collects the matches
 * as ProjectFile entries. It then passes them to the helper on the JavaFX thread, unless the task
 * was cancelled first.
 */
package com.belredex.search2;

import com.belredex.EditorControllerHelper;
import com.belredex.search.ProjectFile;
import com.belredex.shortcuts.Registry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javafx.application.Platform;

public class FileSearchTask implements Runnable {
    private String searchPattern;
    private boolean cancelled;
    private EditorControllerHelper helper;

    public FileSearchTask(final String pattern, final EditorControllerHelper helper) {
        searchPattern = pattern.toLowerCase();
        this.helper = helper;
    }

    @Override
    public void run() {
        final List<ProjectFile> files = new ArrayList<>();

        // Each '*' stands for any run of characters, and the pattern may match anywhere in the
        // name.
        final Pattern namePattern = Pattern.compile(Arrays.stream(searchPattern.split("\\*", -1))
                .map(Pattern::quote).collect(Collectors.joining(".*")));

        // Pattern and name are both lower-cased, so ED*.java is searched as ed, then anything,
        // then .java, and it finds MyEditor.java.
        for (final File f : Registry.scannedFiles) {
            if (namePattern.matcher(f.getName().toLowerCase()).find()) {
                final ProjectFile pf = new ProjectFile(f);
                // Duplicates are dropped by ProjectFile's equality.
                if (!files.contains(pf)) {
                    files.add(pf);
                }
            }

        }
        // cancelled is read when this UI task runs, not when the scan ends, so cancelling in
        // between also drops results that are already finished.
        Platform.runLater(() -> {
            if (!cancelled) {
                helper.showFileSearchResults(files);
            }
        });

    }

    public void setCancelled(final boolean cancel) {
        cancelled = cancel;
    }
}
