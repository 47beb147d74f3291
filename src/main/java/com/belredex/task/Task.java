package com.belredex.task;

/**
 * Unit of work that is started with run and halted with stop.
 */
public interface Task {
	void run();
	void stop();
}
