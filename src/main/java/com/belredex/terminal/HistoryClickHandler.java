/*
 * Double-clicking an entry in a TerminalTab's history list runs it again: the event is cast to a
 * MouseEvent, and the selected command, if any, goes to runCommand.
 */
package com.belredex.terminal;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

class HistoryClickHandler implements EventHandler {
    final TerminalTab terminal;

    HistoryClickHandler(TerminalTab term) {
        terminal = term;
    }

    @Override
    public void handle(Event event) {
        onClick((MouseEvent)event);
    }

    public void onClick(MouseEvent click) {
        if (click.getClickCount() == 2) {
            final String command = terminal.historyList.getSelectionModel().getSelectedItem();
            if (command != null) {
                terminal.runCommand(command);
            }
        }
    }
}
