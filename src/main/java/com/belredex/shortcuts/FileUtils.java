/*
 * Static file helpers: write UTF-8 text with its folders, delete a tree without following links,
 * and read one zip entry as UTF-8 text.
 */
package com.belredex.shortcuts;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * File helpers.
 */
public class FileUtils {

    /** Writes the text, creating missing parent folders. */
    public static void writeFile(File file, String content) throws IOException {
        // getAbsoluteFile first, since a bare name such as notes.txt has a null parent; after it
        // the parent is the working folder.
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            // If the folders cannot be made, Files.write below fails with an IOException.
            parent.mkdirs();
        }
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Deletes a file or a folder with everything in it; failures are logged. */
    public static void deleteRecursively(File file) {
        // listFiles gives null for a plain file, so the recursion stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // A symbolic link is deleted as a link and never followed, so the folder it points
                // to keeps its contents.
                if (!Files.isSymbolicLink(child.toPath())) {
                    deleteRecursively(child);
                } else {
                    child.delete();
                }
            }
        }
        // The exists check keeps a file that is already gone from being logged as a failure.
        if (file.exists() && !file.delete()) {
            Log.error("Could not delete " + file.getAbsolutePath());
        }
    }

    /** Text of one entry of a zip or jar file. */
    public static String readZipEntry(String zipPath, String entryName) throws IOException {
        // try-with-resources closes the zip even when the entry is missing and the IOException is
        // thrown.
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            ZipEntry entry = zipFile.getEntry(entryName);
            if (entry == null) {
                throw new IOException(entryName + " not found in " + zipPath);
            }
            try (InputStream in = zipFile.getInputStream(entry)) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }
}
