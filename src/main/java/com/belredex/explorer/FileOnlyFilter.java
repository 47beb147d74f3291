/*
 * FileFilter that accepts only regular files, which FileBrowserPane appends below the sorted
 * subfolders in each column.
 */
package com.belredex.explorer;

import java.io.File;
import java.io.FileFilter;

class FileOnlyFilter implements FileFilter {

    final FileBrowserPane pane;

    FileOnlyFilter(FileBrowserPane pane){
        this.pane = pane;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile();
    }
}
