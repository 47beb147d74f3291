package com.belredex.search2;

import com.belredex.EditorControllerHelper;
import com.belredex.search.ProjectFile;
import com.belredex.shortcuts.Registry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;

/**
 * Matches file names against a lowercase pattern with '*' wildcards. It runs off the FX thread and
 * publishes results on it.
 */
public class FileSearchTask implements Runnable {
    private String searchPattern;
    private boolean cancelled;
    private EditorControllerHelper tabHost;

    public FileSearchTask(final String pattern, final EditorControllerHelper tabHost2) {
        // Lowercased once here, with each name lowercased below, so matching ignores case.
        searchPattern = pattern.toLowerCase();
        this.tabHost = tabHost2;
    }

    @Override
    public void run() {
        final List<ProjectFile> files = new ArrayList<>();

        for (final File f : Registry.scannedFiles) {
            int matchedPos = 0;
            char[] charArray = f.getName().toLowerCase().toCharArray();
            boolean wildCharStarted = false;

            for (int i = 0; i < charArray.length; i++) {

                // Stop once the whole pattern is consumed. Trailing file-name characters are
                // allowed, so the pattern only has to match a prefix-anchored sequence.
                if(matchedPos >= searchPattern.length()){
                    break;
                }
                char pChar = searchPattern.charAt(matchedPos);

                // '*' lets any characters sit between the pattern characters around it
                while(pChar == '*' && matchedPos + 1 < searchPattern.length()){
                    pChar = searchPattern.charAt(++matchedPos);
                    wildCharStarted = true;
                }

                if(pChar == charArray[i]){
                    matchedPos++;
                    wildCharStarted = false;
                }else if(matchedPos>0){
                    if(!wildCharStarted){
                        break;
                    }

                }
            }
            // Example: pattern "ma*va" matches "main.java": "ma", then "in.ja" skipped by the '*',
            // then "va".
            if (matchedPos == searchPattern.length()) {
                final ProjectFile pf = new ProjectFile(f);
                if (!files.contains(pf)) {
                    files.add(pf);
                }
            }

        }
        // The cancelled flag is checked on the FX thread at delivery time, so a search cancelled
        // while scanning never shows its results.
        Platform.runLater(() -> {
            if (!cancelled) {
                tabHost.showFileSearchResults(files);
            }
        });

    }

    public void setCancelled(final boolean cancel) {
        cancelled = cancel;
    }
}
