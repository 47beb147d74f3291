package com.belredex.debug;

/**
 * Debugger events; line numbers are passed with their file name.
 */
public interface DebugListener {
    void onSuspend();
    void onStatus(String txt);
    void onResume();
    void onStepOver();
    void onStepInto();
    void onStepOut();
    void onContinue();
    void onStop();

    void onBreakpointHit(Integer line,String fileName);
    void onFrameChanged();
    void onThreadChanged();
    void onBreakpointSet(Integer line,String fileName);
    void onRunningChanged(Boolean b);
    void onLocationChanged(DebugFrame frame);
}
