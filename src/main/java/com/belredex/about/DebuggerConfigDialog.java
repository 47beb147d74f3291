/*
 * Shows a modal dialog that edits a debugger run configuration in a Java tab, a JavaScript tab, or
 * both, and saves the selected tab's configuration when OK is pressed. The caller passes every
 * field for both tabs, and each tab takes the arguments it needs. Values such as the working
 * directory, command, remote flag and existence flag go to both tabs. Saving runs inside the
 * result converter, so it happens while the dialog closes, and a failed save only shows an error
 * alert.
 */
package com.belredex.about;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.TabPane;
import javafx.stage.Stage;
import javafx.util.Pair;

import com.belredex.shortcuts.CoreUtils;

public class DebuggerConfigDialog {
    public void show(String javaScriptName, String runConfigName, String mainClass, String workingDirectory, String debugPort,
                     String language, Boolean alreadyExists, String command, Boolean remote, String remoteUrl, String exitCommand,
                     Boolean compileEnabled, Integer compilerVersion, String typeScriptMap, Boolean typeScript, String typeScriptOutput,
                     String classPaths) {
        // Create the custom dialog.
        Dialog<Pair<String, String>> dialog = new Dialog<>();
        dialog.setTitle("Debugger Configuration");
        dialog.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());

        // Set the button types.
        ButtonType okButtonType = new ButtonType("OK", ButtonBar.ButtonData.OK_DONE);
        dialog.getDialogPane().getButtonTypes().addAll(okButtonType, ButtonType.CANCEL);

        TabPane tabPane = new TabPane();
        tabPane.setTabClosingPolicy(TabPane.TabClosingPolicy.UNAVAILABLE);

        // The dialog pane already sits in its scene here, so the window can be fetched before the
        // dialog is shown and handed to both tabs; JavaScriptDebugTab uses it as the owner of its
        // file and folder choosers.
        Stage stage = (Stage) dialog.getDialogPane().getScene().getWindow();

        RunConfigTab javaTab = new RunConfigTab(stage, runConfigName, mainClass, debugPort, workingDirectory, alreadyExists, command,
                remote, compileEnabled, compilerVersion, classPaths);
        JavaScriptDebugTab javaScriptDebugTab = new JavaScriptDebugTab(stage, javaScriptName, workingDirectory, alreadyExists, command, remote,
                remoteUrl, exitCommand, typeScriptMap, typeScript, typeScriptOutput);

        // language limits the dialog to one tab ("java" or "js"); null shows every enabled one.
        if((language == null || language.equalsIgnoreCase("java")) && CoreUtils.settings.isJavaEnabled()) {
            tabPane.getTabs().add(javaTab);
        }
        if((language == null || language.equalsIgnoreCase("js")) && CoreUtils.settings.isJavaScriptEnabled()) {
            tabPane.getTabs().add(javaScriptDebugTab);
        }

        dialog.getDialogPane().setContent(tabPane);

        // Convert the result.
        dialog.setResultConverter(dialogButton -> {
            if (dialogButton == okButtonType) {

                // Only the tab in front is saved, and edits made in the other tab are dropped.
                boolean statusOK = false;
                // The save target is the selected tab.
                if(tabPane.getSelectionModel().getSelectedItem() == javaTab)
                    statusOK = javaTab.saveConfig();
                else if(tabPane.getSelectionModel().getSelectedItem() == javaScriptDebugTab)
                    statusOK = javaScriptDebugTab.saveConfig();

                if(!statusOK) {
                    Alert alert = new Alert(Alert.AlertType.NONE);
                    alert.setTitle("Error");
                    alert.setHeaderText("Error");
                    alert.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());
                    alert.setContentText("Name already exists.");
                    // AlertType.NONE brings no button, and a dialog with none cannot be closed.
                    alert.getButtonTypes().add(ButtonType.OK);
                    alert.showAndWait();
                }
            }
            // The converter always yields null, so the dialog closes after OK whether or not the
            // save succeeded, and the value returned by showAndWait below carries nothing.
            return null;
        });

        dialog.showAndWait();
    }
}
