/*
 * A file-tree visitor that FileWatcher uses to register folders for create, delete and modify
 * events on that watcher's watch service.
 */
package com.belredex.explorer;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardWatchEventKinds;

/**
 * Registers every folder it visits with the watcher's own watch service.
 */
class RegisterDirVisitor extends SimpleFileVisitor {

    final FileWatcher watcher;

    RegisterDirVisitor(FileWatcher watcher) {
        this.watcher = watcher;
    }

    /**
     * Runs after a folder's entries are visited, so deeper folders are registered before their
     * parents; the walk's IOException is ignored, non-folders are skipped, and CONTINUE is
     * returned unless register throws.
     */
    public FileVisitResult registerDirectory(Path file, IOException e) throws IOException{
        if (Files.isDirectory(file)) {
            file.register(watcher.watchService,
                    StandardWatchEventKinds.ENTRY_CREATE,
                    StandardWatchEventKinds.ENTRY_DELETE,
                    StandardWatchEventKinds.ENTRY_MODIFY);
        }
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult postVisitDirectory(Object o, IOException e) throws IOException {
        return registerDirectory((Path) o, e);
    }
}
