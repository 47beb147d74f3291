package com.belredex;

import javafx.event.EventHandler;
import javafx.scene.input.KeyEvent;

/**
 * Hands each key pressed in the main window to the helper's shortcut handler.
 */
public class KeyboardShortcutHandler implements EventHandler<KeyEvent> {
    private final EditorControllerHelper helper;

    public KeyboardShortcutHandler(EditorControllerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void handle(KeyEvent event) {
        // keyHandler is read on each key, so it has to be set before the first key press.
        helper.keyHandler.handleKey(event);
    }
}
