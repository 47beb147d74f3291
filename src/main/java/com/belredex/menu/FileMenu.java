/*
 * Builds the File menu with two items. Print sends the selected tab's web page to a new printer
 * job, or shows a warning dialog when no job can be created. Open project hands control to the
 * helper's reloadProject.
 */
package com.belredex.menu;

import static com.belredex.shortcuts.CoreUtils.createIcon;
import static com.belredex.shortcuts.CoreUtils.getModifierKeyName;

import com.belredex.EditorControllerHelper;
import com.belredex.EditorTab;
import com.belredex.shortcuts.CoreUtils;

import javafx.print.PrinterJob;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.web.WebView;

public class FileMenu extends Menu {

    public FileMenu(EditorControllerHelper helper) {
        super("File");

        MenuItem openProject = new MenuItem("Open project (" + getModifierKeyName() + "+Shift+O)", createIcon("folderopen"));
        MenuItem print = new MenuItem("Print (" + getModifierKeyName() + "+P)", createIcon("print"));

        print.setOnAction(e -> {
            if (helper.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView webView = (WebView) ((EditorTab)helper.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            // JavaFX returns null here when no printer is available, which leads to the warning
            // branch.
            PrinterJob job = PrinterJob.createPrinterJob();
            if (job != null) {
                webView.getEngine().print(job);
                // Ending the job after printing the page is what submits it.
                job.endJob();
            } else {
                Alert alert = new Alert(Alert.AlertType.NONE, "You do not have any printer configured in your computer.", ButtonType.CLOSE);
                alert.setTitle("Warning");
                // The dialog is styled with the settings' dialog style so it matches the rest of
                // the editor.
                alert.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());
                alert.showAndWait();
            }
        });

        openProject.setOnAction(e -> {
            helper.reloadProject();
        });

        getItems().addAll(print, openProject);
    }
}
