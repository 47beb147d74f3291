package com.belredex.menu;

import com.belredex.about.ProjectSettingsDialog;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;

/**
 * The Settings menu; each item opens a new settings dialog at a tab index.
 */
public class SettingsMenu extends Menu {

    public SettingsMenu() {
        super("Settings");

        MenuItem menuItemF0 = new MenuItem("All settings", com.belredex.shortcuts.CoreUtils.createIcon("gear"));
        MenuItem menuItemF1 = new MenuItem("Theme settings");
        MenuItem menuItemF2 = new MenuItem("Features control");
        MenuItem menuItemF3 = new MenuItem("JDK config");
        MenuItem menuItemF4 = new MenuItem("Maven config");
        MenuItem menuItemF5 = new MenuItem("Code indexing");
        MenuItem menuItemF6 = new MenuItem("Key mappings");
        MenuItem menuItemF7 = new MenuItem("IDE logs");

        // All settings and Theme settings both open index 0, so the later items map to indices 1
        // through 6 in list order; adding a tab to the dialog means shifting these numbers.
        menuItemF0.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(0);
        });

        menuItemF1.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(0);
        });

        menuItemF2.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(1);
        });

        menuItemF3.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(2);
        });

        menuItemF4.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(3);
        });

        menuItemF5.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(4);
        });

        menuItemF6.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(5);
        });

        menuItemF7.setOnAction(t -> {
            new ProjectSettingsDialog().showTab(6);
        });

        getItems().addAll(menuItemF0, menuItemF1, menuItemF2, menuItemF3, menuItemF4, menuItemF5, menuItemF6, menuItemF7);
    }
}
