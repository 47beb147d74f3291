/*
 * Shows a modal settings dialog with one tab per settings pane and a single Save button. Each pane
 * holds its own edits until Save is pressed. The result converter then calls every pane's apply
 * method in a fixed order. showTab chooses which tab is in front when the dialog opens.
 */
package com.belredex.about;

import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.image.Image;
import javafx.stage.Stage;
import javafx.util.Pair;

import com.belredex.settings.ErrorReportPane;
import com.belredex.settings.JavaPathsPane;
import com.belredex.settings.KeyMappingPane;
import com.belredex.settings.LanguagePane;
import com.belredex.settings.MavenPane;
import com.belredex.settings.StoragePane;
import com.belredex.settings.ThemePane;
import com.belredex.shortcuts.CoreUtils;

public class ProjectSettingsDialog {

    /**
     * tabIndex counts tabs in the order they are added below, not the order they are created: 0
     * Theme, 1 Features, 2 JDK, 3 Maven, 4 Index, 5 Key Map, 6 Logs. For example, showTab(2) opens
     * the JDK tab.
     */
    public void showTab(int tabIndex){
        // Create the custom dialog.
        Dialog<Pair<String, String>> dialog = new Dialog<>();
        dialog.setTitle("Project settings");
        dialog.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());

        // Set the button types.
        ButtonType okButtonType = new ButtonType("Save", ButtonBar.ButtonData.OK_DONE);
        dialog.getDialogPane().getButtonTypes().addAll(okButtonType);

        // The dialog's window is fetched before showing so that it can carry the application icon
        // and be passed to the JDK and Maven panes.
        Stage stage = (Stage) dialog.getDialogPane().getScene().getWindow();
        stage.getIcons().add(new Image(ClassLoader.getSystemResourceAsStream("coreicon" + CoreUtils.settings.getIconSuffix())));

        Tab themeTab = new Tab("Theme");
        ThemePane themePane = new ThemePane();
        themeTab.setContent(themePane);

        Tab jdkTab = new Tab("JDK");
        JavaPathsPane javaPathsPane = new JavaPathsPane(stage);
        jdkTab.setContent(javaPathsPane);

        Tab mavenTab = new Tab("Maven");
        MavenPane mavenPane = new MavenPane(stage);
        mavenTab.setContent(mavenPane);

        Tab featuresTab = new Tab("Features");
        LanguagePane languagePane = new LanguagePane();
        featuresTab.setContent(languagePane);

        Tab indexingTab = new Tab("Index");
        StoragePane storagePane = new StoragePane();
        indexingTab.setContent(storagePane);

        Tab keyMappingTab = new Tab("Key Map");
        KeyMappingPane keyMappingPane = new KeyMappingPane();
        keyMappingTab.setContent(keyMappingPane);

        Tab logsTab = new Tab("Logs");
        ErrorReportPane errorReportPane = new ErrorReportPane();
        logsTab.setContent(errorReportPane);

        TabPane tabPane = new TabPane();
        tabPane.setTabClosingPolicy(TabPane.TabClosingPolicy.UNAVAILABLE);
        tabPane.getTabs().add(themeTab);
        tabPane.getTabs().add(featuresTab);
        tabPane.getTabs().add(jdkTab);
        tabPane.getTabs().add(mavenTab);
        tabPane.getTabs().add(indexingTab);
        tabPane.getTabs().add(keyMappingTab);
        tabPane.getTabs().add(logsTab);

        dialog.getDialogPane().setContent(tabPane);

        // Convert the result.
        dialog.setResultConverter(dialogButton -> {
            // Save applies every pane, including those in tabs that were never opened.
            if (dialogButton == okButtonType) {
                themePane.applyTheme();
                javaPathsPane.applySettings();
                mavenPane.applySettings();
                languagePane.applySettings();
                storagePane.applySettings();
                keyMappingPane.applySettings();
                errorReportPane.applySettings();
            }
            return null;
        });

        // Selection is set after the tabs are added and before the dialog is shown, so the
        // requested tab is in front when the dialog opens.
        tabPane.getSelectionModel().select(tabIndex);

        dialog.showAndWait();
    }
}
