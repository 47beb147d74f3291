/*
 * A timer callback that passes the listener's save back to the JavaFX application thread, because
 * the Timer fires it on its own background thread.
 */
package com.belredex.editor;

import java.util.TimerTask;

import javafx.application.Platform;

class JavaSaveTask extends TimerTask {
    final JavaEditorListener listener;

    JavaSaveTask(JavaEditorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Platform.runLater(() -> listener.saveChanges());
    }
}
