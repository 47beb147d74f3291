/*
 * Wraps a File for display by its project-relative path; equality and hash follow the File.
 */
package com.belredex.search;

import com.belredex.shortcuts.AppConstants;

import java.io.File;

public class ProjectFile {
    private File file;

    public ProjectFile(File file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return file.getAbsolutePath().replace(AppConstants.selectedPath, "");
    }

    public File getFile() {
        return file;
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = false;
        if (object instanceof ProjectFile) {
            equal = ((ProjectFile) object).file.equals(this.file);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
