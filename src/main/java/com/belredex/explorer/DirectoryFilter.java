/*
 * FileFilter that accepts only directories, so FileBrowserPane can list a folder's subfolders
 * apart from its plain files.
 */
package com.belredex.explorer;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter implements FileFilter {

    final FileBrowserPane pane;

    DirectoryFilter(FileBrowserPane pane){
        this.pane = pane;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
