/*
 * Runs a user program under a JDWP socket agent and drives a JdiEngine against it for the debugger
 * view. onStart builds the command line and starts the child. It then pumps the child's stdout and
 * stderr into the view, waits two seconds, attaches the engine, registers the saved breakpoints
 * and only then resumes the suspended VM. The other DebugListener callbacks forward stepping,
 * resuming, frame selection and breakpoint changes to the engine made by the latest onStart, so
 * they rely on onStart having run. The breakpointsEnabled flag is shared by those callbacks and
 * decides whether new or removed breakpoints are also disabled in the engine.
 */
package com.belredex.c.session;

import com.belredex.EditorControllerHelper;
import com.belredex.debug.DebugFrame;
import com.belredex.debug.DebugListener;
import com.belredex.debug.DebuggerTab;
import com.belredex.build.Dependencies;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;
import com.belredex.serializable.Breakpoint;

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
 * Debug session that launches the configured command under a JDWP agent, attaches a JdiEngine to
 * it and maps DebugListener callbacks onto engine actions.
 */
public class DebugSession implements DebugListener {

    /**
     * Child JVM started by onStart; it is destroyed when onStart runs again and by onTerminate and
     * onStop.
     */
    private Process process;

    /**
     * Replaced with a new instance on each onStart, so a reference taken from getEngine belongs to
     * one run only.
     */
    private JdiEngine engine;

    private DebuggerTab view;

    private EditorControllerHelper project;

    private String command;

    private String workingDir;

    /**
     * Kept as text and parsed on each use by getDebugPort; the same value goes into the agent
     * address and to attach.
     */
    private String portText;

    /**
     * Shared on/off state for user breakpoints; onBreakpointsDisabled clears it,
     * onBreakpointsEnabled sets it and setBreakpointsEnabled copies the given flag into it.
     */
    private Boolean breakpointsEnabled = true;
    
    /**
     * Extra entries appended last to the -cp value; the constructor turns null into an empty
     * string.
     */
    private String classpath;

    public DebugSession(DebuggerTab view, EditorControllerHelper project, String command, String workingDir, String portText, String classpath) {
        this.view = view;
        this.command = command;
        this.workingDir = workingDir;
        this.project = project;
        this.portText = portText;
        this.classpath = classpath == null ? "" : classpath;
    }

    @Override
    public void onStart() {

        // A child left by an earlier start is destroyed before a new one is launched on the same
        // port.
        if (process != null) {
            process.destroy();
        }

        engine = new JdiEngine(project, this.view);

        try {

            if (this.command != null && !this.command.isEmpty()) {

                // Compiled classes come first, then the build dependencies, then the extra
                // classpath, joined with the platform path separator; with no extra classpath the
                // value ends in a separator.
                String cp = CoreUtils.settings.getClassesDir() + File.pathSeparator + Dependencies.buildClasspath() + File.pathSeparator + this.classpath;

                // The command is split on single spaces with no quoting, and the first token is
                // kept as the executable so the JVM options sit right after it. Example: "java
                // app.Main x" becomes java, -cp, <cp>, the agent option, app.Main, x.
                String[] cmd = command.split(" ");
                List<String> cmdList = new ArrayList<>();

                cmdList.add(cmd[0]);

                cmdList.add("-cp");
                cmdList.add(cp);

                // server=y makes the child listen on the port and suspend=y holds it before main
                // runs, which lets breakpoints be set before any user code executes.
                cmdList.add("-agentlib:jdwp=transport=dt_socket,server=y,suspend=y,address=" + getDebugPort());

                if (cmd.length > 1) {
                    cmdList.addAll(Arrays.asList(cmd).subList(1, cmd.length));
                }

                // The full command line is echoed into the view's error output so the user sees
                // what was launched.
                view.appendError(String.join(" ", cmdList));

                ProcessBuilder processBuilder = new ProcessBuilder(cmdList);
                processBuilder.directory(new File(this.workingDir));

                this.process = processBuilder.start();

                // Waits for the child to exit, then ends the run in the view on the JavaFX thread.
                new Thread(() -> {
                    try {
                        process.waitFor();
                        Platform.runLater(() -> view.finishRun());
                    } catch (Exception e) {
                        Log.logException(e);
                    }
                }).start();

                // Drains stderr so the child never blocks on a full pipe.
                new Thread(() -> {

                    InputStream in = process.getErrorStream();
                    InputStreamReader isReader = new InputStreamReader(in);
                    BufferedReader bReader = new BufferedReader(isReader, 100);
                    String line = null;

                    try {
                        while ((line = bReader.readLine()) != null) {
                            final String ln = line;
                            Platform.runLater(() -> view.appendError(ln));
                        }
                    } catch (IOException e) {
                        Log.logException(e);
                    }

                }).start();

                // Same pattern as the stderr reader, but each stdout line goes to the view's
                // normal output.
                new Thread(() -> {

                    InputStream in = process.getInputStream();
                    InputStreamReader isReader = new InputStreamReader(in);
                    BufferedReader bReader = new BufferedReader(isReader, 100);
                    String line = null;

                    try {
                        while ((line = bReader.readLine()) != null) {
                            final String ln = line;
                            Platform.runLater(() -> view.appendOutput(ln));
                        }
                    } catch (IOException e) {
                        Log.logException(e);
                    }

                }).start();

                // wait long enough for the debuggee to be ready
                try {
                    // Fixed two-second pause before attaching; if the agent is not listening yet,
                    // attach throws and the outer catch reports the error and finishes the run.
                    Thread.sleep(2 * 1000L);
                } catch (Exception e2) {
                    Thread.currentThread().interrupt();
                }

            } 

                // A child that already exited during the pause is not attached to.
                if (process.isAlive()) {

                    engine.attach(getDebugPort());

                    try {

                        final List<Breakpoint> bps = CoreUtils.settings.getBreakpoints();

                        // Breakpoints are requested before resumeVm so they are in place before
                        // the suspended debuggee runs any code. Each file path is resolved under
                        // the selected project path.
                        // Requested even while switched off, created disabled, so switching
                        // them on enables them.
                        if (!breakpointsEnabled) {
                            engine.disableAllBreakpoints();
                        }
                        if (bps != null && !bps.isEmpty()) {

                            for (Breakpoint item : bps) {

                                final File file = new File(AppConstants.selectedPath + File.separator + item.getFilePath());
                                final List<Integer> lines = item.getLineNumbers();

                                // Breakpoint entries with no line numbers are skipped.
                                if (lines != null && lines.size() > 0) {
                                    for (Integer line : lines) {
                                        engine.requestBreakpoint(line, CoreUtils.getPackageAndClassName(file));
                                    }
                                }
                            }
                        }

                        // Releases the VM held by suspend=y; until this call no user code has run.
                        engine.resumeVm();

                    } catch (Exception e) {
                        Log.logException(e);
                    }
                }

            

            // Stop is enabled only while the view still counts the run as active, since the waiter
            // thread may already have finished it.
            Platform.runLater(() -> {
                if (view.isRunning()) {
                    view.getDebuggerToolbar().getBtnStop().setDisable(false);
                }
            });

        } catch (Exception e) {
            Log.logException(e);

            // Any failure in launching or attaching is shown in the view and the run is ended
            // there.
            Platform.runLater(() -> {
                view.appendError("Error = " + e.getMessage());
                view.finishRun();
            });

        }
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#onEvaluate(java.lang.String)
     */
    @Override
    public void onEvaluate(String expression) {
        engine.evaluate(expression);
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#onStepOver()
     */
    @Override
    public void onStepOver() {
        engine.stepOver();
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#onStepInto()
     */
    @Override
    public void onStepInto() {
        engine.stepInto();
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#onStepOut()
     */
    @Override
    public void onStepOut() {
        engine.stepOut();
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#onContinue()
     */
    @Override
    public void onContinue() {
        // Continues the thread stopped at the last breakpoint or step.
        engine.resume();
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#onTerminate()
     */
    @Override
    public void onTerminate() {
        // Does nothing when no child has been started.
        if (process != null) {
            process.destroy();
        }
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#onStop()
     */
    @Override
    public void onStop() {
        process.destroy();
    }

    /**
     * @return the engine
     */
    public JdiEngine getEngine() {
        return engine;
    }

    private Integer getDebugPort() {

        try {
            // A port that is not an integer is logged and yields null; attach then returns without
            // connecting.
            return Integer.parseInt(portText);
        } catch (Exception e) {
            Log.logException(e);
            return null;
        }
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#onBreakpointRemoved(java.lang.Integer, java.lang.String)
     */
    @Override
    public void onBreakpointRemoved(Integer line, String path) {

        // While breakpoints are switched off every request is already disabled, so nothing is
        // done. The request is disabled, not deleted, and stays registered in the engine.
        if (breakpointsEnabled) {
            File file = new File(AppConstants.selectedPath + File.separator + path);
            engine.disableBreakpoint(line, CoreUtils.getPackageAndClassName(file));
        }
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#onBreakpointsDisabled()
     */
    @Override
    public void onBreakpointsDisabled() {
        breakpointsEnabled = false;
        // Requests already created are disabled, and the engine also creates later ones disabled.
        engine.disableAllBreakpoints();
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#onBreakpointsEnabled()
     */
    @Override
    public void onBreakpointsEnabled() {
        breakpointsEnabled = true;
        // Re-enables every registered request, including ones disabled one by one through
        // onBreakpointRemoved.
        engine.enableAllBreakpoints();
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#onBreakpointSet(java.lang.Integer, java.lang.String)
     */
    @Override
    public void onBreakpointSet(Integer line, String path) {

        final File file = new File(AppConstants.selectedPath + File.separator + path);

        // Requested first so the request exists, then disabled straight away when the toggle is
        // off; for a class not loaded yet only a pending entry exists, and the engine's own off
        // state covers it when the class loads.
        engine.requestBreakpoint(line, CoreUtils.getPackageAndClassName(file));

        if (!breakpointsEnabled) {
            engine.disableBreakpoint(line, CoreUtils.getPackageAndClassName(file));
        }
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#onFrameSelected(com.belredex.debug.DebugFrame)
     */
    @Override
    public void onFrameSelected(DebugFrame frame) {
        // The editor jumps to the frame's line and the variables pane is rebuilt from that frame.
        engine.showSourceLine(frame.getSourcePath(), frame.getLineNumber());
        engine.showFrame(frame.getStackFrame());
    }

    /* (non-Javadoc)
     * @see com.belredex.debug.DebugListener#setBreakpointsEnabled(java.lang.Boolean)
     */
    @Override
    public void setBreakpointsEnabled(Boolean enabled) {
        // Only the flag changes; engine requests keep their state until the next enable, disable
        // or onStart.
        breakpointsEnabled = enabled;
    }

}
