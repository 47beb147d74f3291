/*
 * Watches a folder tree on a background thread and reports each created, deleted or modified path
 * to a FileBrowserPane. watchDirectory opens a fresh watch service into the volatile field,
 * registers the root and every folder below it through RegisterDirVisitor, then loops taking keys
 * and turning each event into a full path; folders created later are registered the same way.
 * close() may be called from another thread to end the loop.
 */
package com.belredex.explorer;

import com.belredex.shortcuts.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;

public class FileWatcher{

    // Its own watch service, so the project tree's FolderWatcher, which takes from the shared
    // one, does not take this pane's events. close() ends the loop.
    volatile WatchService watchService;

    public void watchDirectory(File file, FileBrowserPane fileBrowserPane){
        new Thread(() -> {
            try {
                // Assigned before any registration because RegisterDirVisitor reads this field
                // when it registers each folder.
                watchService = FileSystems.getDefault().newWatchService();
                Path rootDir = file.toPath();
                rootDir.register(watchService,
                        StandardWatchEventKinds.ENTRY_CREATE,
                        StandardWatchEventKinds.ENTRY_DELETE,
                        StandardWatchEventKinds.ENTRY_MODIFY);
                // The walk also visits the root, so it is registered again; registering the same
                // folder on the same service again updates its existing key instead of adding one.
                Files.walkFileTree(rootDir, new RegisterDirVisitor(FileWatcher.this));

                WatchKey key;
                // take() blocks until an event arrives. Closing the service ends the loop with
                // ClosedWatchServiceException.
                while ((key = watchService.take()) != null) {
                    for (WatchEvent<?> event : key.pollEvents()) {
                        WatchEvent.Kind kind = event.kind();
                        // The key's watchable is the registered folder and the event context is a
                        // name relative to it, so b.txt created in /r/a resolves to /r/a/b.txt.
                        Path path = (Path) key.watchable();
                        path = path.resolve((Path) event.context());
                        if (StandardWatchEventKinds.ENTRY_CREATE.equals(kind)) {
                            // A new folder is watched as well, so changes inside it are seen.
                            if (Files.isDirectory(path)) {
                                try {
                                    Files.walkFileTree(path, new RegisterDirVisitor(FileWatcher.this));
                                } catch (IOException e) {
                                    Log.logException(e);
                                }
                            }
                            fileBrowserPane.onFileCreated(path);
                        } else if (StandardWatchEventKinds.ENTRY_DELETE.equals(kind)) {
                            fileBrowserPane.onFileDeleted(path);
                        } else if (StandardWatchEventKinds.ENTRY_MODIFY.equals(kind)) {
                            fileBrowserPane.onFileChanged(path);
                        }
                    }
                    // reset lets the key signal again; without it this folder reports no further
                    // events.
                    key.reset();
                }
            }catch (ClosedWatchServiceException e){
                Log.error(e.getMessage());
            }catch (Exception e){
                Log.logException(e);
            }
        }).start();
    }

    public void close() {
        try {
            // Null when close() runs before the thread has created the service.
            if (watchService != null) {
                watchService.close();
            }
        } catch (IOException e) {
            Log.logException(e);
        }
    }

    public static void main(String[] args) {
        new FileWatcher().watchDirectory(new File("/Users/jdoe/Downloads/demo"), null);
    }
}
