package com.belredex.terminal;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

/**
 * Raw EventHandler that casts every event to MouseEvent, so it must only be registered for mouse
 * events.
 */
class ConsoleClickHandler implements EventHandler {
    final TerminalTab terminal;

    ConsoleClickHandler(TerminalTab term) {
        terminal = term;
    }

    @Override
    public void handle(Event arg0) {
        onClick((MouseEvent)arg0);
    }

    public void onClick(MouseEvent eve) {
        // Only double clicks run the selected history entry; single clicks just select.
        if (eve.getClickCount() == 2) {
            final String val = terminal.historyList.getSelectionModel().getSelectedItem();
            if (val != null) {
                terminal.runCommand(val);
            }
        }
    }
}
