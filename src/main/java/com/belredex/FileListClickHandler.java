/*
 * Handles mouse events on the file finder list. On a double click, it takes the selected
 * ProjectFile and passes its file to the explorer tree's file operations.
 */
package com.belredex;

import com.belredex.search.ProjectFile;

import javafx.event.EventHandler;
import javafx.scene.control.ListView;
import javafx.scene.input.MouseEvent;

/**
 * Opens the file found by the file finder on a double click.
 */
public class FileListClickHandler implements EventHandler<MouseEvent> {
    private final EditorControllerHelper helper;
    private final ListView<ProjectFile> list;

    public FileListClickHandler(EditorControllerHelper helper, ListView<ProjectFile> list) {
        this.helper = helper;
        this.list = list;
    }

    @Override
    public void handle(MouseEvent event) {
        // Single clicks only change the selection and are ignored here.
        if (event.getClickCount() == 2) {
            ProjectFile selected = list.getSelectionModel().getSelectedItem();
            // A double click with nothing selected does nothing.
            if (selected != null) {
                helper.explorerTree.getFileOperations().openFiles(selected.getFile(), null);
            }
        }
    }
}
