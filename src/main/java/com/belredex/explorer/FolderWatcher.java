/*
 * Watches a project folder tree on a background thread and reports created, deleted or modified
 * paths to a FileTree. Unlike FileWatcher it registers with, and takes from, the IDE-wide watch
 * service in CoreUtils.ide, so this loop receives keys for every folder registered on that service
 * and ends only when that shared service is closed. Folders, including ones created later, are
 * registered through RegisterFolderVisitor on the same service.
 */
package com.belredex.explorer;

import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;

public class FolderWatcher{

    public void watchDirectory(File file, FileTree fileTree){
        new Thread(() -> {
            try {
                Path rootDir = file.toPath();
                rootDir.register(CoreUtils.ide.getWatchService(),
                        StandardWatchEventKinds.ENTRY_CREATE,
                        StandardWatchEventKinds.ENTRY_DELETE,
                        StandardWatchEventKinds.ENTRY_MODIFY);
                Files.walkFileTree(rootDir, new RegisterFolderVisitor(FolderWatcher.this));

                WatchKey key;
                // The service is fetched anew from CoreUtils.ide on each call; registration and
                // taking must reach the same service, or no keys arrive here.
                while ((key = CoreUtils.ide.getWatchService().take()) != null) {
                    for (WatchEvent<?> event : key.pollEvents()) {
                        WatchEvent.Kind kind = event.kind();
                        Path path = (Path) key.watchable();
                        path = path.resolve((Path) event.context());
                        if (StandardWatchEventKinds.ENTRY_CREATE.equals(kind)) {
                            // A new folder is watched as well, so changes inside it are seen.
                            if (Files.isDirectory(path)) {
                                try {
                                    Files.walkFileTree(path, new RegisterFolderVisitor(FolderWatcher.this));
                                } catch (IOException e) {
                                    Log.logException(e);
                                }
                            }
                            fileTree.onFileCreated(path);
                        } else if (StandardWatchEventKinds.ENTRY_DELETE.equals(kind)) {
                            fileTree.onFileDeleted(path);
                        } else if (StandardWatchEventKinds.ENTRY_MODIFY.equals(kind)) {
                            fileTree.onFileModified(path);
                        }
                    }
                    // reset lets the folder's key signal again; without it later changes there go
                    // unseen.
                    key.reset();
                }
            }catch (ClosedWatchServiceException e){
                Log.error(e.getMessage());
            }catch (Exception e){
                Log.logException(e);
            }
        }).start();
    }

    /**
     * Starts a FileWatcher, not a FolderWatcher, on a fixed folder with no pane to notify.
     */
    public static void main(String[] args) {
        new FileWatcher().watchDirectory(new File("/Users/jdoe/Downloads/demo"), null);
    }
}
