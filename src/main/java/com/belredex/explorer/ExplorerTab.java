/*
 * Builds the editor's "Explorer" tab. A file browser pane fills the centre, and a 40-pixel toolbar
 * sits above it. The toolbar gets the pane's FileOperations and the pane itself, so its actions
 * work on the same browser the tab shows.
 */
package com.belredex.explorer;

import com.belredex.EditorControllerHelper;

import javafx.scene.control.Tab;
import javafx.scene.layout.BorderPane;

import lombok.Data;

@Data
public class ExplorerTab extends Tab
{
    private ExplorerToolbar explorerToolbar;
    private EditorControllerHelper editorControllerHelper;
    private FileBrowserPane explorerPane;

    public ExplorerTab(EditorControllerHelper editorControllerHelper)
    {
        this.editorControllerHelper = editorControllerHelper;
        
        setText("Explorer");
        
        BorderPane borderPane = new BorderPane();

        // The toolbar is created after the pane because it needs the pane's file operations.
        explorerPane = new FileBrowserPane(editorControllerHelper, this);
        borderPane.setCenter(explorerPane);

        explorerToolbar = new ExplorerToolbar(explorerPane.getFileOperations(), explorerPane);
        explorerToolbar.setPrefHeight(40);
        borderPane.setTop(explorerToolbar);

        setContent(borderPane);
    }
}
