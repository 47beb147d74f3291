/*
 * Opens the source file of a breakpoint when its row in the breakpoints list is double-clicked,
 * placing the editor at that breakpoint's line.
 */
package com.belredex.about;

import com.belredex.debug.SourceLocation;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.io.File;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.control.ListView;
import javafx.scene.input.MouseEvent;

class BreakpointClickHandler implements EventHandler {

    final BreakpointsDialog owner;
    final ListView listView;

    BreakpointClickHandler(BreakpointsDialog owner, ListView listView) {
        this.owner = owner;
        this.listView = listView;
    }

    /**
     * Single clicks, and double clicks with no selected row, do nothing; the path joins the
     * selected project path with the stored file name, and the line passed on is one less than the
     * stored line.
     */
    public void onClick(MouseEvent click) {
        if (click.getClickCount() == 2) {
            SourceLocation selected = (SourceLocation) listView.getSelectionModel().getSelectedItem();
            if (selected == null) {
                return;
            }
            CoreUtils.ide.explorerTree.getFileOperations().openFileAtPosition(
                    AppConstants.selectedPath + File.separator
                            + selected.getFileName(),
                    selected.getLine() - 1, 0L);
        }
    }

    @Override
    public void handle(Event evt) {
        // The raw event is cast to MouseEvent, so this handler must only be registered for mouse
        // events, as the breakpoints list does.
        onClick((MouseEvent) evt);
    }
}
