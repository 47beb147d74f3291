/*
 * Connects the IDE's debug events to a DevToolsClient: onStart builds the client from the stored
 * URL and source-map settings, connects and starts the session, and every other handler forwards
 * to that client. The breakpoints-enabled flag is kept here as well, so a client created by a
 * later onStart starts with the current setting.
 */
package com.belredex.c.devtools;

import com.belredex.EditorControllerHelper;
import com.belredex.debug.DebugFrame;
import com.belredex.debug.DebugListener;
import com.belredex.debug.DebuggerTab;
import com.belredex.shortcuts.Log;

import javafx.application.Platform;

/**
 * Adapts the IDE's debug events onto a DevToolsClient; the client is created only in onStart.
 */
public class DevToolsDebugger implements DebugListener {

    private DevToolsClient client;
    private DebuggerTab controller;
    private EditorControllerHelper ide;

    /**
     * Passed to the client at onStart; the enable and disable handlers keep it in step.
     */
    private Boolean debuggerEnabled = true;

    private String url;
    private String sourceMapPath;
    private Boolean useSourceMap;
    private String mainPath;

    public DevToolsDebugger(
            DebuggerTab controller, EditorControllerHelper ide,
            String url, String sourceMapPath, Boolean useSourceMap,
            String mainPath) {

        this.controller = controller;
        this.ide = ide;
        this.url = url;

        this.useSourceMap = useSourceMap;
        this.sourceMapPath = sourceMapPath;
        this.mainPath = mainPath;
    }

    @Override
    public void onStart() {

        this.client = new DevToolsClient(
                ide, controller,
                sourceMapPath, useSourceMap, mainPath
        );

        // connect does nothing without a URL, so it is set first.
        this.client.setUrl(url);
        this.client.setDebuggerEnabled(debuggerEnabled);

        try {
            this.client.connect();
            this.client.startDebugging();

            // Enable all the buttons.
            Platform.runLater(() -> {
                // runLater moves the change onto the JavaFX application thread; stop is enabled
                // only if the tab still reports running.
                if (controller.isRunning()) {
                    controller
                            .getDebuggerToolbar()
                            .getBtnStop()
                            .setDisable(false);
                }
            });

        } catch (Exception ex) {
            // A failed connect or start is only logged.
            Log.logException(ex);
        }
    }

    @Override
    public void onEvaluate(String expression) {
        // Throws before onStart has created the client; the same holds for the other handlers
        // below.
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

    @Override
    public void onTerminate() {
        try {
            client.disconnect();
        } catch (Exception ex) {
            Log.logException(ex);
        }
    }

    /**
     * No work is done on stop; teardown happens in onTerminate.
     */
    @Override
    public void onStop() {

    }

    public DevToolsClient getClient() {
        return client;
    }

    @Override
    public void onBreakpointRemoved(Integer line, String path) {
        client.removeBreakpoint(line, path);
    }

    @Override
    public void onBreakpointsDisabled() {
        this.debuggerEnabled = false;
        // Besides sending Debugger.disable, the client drops the frames of the current pause.
        client.disableDebugger();
    }

    @Override
    public void onBreakpointsEnabled() {
        this.debuggerEnabled = true;
        client.enableDebugger();
    }

    @Override
    public void onBreakpointSet(Integer line, String path) {
        client.addBreakpoint(line, path);
    }

    @Override
    public void setBreakpointsEnabled(Boolean enabled) {
        // Only stored: it takes effect at the next onStart and sends no request.
        this.debuggerEnabled = enabled;
    }
    
    @Override
    public void onFrameSelected(DebugFrame frame) {
        // A null object ID makes the client rebuild this frame's three roots and load one level of
        // their properties.
        client.requestProperties(null, true, null, frame);
    }
}
