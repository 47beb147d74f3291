/*
 * Shows the saved breakpoints as a list with one row per file and line, letting the user remove a
 * row through a context menu or double-click it to open the source. Removal updates both the
 * visible list and the settings at once; the list is built once when the dialog opens and is not
 * refreshed afterwards.
 */
package com.belredex.about;

import com.belredex.debug.SourceLocation;
import com.belredex.serializable.Breakpoint;
import com.belredex.shortcuts.CoreUtils;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuItem;
import javafx.scene.image.Image;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.stage.Stage;

public class BreakpointsDialog {

    public void show() {

        Alert alert = new Alert(Alert.AlertType.NONE);
        alert.setTitle("Breakpoints");
        alert.getDialogPane().setPrefWidth(400);
        alert.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());
        Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
        alertStage.getIcons().add(new Image(ClassLoader.getSystemResourceAsStream("coreicon" + CoreUtils.settings.getIconSuffix())));

        Label label = new Label("Breakpoints list:");
        ListView listView = new ListView();
        // A breakpoint holds several line numbers for one file, so each line becomes its own row;
        // a breakpoint with no lines adds no row.
        for (Breakpoint breakpoint : CoreUtils.settings.getBreakpoints()) {
            for (Integer lineNumber : breakpoint.getLineNumbers()) {
                listView.getItems().add(new SourceLocation(breakpoint.getFilePath(), lineNumber));
            }
        }

        listView.setEditable(false);
        listView.setMaxHeight(300);
        // Double-clicks are handled by BreakpointClickHandler, which reads this same list's
        // selection.
        listView.setOnMouseClicked(new BreakpointClickHandler(this, listView));

        GridPane.setVgrow(listView, Priority.ALWAYS);
        GridPane.setHgrow(listView, Priority.ALWAYS);

        GridPane gp = new GridPane();
        gp.add(label, 0, 0);
        gp.add(listView, 0, 1);

        final ContextMenu contextMenu = new ContextMenu();

        final MenuItem removeMenuItem = new MenuItem("Remove");
        contextMenu.getItems().addAll(removeMenuItem);
        contextMenu.setAutoHide(true);

        // Removal acts on the selected row only; with nothing selected the menu item does nothing.
        // The row is removed by value and the settings entry by the same file path and line that
        // built it.
        removeMenuItem.setOnAction(event -> {

            SourceLocation selected = (SourceLocation) listView.getSelectionModel().getSelectedItem();
            if (selected != null) {
                listView.getItems().remove(selected);
                CoreUtils.settings.removeBreakpoint(selected.getFileName(), selected.getLine());
            }
        });
        listView.setContextMenu(contextMenu);
        alert.getDialogPane().setContent(gp);

        // The single cancel-type button lets the dialog close; there is nothing to confirm because
        // removals take effect immediately.
        ButtonType buttonTypeOk = new ButtonType("Cancel", ButtonBar.ButtonData.CANCEL_CLOSE);
        alert.getButtonTypes().setAll(buttonTypeOk);
        alert.showAndWait();
    }
}
