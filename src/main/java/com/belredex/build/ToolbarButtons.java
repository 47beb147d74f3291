/*
 * Builds the check and clear buttons and appends them to the controller's compile toolbar in that
 * order.
 */
package com.belredex.build;

import com.belredex.EditorControllerHelper;
import com.belredex.shortcuts.CoreUtils;

import javafx.scene.control.Button;

public class ToolbarButtons {
	public Button checkButton;
	public Button clearButton;
	
	public ToolbarButtons(EditorControllerHelper controller) {
		checkButton= CoreUtils.createToolbarButton("Check errors",null,"Check errors (F4)");
	    checkButton.setDisable(false);
		checkButton.setOnAction(event -> {
			controller.clearConsole();
			// The compile is wrapped in a new Thread handed to runBuildTask; the compiler version
			// is read from settings when that thread's body runs.
			CoreUtils.runBuildTask(new Thread(() -> 
					controller.getBuilder().compile(CoreUtils.settings.getCompilerVersion())
					));
		});
		controller.compileBuildToolbar.getItems().add(checkButton);
		
		clearButton= CoreUtils.createToolbarButton("Clear console","clearconsole",null);
	    clearButton.setDisable(false);
		clearButton.setOnAction(event -> {
			controller.clearConsole();
		});
		controller.compileBuildToolbar.getItems().add(clearButton);
	}
}
