package com.belredex.c.devtools;

import com.belredex.EditorControllerHelper;
import com.belredex.debug.DebugFrame;
import com.belredex.debug.DebugListener;
import com.belredex.debug.DebuggerTab;
import com.belredex.shortcuts.Log;

import javafx.application.Platform;

/**
 * Adapts the IDE's debug events onto a DevToolsClient; the client is created only in onSuspend.
 */
public class DevToolsDebugger implements DebugListener {

    private DevToolsClient client;
    private DebuggerTab controller;
    private EditorControllerHelper ide;

    /**
     * Carried into each new client so a later session starts with the same enabled state.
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
    public void onSuspend() {

        // Each call makes a new client and socket; the previous one is not closed here.
        this.client = new DevToolsClient(
                ide, controller,
                sourceMapPath, useSourceMap, mainPath
        );

        this.client.setUrl(url);
        this.client.setDebuggerEnabled(debuggerEnabled);

        try {
            this.client.connect();
            this.client.startDebugging();

            // Enable all the buttons.
            Platform.runLater(() -> {
                if (controller.isRunning()) {
                    controller
                            .getDebuggerToolbar()
                            .getBtnStop()
                            .setDisable(false);
                }
            });

        } catch (Exception ex) {
            Log.logException(ex);
        }
    }

    @Override
    public void onStatus(String message) {
        // Throws before onSuspend has created the client; the same holds for the other handlers
        // below.
        client.evaluateOnCallFrame(message, true);
    }

    /**
     * Each handler sends the command of the next step in the chain: resume steps over, step over
     * steps into, step into steps out, and step out resumes. The toolbar's Step over button calls
     * onResume, Step into onStepOver, Step out onStepInto and Continue onStepOut, so each button
     * does its own action.
     */
    @Override
    public void onResume() {
        client.stepOver();
    }

    @Override
    public void onStepOver() {
        client.stepInto();
    }

    @Override
    public void onStepInto() {
        client.stepOut();
    }

    @Override
    public void onStepOut() {
        client.resume();
    }

    @Override
    public void onContinue() {
        try {
            client.disconnect();
        } catch (Exception ex) {
            Log.logException(ex);
        }
    }

    @Override
    public void onStop() {

    }

    public DevToolsClient getClient() {
        return client;
    }

    @Override
    public void onBreakpointHit(Integer breakpointID, String path) {
        client.removeBreakpoint(breakpointID, path);
    }

    @Override
    public void onFrameChanged() {
        this.debuggerEnabled = false;
        client.disableDebugger();
    }

    @Override
    public void onThreadChanged() {
        this.debuggerEnabled = true;
        client.enableDebugger();
    }

    @Override
    public void onBreakpointSet(Integer breakpointID, String path) {
        client.addBreakpoint(breakpointID, path);
    }

    @Override
    public void onRunningChanged(Boolean running) {
        // Only stored here; it takes effect when the next client is created.
        this.debuggerEnabled = running;
    }
    
    @Override
    public void onLocationChanged(DebugFrame frame) {
        client.requestProperties(null, true, null, frame);
    }
}
