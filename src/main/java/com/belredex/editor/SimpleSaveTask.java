/*
 * Timer task that, once the one-second delay set by SimpleEditorListener expires, moves
 * saveChanges onto the JavaFX thread.
 */
package com.belredex.editor;

import java.util.TimerTask;

import javafx.application.Platform;

class SimpleSaveTask extends TimerTask {
    final SimpleEditorListener listener;

    SimpleSaveTask(SimpleEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Platform.runLater(() -> listener.saveChanges());
    }
}
