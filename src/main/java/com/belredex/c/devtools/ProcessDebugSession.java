/*
 * Launches a debuggee process from a command string and drives it through a DevToolsClient,
 * routing the debugger tab's callbacks to that client. onStart creates the client, starts the
 * process and three threads: one waits for exit and ends the run, two read stderr and stdout,
 * forward each line to the view and capture the inspector WebSocket address. After fixed waits it
 * connects the client and starts debugging. Every other debugger callback goes through the client
 * field, so onStart must run before them.
 */
package com.belredex.c.devtools;

import com.belredex.EditorControllerHelper;
import com.belredex.debug.DebugFrame;
import com.belredex.debug.DebugListener;
import com.belredex.debug.DebuggerTab;
import com.belredex.shortcuts.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.application.Platform;

public class ProcessDebugSession implements DebugListener {

  private Process process;
  private DevToolsClient client;
  private DebuggerTab view;
  private EditorControllerHelper context;
  private String command;
  private String workingDir;
  /**
   * Passed to each new client in onStart, so the enabled state chosen before or during a run
   * carries over to the next start.
   */
  private Boolean breakpointsEnabled = true;
  private String exitCommand;
  private String sourceMapPath;
  private Boolean useSourceMap;
  private String mainPath;

  public ProcessDebugSession(
    DebuggerTab view, EditorControllerHelper context, String command, 
    String workingDir, String exitCommand, String sourceMapPath, Boolean useSourceMap, String mainPath) {
    this.view = view;
    this.command = command;
    this.workingDir = workingDir;
    this.context = context;
    this.exitCommand = exitCommand;
    this.useSourceMap = useSourceMap;
    this.sourceMapPath = sourceMapPath;
    this.mainPath = mainPath;
  }

  @Override
  public void onStart() {
    // A process left from an earlier start is ended before the new client and process replace it.
    if (process != null) {
      process.destroy();
    }
    client = new DevToolsClient(context, view, sourceMapPath, useSourceMap, mainPath);
    client.setDebuggerEnabled(breakpointsEnabled);
    try {
      // With no command nothing is launched; the client is still connected and started below.
      if (command != null && !command.isEmpty()) {
        // Arguments are split on single spaces, so "node --inspect app.js" becomes three arguments
        // and a path containing a space is split as well.
        String[] args = command.split(" ");
        List<String> arguments = new ArrayList<>();
        arguments.addAll(Arrays.asList(args));
        view.appendError(String.join(" ", arguments));
        ProcessBuilder builder = new ProcessBuilder(arguments);
        builder.directory(new File(workingDir));
        process = builder.start();
        // When the process exits, the run is finished on the FX thread.
        new Thread(() -> {
          try {
            process.waitFor();
            Platform.runLater(() -> view.finishRun());
          } catch (Exception e) {
            Log.logException(e);
          }
        }).start();
        new Thread(() -> {
          InputStream stream = process.getErrorStream();
          InputStreamReader reader = new InputStreamReader(stream);
          // Both readers look for the WebSocket address.
          BufferedReader br = new BufferedReader(reader, 100);
          String line = null;
          try {
            while ((line = br.readLine()) != null) {
              // The debuggee prints its inspector WebSocket address on startup
              if (client.getUrl() == null) {
                Pattern p = Pattern.compile("ws.*://.*/.*-[a-z0-9]*");
                Matcher m = p.matcher(line);
                if (m.find()) {
                  client.setUrl(m.group(0));
                }
              }
              String output = line;
              // The line is copied to a final local for the lambda, and the view is updated on the
              // FX thread because this reader runs off it.
              Platform.runLater(() -> view.appendError(output));
            }
          } catch (IOException e) {
            Log.logException(e);
          }
        }).start();
        new Thread(() -> {
          InputStream stream = process.getInputStream();
          InputStreamReader reader = new InputStreamReader(stream);
          BufferedReader br = new BufferedReader(reader, 100);
          String line = null;
          try {
            while ((line = br.readLine()) != null) {
              if (client.getUrl() == null) {
                Pattern p = Pattern.compile("ws.*://.*/.*-[a-z0-9]*");
                Matcher m = p.matcher(line);
                if (m.find()) {
                  client.setUrl(m.group(0));
                }
              }
              String output = line;
              Platform.runLater(() -> view.appendOutput(output));
            }
          } catch (IOException e) {
            Log.logException(e);
          }
        }).start();
        // This wait gives the process time to print its address; connect below uses whatever URL
        // the readers have found by then.
        try {
          Thread.sleep(2000);
        } catch (Exception e) {
          Thread.currentThread().interrupt();
        }
      }
      client.connect();
      try {
        // A second fixed wait separates connecting from starting the debugging session.
        try {
          Thread.sleep(2000);
        } catch (Exception e) {
          Thread.currentThread().interrupt();
        }
        client.startDebugging();
      } catch (Exception e) {
        Log.logException(e);
      }
      Platform.runLater(() -> {
        // The run may have finished during the waits, so the stop button is enabled only while the
        // tab still reports a run.
        if (view.isRunning()) {
          view.getDebuggerToolbar().getBtnStop().setDisable(false);
        }
      });
    } catch (Exception e) {
      Log.logException(e);
    }
  }

  @Override
  public void onEvaluate(String expression) {
    client.evaluateOnCallFrame(expression, true);
  }

  @Override
  public void onStepOver() {
    client.stepOver();
  }

  @Override
  public void onStepInto() {
    client.stepInto();
  }

  @Override
  public void onStepOut() {
    client.stepOut();
  }

  @Override
  public void onContinue() {
    client.resume();
  }

  /**
   * Runs the optional exit command, disconnects, closes all three streams, then kills the process.
   * Each step has its own try block so a failure does not skip the rest.
   */
  @Override
  public void onTerminate() {
    if (process != null) {
      try {
        if (exitCommand != null && !exitCommand.isEmpty()) {
          // The exit command is sent before disconnecting, since it needs the open connection.
          client.evaluateOnCallFrame(exitCommand, false);
        }
        client.disconnect();
      } catch (Exception e) {
        Log.logException(e);
      }
      try {
        process.getInputStream().close();
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        process.getErrorStream().close();
      } catch (Exception e) {
        Log.logException(e);
      }
      try {
        process.getOutputStream().close();
      } catch (Exception e) {
        Log.logException(e);
      }
      // Unlike onStop, which only calls destroy, the process is ended forcibly after its streams
      // are closed.
      process.destroyForcibly();
    }
  }

  @Override
  public void onStop() {
    // Only the process is ended; the waiter thread started in onStart then finishes the run on the
    // FX thread.
    if (process != null) {
      process.destroy();
    }
  }

  public DevToolsClient getClient() {
    return client;
  }

  @Override
  public void onBreakpointRemoved(Integer line, String path) {
    // Called when the user removes the breakpoint at that line.
    client.removeBreakpoint(line, path);
  }

  @Override
  public void onBreakpointsDisabled() {
    // The flag is kept so the client built by the next onStart starts with the same state.
    breakpointsEnabled = false;
    client.disableDebugger();
  }

  @Override
  public void onBreakpointsEnabled() {
    breakpointsEnabled = true;
    client.enableDebugger();
  }

  @Override
  public void onBreakpointSet(Integer line, String path) {
    client.addBreakpoint(line, path);
  }

  @Override
  public void setBreakpointsEnabled(Boolean enabled) {
    // Changes only the flag used by the next onStart, not the current client.
    breakpointsEnabled = enabled;
  }

  @Override
  public void onFrameSelected(DebugFrame frame) {
    // The same property request the listener sends after a pause, here for the frame the user
    // selected.
    client.requestProperties(null, true, null, frame);
  }
  
}
