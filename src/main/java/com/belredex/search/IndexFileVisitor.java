/*
 * Walks a project tree for ContentIndexer, indexing each regular file through the shared writer.
 * It records each file's absolute path in the indexer's indexedPaths, so stale index entries can
 * be found after the walk.
 */
package com.belredex.search;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

import com.belredex.shortcuts.Log;

import org.apache.lucene.index.IndexWriter;

/**
 * Raw SimpleFileVisitor, so visitFile receives Object and casts it to Path.
 */
class IndexFileVisitor extends SimpleFileVisitor {
    final IndexWriter indexWriter;
    final ContentIndexer indexer;
    IndexFileVisitor(ContentIndexer indexer, IndexWriter indexWriter) {
        this.indexer = indexer;
        this.indexWriter = indexWriter;
    }
    @Override
    public FileVisitResult visitFile(Object file, BasicFileAttributes attributes) {
        return visitPath((Path) file, attributes);
    }

    public FileVisitResult visitPath(Path path, BasicFileAttributes attributes) {
        try {
            // Files with node_modules anywhere in their path are neither indexed nor recorded.
            if(!path.toFile().getAbsolutePath().contains("node_modules")) {
                indexer.indexFile(indexWriter, path, attributes.lastModifiedTime().toMillis());
                // The absolute path is recorded so it can be compared with the settings' stored
                // indexed paths.
                indexer.indexedPaths.add(path.toAbsolutePath().toString());
            }
        } catch (IOException e) {
            // don't index files that can't be read.
            Log.logException(e);
        }
        // The walk continues after a failed file.
        return FileVisitResult.CONTINUE;
    }

}
