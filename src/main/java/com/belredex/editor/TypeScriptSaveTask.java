/*
 * Fires when the TypeScript listener's save delay ends and queues its saveChanges to run on the
 * JavaFX application thread.
 */
package com.belredex.editor;

import java.util.TimerTask;

import javafx.application.Platform;

class TypeScriptSaveTask extends TimerTask {
    final TypeScriptEditorListener listener;

    TypeScriptSaveTask(TypeScriptEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Platform.runLater(() -> listener.saveChanges());
    }
}
