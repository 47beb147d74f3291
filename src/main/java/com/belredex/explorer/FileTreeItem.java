/*
 * A tree node holding a File, whose value is the bare file name; toString adds a leading slash for
 * folders, and equality and hashing follow the File, so two nodes for one path are equal.
 */
package com.belredex.explorer;

import java.io.File;

import javafx.scene.control.TreeItem;

public class FileTreeItem extends TreeItem {

    private File file;

    public FileTreeItem(File file) {
        super(file.getName());
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    @Override
    public String toString() {
        return file.isDirectory() ? "/" + file.getName() : "" + file.getName();
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof FileTreeItem) {
            return ((FileTreeItem) obj).file.equals(file);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
