/*
 * Applies an editor theme to all open editors as soon as the editor theme combo box changes, by
 * running Ace's editor.setTheme script in each tab's WebView. The selected key is mapped to an Ace
 * theme name through AppConstants.getEditorThemes(). Only open editors change here; the choice is
 * saved when ThemePane.applyTheme calls SettingsStore.setTheme.
 */
package com.belredex.settings;

import com.belredex.EditorTab;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Tab;
import javafx.scene.web.WebView;

class ThemeChangeListener implements ChangeListener {
	final ThemePane themePane;
	ThemeChangeListener(ThemePane themePane) {
		this.themePane = themePane;
	}
    
	public void updateEditorTheme(ObservableValue value, String oldThemeKey, String themeKey) {
		List<Tab> openTabs = CoreUtils.ide.editorTabPane.getTabs();
		if (openTabs!=null && openTabs.size() > 0) {
			for(Tab tab: openTabs) {
				// Every tab in editorTabPane is cast to EditorTab, and its content is cast to
				// WebView.
				EditorTab editorTab = (EditorTab) tab;
				((WebView) editorTab.getContent()).getEngine().executeScript("editor.setTheme('ace/theme/" + AppConstants.getEditorThemes().get(themeKey) + "');");
			}
		}
	}
    
	@Override
	public void changed(ObservableValue value, Object oldThemeKey, Object themeKey) {
		// The raw ChangeListener passes Objects, and the combo box values are String theme keys.
		this.updateEditorTheme(value, (String) oldThemeKey, (String) themeKey);
	}
}
