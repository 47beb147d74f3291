package com.belredex.editor;

import com.belredex.shortcuts.CoreUtils;

import java.util.TimerTask;

class DelayedTask extends TimerTask {
    final DelayedTaskScheduler owner;

    DelayedTask(DelayedTaskScheduler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the timer thread, not the JavaFX thread; the owner is never used here.
        CoreUtils.ide.runDelayedTasks();
    }
}
