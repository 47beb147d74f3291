/*
 * Lays out the editable fields of one Java run configuration inside a tab and writes them back to
 * the settings when saveConfig is called. Constructor arguments prefill the fields, with fixed
 * defaults for missing values, and the Remote checkbox switches off the inputs for launching a
 * local process. Apart from the existing flag, everything saved is read from the controls at save
 * time.
 */
package com.belredex.about;

import java.io.File;

import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;

/**
 * Run configuration outer tab for a language like java.
 */
public class RunConfigTab extends Tab {

    private TextField nameField = new TextField();
    private TextField commandField = new TextField();
    private TextField portField = new TextField();
    private TextField workingDirField = new TextField();
    private TextField classPathField = new TextField();
    private Button browseButton = new Button("Browse");
    /**
     * Copied from the constructor's alreadyExists argument and passed unchanged to saveRunConfig.
     */
    private Boolean existing = false;
    private CheckBox remoteCheck = new CheckBox("Remote");
    private CheckBox compileCheck = new CheckBox("Compile");

    public RunConfigTab(final Stage primaryStage, String name, String mainClass, String debugPort, String workingDir,
            Boolean alreadyExists, String command, Boolean remoteAttach, Boolean compileEnabled, Integer compilerVersion, String classPaths) {
        this.existing = alreadyExists;
        this.setText("Java");

        GridPane rc = new GridPane();
        rc.setHgap(10);
        rc.setVgap(10);
        rc.setPadding(new Insets(20, 20, 20, 20));

        nameField.setPrefWidth(400);
        // Null arguments fall back to defaults: name Main, command "java" plus the main class or
        // com.app.Main, port 8000, and the settings' project path as working directory. With
        // mainClass a.B and no command, the command field reads "java a.B".
        nameField.setText((name != null) ? name : "Main");

        commandField.setText((command != null) ? command : "java " + ((mainClass != null) ? mainClass : "com.app.Main"));
        portField.setText((debugPort != null) ? debugPort : "8000");

        // Class paths have no default and are shown exactly as given.
        classPathField.setText(classPaths);

        workingDirField.setText((workingDir != null) ? workingDir : CoreUtils.settings.getProjectPath());

        // The remote listener is registered only at the end of the constructor, after setSelected,
        // so the initial enabled state is set here by hand to match remoteAttach; name and port
        // stay editable in both modes.
        commandField.setDisable(remoteAttach);
        classPathField.setDisable(remoteAttach);
        workingDirField.setDisable(remoteAttach);
        browseButton.setDisable(remoteAttach);
        compileCheck.setDisable(remoteAttach);

        rc.add(new Label("Name:"), 0, 0);
        rc.add(nameField, 1, 0);
        rc.add(new Label("Command:"), 0, 1);
        rc.add(commandField, 1, 1);
        rc.add(new Label("Debugger port:"), 0, 2);
        rc.add(portField, 1, 2);
        rc.add(new Label("Working directory:"), 0, 3);
        rc.add(workingDirField, 1, 3);
        rc.add(browseButton, 2, 3);

        rc.add(new Label(""), 0, 4);
        rc.add(remoteCheck, 1, 4);

        rc.add(new Label("Compile before running:"), 0, 5);
        rc.add(compileCheck, 1, 5);

        rc.add(new Label("Class paths:\n(excluding maven jars and bin folder)"), 0, 6);
        rc.add(classPathField, 1, 6);

        remoteCheck.setSelected(remoteAttach);
        compileCheck.setSelected((compileEnabled != null) ? compileEnabled : false);

        setContent(rc);

        // Deferred with runLater so the focus request runs after construction has finished and the
        // tab can be in a scene.
        Platform.runLater(() -> {
            nameField.requestFocus();
        });

        // The chooser starts in the selected project path; cancelling returns null and leaves the
        // field unchanged.
        browseButton.setOnAction(bae -> {
            DirectoryChooser cwd = new DirectoryChooser();
            cwd.setInitialDirectory(new File(AppConstants.selectedPath));
            File dirPath = cwd.showDialog(primaryStage);
            if (dirPath != null) {
                workingDirField.setText(dirPath.getAbsolutePath());
            }
        });

        // Applies the constructor's enable rule on every toggle: checked disables command, class
        // paths, working directory, Browse and Compile, and unchecked enables them again.
        remoteCheck.selectedProperty().addListener((observable, oldValue, newValue) -> {
            commandField.setDisable(newValue);
            classPathField.setDisable(newValue);
            workingDirField.setDisable(newValue);
            browseButton.setDisable(newValue);
            compileCheck.setDisable(newValue);
        });
    }

    /**
     * The language is always saved as java and the existing flag is kept from construction; the
     * result reports whether saving succeeded.
     */
    public boolean saveConfig() {
        // Arguments with no matching field in this tab are passed as null or false.
        return CoreUtils.settings.saveRunConfig(
                nameField.getText(),
                commandField.getText(),
                workingDirField.getText(),
                portField.getText(),
                "java",
                existing,
                remoteCheck.isSelected(),
                null,
                null,
                compileCheck.isSelected(),
                null,
                false,
                null,
                classPathField.getText());
    }

    /**
     * Returns the current text of the name field, which may differ from what was last saved.
     */
    public String getName() {
        return nameField.getText();
    }
}
