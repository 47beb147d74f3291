package com.belredex.editor;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedTaskScheduler {

    public void scheduleDelayedTask() {
        TimerTask delayedTask = new DelayedTask(this);
        // Each call makes its own timer that fires once after five seconds.
        new Timer().schedule(delayedTask, 5000);
    }

}
