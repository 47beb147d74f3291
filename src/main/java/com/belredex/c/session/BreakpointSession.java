package com.belredex.c.session;

import com.belredex.EditorControllerHelper;
import com.belredex.debug.DebugFrame;
import com.belredex.debug.DebugListener;
import com.belredex.debug.DebuggerTab;
import com.belredex.serializable.Breakpoint;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;

import java.io.File;
import java.util.List;

import javafx.application.Platform;

/**
 * Bridges the debugger tab's callbacks to a JdiEngine that attaches to a JVM on the given port.
 * Every callback except onStart, onTerminate, onStop and setBreakpointsEnabled dereferences the
 * engine, so onStart must run first.
 */
public class BreakpointSession implements DebugListener {

  private JdiEngine engine;
  private DebuggerTab view;
  private EditorControllerHelper context;
  private String port;
  private Boolean breakpointsEnabled = true;

  public BreakpointSession(DebuggerTab view, EditorControllerHelper context, String port) {
    this.view = view;
    this.context = context;
    this.port = port;
  }

  @Override
  public void onStart() {
    // A new engine is created on every start, so breakpoints requested on an earlier engine are
    // not carried over; they are re-sent from the store below.
    engine = new JdiEngine(context, view);
    try {
      // parsePort returns null when the port text is not an integer, and that null is passed
      // straight to attach.
      engine.attach(parsePort());
      List<Breakpoint> breakpointList = CoreUtils.settings.getBreakpoints();
      // Requested even while switched off, created disabled, so switching them on enables them.
      if (!breakpointsEnabled) {
        engine.disableAllBreakpoints();
      }
      if (breakpointList != null && !breakpointList.isEmpty()) {
        for (Breakpoint breakpoint : breakpointList) {
          // Stored breakpoint paths are relative to the selected project path.
          File f = new File(AppConstants.selectedPath + File.separator + breakpoint.getFilePath());
          List<Integer> lineNumbers = breakpoint.getLineNumbers();
          if (lineNumbers != null && lineNumbers.size() > 0) {
            for (Integer lineReq : lineNumbers) {
              engine.requestBreakpoint(lineReq, CoreUtils.getPackageAndClassName(f));
            }
          }
        }
      }
      // The VM is resumed only after all stored breakpoints are requested, so none of them can be
      // passed before it is set.
      engine.resumeVm();
      // The stop button is enabled on the FX thread, and only while the tab still reports a
      // run.
      Platform.runLater(() -> {
        if (view.isRunning()) {
          view.getDebuggerToolbar().getBtnStop().setDisable(false);
        }
      });
    } catch (Exception e) {
      Log.logException(e);
      // On failure the message is shown and the run is finished, so the tab does not stay in a
      // running state.
      Platform.runLater(() -> {
        view.appendError("Error = " + e.getMessage());
        view.finishRun();
      });
    }
  }

  @Override
  public void onEvaluate(String expression) {
    engine.evaluate(expression);
  }

  @Override
  public void onStepOver() {
    engine.stepOver();
  }

  @Override
  public void onStepInto() {
    engine.stepInto();
  }

  @Override
  public void onStepOut() {
    engine.stepOut();
  }

  @Override
  public void onContinue() {
    engine.resume();
  }

  @Override
  public void onTerminate() {
    // Stop detaches from the remote VM, which keeps running.
    if (engine != null) {
      engine.detach();
    }
  }

  @Override
  public void onStop() {
  }

  public JdiEngine getEngine() {
    return engine;
  }

  /**
   * Returns null, after logging, for a null or non-numeric port.
   */
  private Integer parsePort() {
    try {
      return Integer.parseInt(port);
    } catch (Exception e) {
      Log.logException(e);
    }
    return null;
  }

  @Override
  public void onBreakpointRemoved(Integer line, String path) {
    if (breakpointsEnabled) {
      File f = new File(AppConstants.selectedPath + File.separator + path);
      engine.disableBreakpoint(line, CoreUtils.getPackageAndClassName(f));
    }
  }

  @Override
  public void onBreakpointsDisabled() {
    // While this flag is false, onBreakpointRemoved leaves removed lines alone, and a newly set
    // breakpoint is disabled right away.
    breakpointsEnabled = false;
    engine.disableAllBreakpoints();
  }

  @Override
  public void onBreakpointsEnabled() {
    breakpointsEnabled = true;
    engine.enableAllBreakpoints();
  }

  @Override
  public void onBreakpointSet(Integer line, String path) {
    File f = new File(AppConstants.selectedPath + File.separator + path);
    engine.requestBreakpoint(line, CoreUtils.getPackageAndClassName(f));
    if (!breakpointsEnabled) {
      engine.disableBreakpoint(line, CoreUtils.getPackageAndClassName(f));
    }
  }

  @Override
  public void setBreakpointsEnabled(Boolean enabled) {
    // The given state overwrites the flag that onBreakpointsDisabled and onBreakpointsEnabled also
    // set; the last call wins.
    breakpointsEnabled = enabled;
  }

  @Override
  public void onFrameSelected(DebugFrame frame) {
    engine.showSourceLine(frame.getSourcePath(), frame.getLineNumber());
    engine.showFrame(frame.getStackFrame());
  }
  
}
