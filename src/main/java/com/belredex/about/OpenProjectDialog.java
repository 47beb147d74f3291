/*
 * Shows the start-up project picker. It lists known projects from a path-to-name map, offers a
 * button that opens a folder chooser to add a project, and has a context menu item that forgets a
 * project. A double click is handled by ProjectListClickHandler, which records the pick in the
 * shared opened flag and closes the alert. A cancelled or rejected folder choice calls show again
 * with the same map, so removals made earlier carry over. If the dialog ends without an opened
 * project and canBeClosed is false, the application exits with status 1.
 */
package com.belredex.about;

import com.belredex.serializable.ProjectSettings;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuItem;
import javafx.scene.image.Image;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.text.Text;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;

import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.FileUtils;

public class OpenProjectDialog {
    /**
     * ProjectListClickHandler sets this to true on a successful double click, and show reads it
     * after showAndWait. It is then reset to false, so a later call starts unset.
     */
    boolean opened = false;

    public void show(HashMap<String, String> projects, String message, Boolean canBeClosed){
        Alert alert = new Alert(Alert.AlertType.NONE);
        alert.setTitle("BelreDex (Community Version)");
        alert.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());
        alert.setHeaderText("Open project");
        alert.setContentText("Choose your option:");

        alert.getDialogPane().setMinWidth(400);

        // Get the Stage.
        Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
        // Add a custom icon.
        stage.getIcons().add(new Image(ClassLoader.getSystemResourceAsStream("coreicon" + CoreUtils.settings.getIconSuffix())));

        Label projectsLabel = new Label("Existing projects(double click to open):");
        ListView<ProjectEntry> projectList = new ListView<>();
        projectList.setEditable(false);
        projectList.setMaxHeight(300);
        if(projects != null) {
            for (Map.Entry<String, String> entry : projects.entrySet())
                projectList.getItems().add(new ProjectEntry(entry.getValue(), entry.getKey()));
        }
        projectList.setOnMouseClicked(new ProjectListClickHandler(this, projectList, alert));

        GridPane.setVgrow(projectList, Priority.ALWAYS);
        GridPane.setHgrow(projectList, Priority.ALWAYS);
        GridPane grid = new GridPane();
        grid.add(projectsLabel, 0, 0);
        grid.add(projectList, 0, 1);
        Text text = new Text(message != null ? message: "");
        grid.add(text, 0, 2);

        ContextMenu contextMenu = new ContextMenu();
        MenuItem deleteProjectItem = new MenuItem("Remove project from list");
        contextMenu.getItems().addAll(deleteProjectItem);

        contextMenu.setAutoHide(true);

        // Removal drops the entry from the list and the map and deletes the project's index folder
        // if its settings can still be loaded. It then removes the project from the settings store
        // and leaves the project folder itself in place.
        deleteProjectItem.setOnAction(e -> {
            ProjectEntry entry = projectList.getSelectionModel().getSelectedItem();
            if(entry != null) {
                projectList.getItems().remove(entry);
                projects.remove(entry.getPath());
                ProjectSettings projectSettings = CoreUtils.settings.loadProjectSettings(entry.getPath());
                if(projectSettings != null) {
                    File indexFolder = new File(AppConstants.getIndexDirectoryFor(projectSettings.getId()));
                    if (indexFolder.exists()) {
                        FileUtils.deleteRecursively(indexFolder);
                    }
                }

                CoreUtils.settings.removeProject(entry.getPath());
            }
        });

        projectList.setContextMenu(contextMenu);

        alert.getDialogPane().setContent(grid);

        ButtonType buttonTypeOpen = new ButtonType("Open existing project");
        ButtonType buttonTypeCancel = new ButtonType("Cancel", ButtonBar.ButtonData.CANCEL_CLOSE);

        alert.getButtonTypes().setAll(buttonTypeOpen);

        Optional<ButtonType> buttonType = alert.showAndWait();

        if (buttonType.isPresent()) {
            if(buttonType.get() == buttonTypeOpen) {
                text.setText("");
                DirectoryChooser directoryChooser = new DirectoryChooser();
                File folder = directoryChooser.showDialog(stage);

                // A cancelled chooser shows the picker again with no message, and a folder that
                // the settings store rejects shows it again with a duplicate warning.
                if (folder == null) {
                    show(projects, null, canBeClosed);
                } else if(!CoreUtils.settings.addProject(folder.getName(), folder.getAbsolutePath(), true)) {
                    show(projects, "Project already exists.", canBeClosed);
                }
            } else {
                if(!opened && !canBeClosed)
                    System.exit(1);
                opened = false;
            }
        } else {
            if(!opened && !canBeClosed)
                System.exit(1);
            opened = false;
        }
    }
}
