package com.belredex.task.process;

import com.belredex.debug.DebuggerTab;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;
import com.belredex.task.Task;
import com.belredex.build.Dependencies;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.application.Platform;

/**
 * Runs a Java command with the build path and dependencies on its classpath and streams its output
 * to a debugger tab.
 */
public class ProcessRunner implements Task {

	private Process process;
	private String workingDir;
	private String command;
	private DebuggerTab listener;
	private String classpathSuffix;

	public ProcessRunner(DebuggerTab listener, String command, String workingDir, String classpathSuffix) {
		this.command = command;
		this.workingDir = workingDir;
		this.listener = listener;
		// An empty "Class paths" field is stored as null; it must not reach the class path as "null".
		this.classpathSuffix = classpathSuffix == null ? "" : classpathSuffix;
	}

	@Override
	public void run() {
		// Running again kills any previous process first, so only one runs per runner.
		if (process != null) {
			process.destroy();
		}
		try {
			String classpath = CoreUtils.settings.getClassesDir() + File.pathSeparator + Dependencies.buildClasspath() + File.pathSeparator + classpathSuffix;
			// Split on single spaces, so quoted arguments containing spaces are broken apart.
			String[] commands = command.split(" ");
			List<String> orderedCommand = new ArrayList<String>();
			// put the classpath right after the executable
			orderedCommand.add(commands[0]);
				// Inserted right after the executable so "-cp" is read as a JVM option, e.g. "java
				// Main" becomes "java -cp <classpath> Main".
				orderedCommand.add("-cp");
				orderedCommand.add(classpath);
			if (commands.length > 1) {
				orderedCommand.addAll(Arrays.asList(commands).subList(1, commands.length));
			}
			// Echoes the full command line into the tab before starting.
			listener.appendError(String.join(" ", orderedCommand));
			ProcessBuilder builder = new ProcessBuilder(orderedCommand);
			builder.directory(new File(workingDir));
			process = builder.start();
			// create a new thread to notify the tab when the process is done
			new Thread(() -> {
				try {
					process.waitFor();
					Platform.runLater(() -> {
						listener.finishRun();
					});
				} catch (Exception e) {
					Log.logException(e);
				}
			}).start();
			// create another thread to forward the process's error stream line by line
			new Thread(() -> {
				InputStream stream = process.getErrorStream();
				InputStreamReader reader = new InputStreamReader(stream);
		        BufferedReader in = new BufferedReader(reader, 100);
		        String line = null;
				try {
					while ((line = in.readLine()) != null) {
						String val = line;
						Platform.runLater(() -> {
							listener.appendError(val);
						});
					}
				} catch (IOException e) {
					Log.logException(e);
				}
			}).start();
			// create another thread to forward the process's standard output line by line
			new Thread(() -> {
				InputStream stream = process.getInputStream();
				InputStreamReader reader = new InputStreamReader(stream);
		        BufferedReader in = new BufferedReader(reader, 100);
		        String line = null;
				try {
					while ((line = in.readLine()) != null) {
						String val = line;
						Platform.runLater(() -> {
							listener.appendOutput(val);
						});
					}
				} catch (IOException e) {
					Log.logException(e);
				}
			}).start();
			// enable the stop button while the process runs
			Platform.runLater(() -> {
				listener.getDebuggerToolbar().getBtnStop().setDisable(false);
			});
		} catch (Exception e) {
			Log.logException(e);
			Platform.runLater(() -> {
				listener.appendError("Error = " + e.getMessage());
				listener.finishRun();
			});
		}
	}

	@Override
	public void stop() {
		if (process != null) {
			process.destroy();
		}
	}
}
