/*
 * A file-tree visitor that FolderWatcher uses to register each folder, after its entries have been
 * visited, for create, delete and modify events on the IDE-wide watch service from CoreUtils.ide.
 */
package com.belredex.explorer;

import com.belredex.shortcuts.CoreUtils;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardWatchEventKinds;

class RegisterFolderVisitor extends SimpleFileVisitor {

    final FolderWatcher watcher;

    RegisterFolderVisitor(FolderWatcher watcher) {
        this.watcher = watcher;
    }

    /**
     * The walk's IOException is ignored and a path that is not a folder is skipped; CONTINUE is
     * returned unless register throws.
     */
    public FileVisitResult registerDirectory(Path file, IOException e) throws IOException{
        if (Files.isDirectory(file)) {
            file.register(CoreUtils.ide.getWatchService(),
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
