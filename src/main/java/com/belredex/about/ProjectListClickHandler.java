/*
 * Reacts to a double click on the project list by registering the selected project as the one
 * being opened, setting the owner's opened flag and closing its alert.
 */
package com.belredex.about;

import java.io.File;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.control.Alert;
import javafx.scene.control.ListView;
import javafx.scene.input.MouseEvent;

import com.belredex.shortcuts.CoreUtils;

/**
 * Handles double mouse click event on the project item in the list.
 */
class ProjectListClickHandler implements EventHandler {
    final ListView list;
    final Alert alert;
    final OpenProjectDialog owner;

    ProjectListClickHandler(OpenProjectDialog owner, ListView list, Alert alert) {
        this.owner = owner;
        this.list = list;
        this.alert = alert;
    }

    public void onMouseClick(MouseEvent event) {
        if (event.getClickCount() == 2) {
            ProjectEntry entry = (ProjectEntry)list.getSelectionModel().getSelectedItem();
            if(entry == null)
                return;
            File projectFolder = new File(entry.getPath());
            // If the folder no longer exists, nothing happens and the dialog stays open.
            if(projectFolder.exists()) {
                CoreUtils.settings.addProject(entry.getName(), entry.getPath(), false);
                // This is set before closing so that the owner sees it once showAndWait returns.
                owner.opened = true;
                alert.close();
            }
        }
    }

    @Override
    public void handle(Event event) {
        // The handler is registered through setOnMouseClicked, so each event it receives is a
        // MouseEvent.
        onMouseClick((MouseEvent)event);
    }
}
