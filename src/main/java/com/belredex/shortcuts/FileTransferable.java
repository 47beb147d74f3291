/*
 * Puts one file on the AWT clipboard as a single-element file list. The only flavor offered is
 * javaFileListFlavor, and any other flavor requested is refused with UnsupportedFlavorException.
 */
package com.belredex.shortcuts;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.util.List;

/**
 * Clipboard content of one file, offered as a file list.
 */
public class FileTransferable implements Transferable {

    private final File file;

    public FileTransferable(File file) {
        this.file = file;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        // A new array on each call, so callers cannot change the offered flavors.
        return new DataFlavor[]{DataFlavor.javaFileListFlavor};
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return DataFlavor.javaFileListFlavor.equals(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        // List.of gives an immutable list and throws NullPointerException if the file is null.
        return List.of(file);
    }
}
