/*
 * Builds a form tab for one JavaScript debug configuration and fills each field from a constructor
 * argument or a default. The Remote and TypeScript check boxes decide which other controls are
 * enabled, and that state stays in step with them. Remote mode disables the local command, exit
 * command and working directory controls and enables the remote URL. TypeScript mode enables the
 * map and output file controls. Browse buttons write a chosen path into their field, and
 * saveConfig later reads every field back and hands it to the settings store.
 */
package com.belredex.about;

import java.io.File;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.stage.DirectoryChooser;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

/**
 * Tab that edits one JavaScript debugger configuration; the field values are read back only when
 * saveConfig is called.
 */
public class JavaScriptDebugTab extends Tab {
    private TextField nameField = new TextField();
    private TextField commandField = new TextField();
    private TextField exitCommandField = new TextField();
    private TextField workingDirectoryField = new TextField();
    private TextField remoteUrlField = new TextField();
    private TextField typeScriptMapField = new TextField();
    private TextField typeScriptOutputField = new TextField();
    private Button workingDirectoryBrowseButton = new Button("Browse");
    private Button typeScriptMapBrowseButton = new Button("Browse");
    private Button typeScriptOutputBrowseButton = new Button("Browse");
    /**
     * Passed to the settings store on save so it can tell an edit of an existing configuration from a new
     * one.
     */
    private Boolean existing = false;
    private CheckBox remoteCheckBox = new CheckBox("Remote");
    private CheckBox typeScriptCheckBox = new CheckBox("TypeScript");

    /**
     * alreadyExists, remote and typeScriptEnabled are unboxed to boolean below, so none of them
     * may be null.
     */
    public JavaScriptDebugTab(Stage stage, String name, String folder, Boolean alreadyExists,
                              String command, Boolean remote, String remoteUrl, String exitCommand, String typeScriptMap,
                              Boolean typeScriptEnabled, String typeScriptOutput) {
        this.existing = alreadyExists;
        setText("JavaScript");
        GridPane grid = new GridPane();
        grid.setHgap(10);
        grid.setVgap(10);
        grid.setPadding(new Insets(20, 20, 20, 20));
        nameField.setPrefWidth(400);
        // An existing configuration keeps its stored command, while a new one gets a Node inspect
        // command built from the name. For example, name "app.js" gives "node --inspect-brk
        // app.js", and a null name gives "node --inspect-brk test.js" while the name field shows
        // "node".
        if(alreadyExists)
            commandField.setText(command);
        else
            commandField.setText("node --inspect-brk " + (name != null ? name : "test.js"));
        exitCommandField.setText(exitCommand != null ? exitCommand : "process.exit(0);");
        nameField.setText(name != null ? name : "node");
        // A null folder falls back to the currently selected path.
        workingDirectoryField.setText(folder != null ? folder : AppConstants.selectedPath);
        remoteUrlField.setText(remoteUrl);
        remoteCheckBox.setSelected(remote);
        typeScriptCheckBox.setSelected(typeScriptEnabled);
        typeScriptMapField.setText(typeScriptMap);
        typeScriptOutputField.setText(typeScriptOutput);

        // The listeners registered below react only to later changes, so the starting enabled
        // state has to be set here from the same flags.
        commandField.setDisable(remote);
        exitCommandField.setDisable(remote);
        workingDirectoryField.setDisable(remote);
        workingDirectoryBrowseButton.setDisable(remote);
        remoteUrlField.setDisable(!remote);

        // The TypeScript check box itself stays enabled in both modes, and only the fields it
        // governs are toggled.
        typeScriptCheckBox.setDisable(false);
        typeScriptMapField.setDisable(!typeScriptEnabled);
        typeScriptMapBrowseButton.setDisable(!typeScriptEnabled);
        typeScriptOutputField.setDisable(!typeScriptEnabled);
        typeScriptOutputBrowseButton.setDisable(!typeScriptEnabled);

        // Column 0 holds the labels, column 1 the inputs and check boxes, and column 2 the browse
        // buttons beside their fields.
        grid.add(new Label("Name:"), 0, 0);
        grid.add(nameField, 1, 0);
        grid.add(new Label("Command:"), 0, 1);
        grid.add(commandField, 1, 1);
        grid.add(new Label("Exit command:"), 0, 2);
        grid.add(exitCommandField, 1, 2);
        grid.add(new Label("Working directory:"), 0, 3);
        grid.add(workingDirectoryField, 1, 3);
        grid.add(workingDirectoryBrowseButton, 2, 3);
        grid.add(remoteCheckBox, 1, 4);
        grid.add(new Label("Remote URL:"), 0, 5);
        grid.add(remoteUrlField, 1, 5);

        grid.add(typeScriptCheckBox, 1, 6);
        grid.add(new Label("TypeScript map file:"), 0, 7);
        grid.add(typeScriptMapField, 1, 7);
        grid.add(typeScriptMapBrowseButton, 2, 7);
        grid.add(new Label("TypeScript output JS file:"), 0, 8);
        grid.add(typeScriptOutputField, 1, 8);
        grid.add(typeScriptOutputBrowseButton, 2, 8);

        setContent(grid);

        // Focus is requested in a later run of the FX thread rather than during construction, when
        // the tab's content is not yet on screen.
        Platform.runLater(() -> nameField.requestFocus());

        // Every chooser opens at AppConstants.selectedPath rather than at the path already in the
        // field. A cancelled chooser returns null and leaves the field unchanged.
        workingDirectoryBrowseButton.setOnAction(event -> {
            DirectoryChooser chooser = new DirectoryChooser();
            chooser.setInitialDirectory(new File(AppConstants.selectedPath));
            File selectedFile = chooser.showDialog(stage);
            if (selectedFile != null) {
                workingDirectoryField.setText(selectedFile.getAbsolutePath());
            }
        });

        // Uses an open-file chooser, so only an existing file can be picked.
        typeScriptMapBrowseButton.setOnAction(event -> {
            FileChooser chooser = new FileChooser();
            chooser.setInitialDirectory(new File(AppConstants.selectedPath));
            File selectedFile = chooser.showOpenDialog(stage);
            if (selectedFile != null) {
                typeScriptMapField.setText(selectedFile.getAbsolutePath());
            }
        });

        typeScriptOutputBrowseButton.setOnAction(event -> {
            FileChooser chooser = new FileChooser();
            chooser.setInitialDirectory(new File(AppConstants.selectedPath));
            File selectedFile = chooser.showOpenDialog(stage);
            if (selectedFile != null) {
                typeScriptOutputField.setText(selectedFile.getAbsolutePath());
            }
        });

        // Mirrors the starting setup above: checking Remote disables the local launch controls and
        // enables the URL field, and unchecking reverses it.
        remoteCheckBox.selectedProperty().addListener((observable, oldValue, newValue) -> {
            commandField.setDisable(newValue);
            exitCommandField.setDisable(newValue);
            workingDirectoryField.setDisable(newValue);
            workingDirectoryBrowseButton.setDisable(newValue);
            remoteUrlField.setDisable(!newValue);
        });

        typeScriptCheckBox.selectedProperty().addListener((observable, oldValue, newValue) -> {
            typeScriptMapField.setDisable(!newValue);
            typeScriptOutputField.setDisable(!newValue);
            typeScriptMapBrowseButton.setDisable(!newValue);
            typeScriptOutputBrowseButton.setDisable(!newValue);
        });
    }

    /**
     * Saves as a "js" configuration and returns the settings store's result; the caller treats false as a
     * duplicate name. Disabled fields are still saved with whatever text they hold.
     */
    public boolean saveConfig() {
        return (CoreUtils.settings.saveRunConfig(nameField.getText(), commandField.getText(),
                workingDirectoryField.getText(), null, "js", this.existing, remoteCheckBox.isSelected(), remoteUrlField.getText(),
                exitCommandField.getText(), null, typeScriptMapField.getText(), typeScriptCheckBox.isSelected(), typeScriptOutputField.getText(), null));
    }

    /**
     * Returns the current text of the name field, which may differ from what was last saved.
     */
    public String getName() {
        return nameField.getText();
    }
}
