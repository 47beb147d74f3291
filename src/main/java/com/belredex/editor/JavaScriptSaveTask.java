/*
 * Runs when the save delay has passed and queues saveChanges onto the JavaFX thread instead of
 * running it on the timer's thread.
 */
package com.belredex.editor;

import java.util.TimerTask;

import javafx.application.Platform;

class JavaScriptSaveTask extends TimerTask {
    final JavaScriptEditorListener listener;

    JavaScriptSaveTask(JavaScriptEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Platform.runLater(() -> listener.saveChanges());
    }
}
