/*
 * Builds the Settings menu, where each item opens a new ProjectSettingsDialog on a fixed tab
 * index. All settings and Theme settings both open tab 0; the other items use indices 1 to 6 in
 * menu order.
 */
package com.belredex.menu;

import com.belredex.about.ProjectSettingsDialog;
import com.belredex.shortcuts.CoreUtils;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;

public class SettingsMenu extends Menu {

    public SettingsMenu() {
        super("Settings");

        MenuItem allSettings = new MenuItem("All settings", CoreUtils.createIcon("gear"));
        MenuItem themeSettings = new MenuItem("Theme settings");
        MenuItem featuresControl = new MenuItem("Features control");
        MenuItem jdkConfig = new MenuItem("JDK config");
        MenuItem mavenConfig = new MenuItem("Maven config");
        MenuItem codeIndexing = new MenuItem("Code indexing");
        MenuItem keyMappings = new MenuItem("Key mappings");
        MenuItem ideLogs = new MenuItem("IDE logs");

        // Each click creates a fresh dialog; the indices passed to showTab must follow the
        // dialog's tab order, so reordering its tabs means updating every handler here.
        allSettings.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(0);
        });

        themeSettings.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(0);
        });

        featuresControl.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(1);
        });

        jdkConfig.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(2);
        });

        mavenConfig.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(3);
        });

        codeIndexing.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(4);
        });

        keyMappings.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(5);
        });

        ideLogs.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(6);
        });

        getItems().addAll(allSettings, themeSettings, featuresControl, jdkConfig, mavenConfig, codeIndexing, keyMappings, ideLogs);
    }
}
