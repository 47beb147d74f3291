/*
 * Walks a directory tree looking for a file named src.zip and, inside it, an entry whose name
 * equals sourcePath. A match is copied to a temp .java file, remembered in JdiEngine.sourceCache
 * and opened at the line. The walk stops at the first src.zip whether or not the entry was found,
 * and every other file lets it go on.
 */
package com.belredex.c.session;

import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.FileUtils;
import com.belredex.shortcuts.Log;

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

class SourceFileVisitor extends SimpleFileVisitor<Path> {
    
    /**
     * Compared with zip entry names exactly, so it must use the entry's relative, slash-separated
     * form, such as java/util/ArrayList.java.
     */
    final String sourcePath;
    
    final Integer line;

    final JdiEngine engine;
    
    SourceFileVisitor(JdiEngine engine, String sourcePath, Integer line) {
        super();
        this.engine = engine;
        this.sourcePath = sourcePath;
        this.line = line;
    }

    public FileVisitResult extractFromZip(Path file, BasicFileAttributes attrs) throws IOException {

        File fl = file.toFile();

        if (fl.getName().equals("src.zip")) {

            ZipFile zipFile = new ZipFile(fl);

            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            while (entries.hasMoreElements()) {

                ZipEntry zipEntry = entries.nextElement();

                if (zipEntry.getName().equals(sourcePath)) {

                    try {

                        String unzippedData = FileUtils.readZipEntry(fl.getAbsolutePath(), zipEntry.getName());

                        File sourceFile = new File(zipEntry.getName());

                        File extractedSrcFile = Files.createTempFile(sourceFile.getName() + "::::", ".java").toFile();

                        FileUtils.writeFile(extractedSrcFile, unzippedData);

                        JdiEngine.sourceCache.put(sourcePath, extractedSrcFile);

                        // Opened at line - 1, the same offset that JdiEngine uses.
                        CoreUtils.ide.explorerTree.getFileOperations().openFileWithBreakpoint(extractedSrcFile.getAbsolutePath(), line - 1);

                    } catch (Exception e) {
                        Log.logException(e);
                    }
                }
            }

            zipFile.close();

            return FileVisitResult.TERMINATE;
        }

        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
        return extractFromZip(file, attrs);
    }
}
