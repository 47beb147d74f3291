/*
 * Backs DefinitionNavigator.openLocation when a source is found nowhere else. It is walked over
 * the JDK directory and, on the matching src.zip entry, writes that entry to a temp file, records
 * it in the shared source cache, lists any multiple matches and opens a preview at the line. The
 * walk stops at the first src.zip, whether or not the entry is in it.
 */
package com.belredex.navigation;

import com.belredex.shortcuts.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Walks a directory tree for a file named src.zip and opens the entry whose path equals entryPath
 * at the given line.
 */
class SourceZipVisitor extends SimpleFileVisitor {
    final String entryPath;
    final Integer lineNumber;
    final DefinitionNavigator navigator;
    SourceZipVisitor(DefinitionNavigator navigator, String entryPath, Integer lineNumber) {
        this.navigator = navigator;
        this.entryPath = entryPath;
        this.lineNumber = lineNumber;
    }

    /**
     * Files other than src.zip let the walk continue.
     */
    public FileVisitResult searchSrcZip(Path file, BasicFileAttributes attributes) throws IOException {
        File foundFile = file.toFile();

        if(foundFile.getName().equals("src.zip")) {
            ZipFile zipFile = new ZipFile(foundFile);
            Enumeration enumeration = zipFile.entries();

            while(enumeration.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();

                // A null entryPath never matches, so the loop runs to the end and the walk stops.
                if(zipEntry.getName().equals(entryPath)) {
                    try {
                        String code = FileUtils.readZipEntry(foundFile.getAbsolutePath(), zipEntry.getName());
                        File entryFile = new File(zipEntry.getName());
                        // The part before :::: is what addResultItem later shows as the node
                        // label.
                        File tmpFile = Files.createTempFile(entryFile.getName() + "::::", ".java").toFile();
                        com.belredex.shortcuts.FileUtils.writeFile(tmpFile, code);
                        // Cached under the entry path so a later openLocation with the same source path
                        // reuses the file.
                        DefinitionNavigator.sourceFileCache.put(entryPath, tmpFile);
                        navigator.showResults(tmpFile, true);
                        // The stored line number is 1-based and the preview takes it 0-based.
                        com.belredex.shortcuts.CoreUtils.ide.explorerTree.getFileOperations().openFilePreview(tmpFile.getAbsolutePath(), lineNumber - 1, 0L);

                        zipFile.close();
                        return FileVisitResult.TERMINATE;
                    } catch (Exception e) {
                        com.belredex.shortcuts.Log.logException(e);
                    }
                }
            }

            zipFile.close();
            return FileVisitResult.TERMINATE;
        }

        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult visitFile(Object file, BasicFileAttributes attributes) throws IOException {
        return searchSrcZip((Path) file, attributes);
    }
}
