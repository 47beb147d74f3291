/*
 * Settings pane with two combo boxes in a grid: the IDE theme, either Default or Black, and the
 * editor theme, listing the keys of AppConstants.getEditorThemes(). Both start at the values
 * stored in CoreUtils.settings. A change in the editor theme reaches open editors at once through
 * ThemeChangeListener. applyTheme saves both selections through SettingsStore.setTheme, which also
 * marks the project settings as reviewed.
 */
package com.belredex.settings;

import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.util.ArrayList;
import java.util.List;

import javafx.geometry.Insets;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.scene.text.Text;

public class ThemePane extends GridPane {

	private ComboBox<String> themeBox = new ComboBox<>();
	private ComboBox<String> editorThemeBox = new ComboBox<>();

    public ThemePane() {
        super();
        this.setHgap(10);
        this.setVgap(10);
        this.setPadding(new Insets(20, 20, 20, 20));
        themeBox.getItems().add("Default");
        themeBox.getItems().add("Black");
        // Any stored theme other than "Default" selects "Black" at index 1.
        themeBox.getSelectionModel().select(CoreUtils.settings.getThemeName().equals("Default") ? 0 : 1);
        
		List<String> themeList = new ArrayList<>();
		themeList.addAll(AppConstants.getEditorThemes().keySet());
		editorThemeBox.getItems().addAll(themeList);
		editorThemeBox.getSelectionModel().select(CoreUtils.settings.getEditorTheme());
		
        this.add(new Label("IDE theme:"), 0, 0);
        this.add(themeBox, 1, 0);
        this.add(new Label("Editor theme:"), 0, 1);
        this.add(editorThemeBox, 1, 1);
        this.add(new Text("Theme changes will take effect after restarting the IDE."), 1, 2);
		 
		// Added after the initial selection, so preselecting the stored theme runs no script in
		// the editors.
		editorThemeBox.valueProperty().addListener(new ThemeChangeListener(this));
    }
    
	public void applyTheme( ) {
		CoreUtils.settings.setTheme(themeBox.getSelectionModel().getSelectedItem(), editorThemeBox.getSelectionModel().getSelectedItem());
    }
}
