/*
 * Callbacks a debugger view raises for session control, stepping, evaluation, breakpoint changes
 * by line and file name, and selecting a stack frame.
 */
package com.belredex.debug;

public interface DebugListener {
    void onStart();
    void onEvaluate(String expression);
    void onStepOver();
    void onStepInto();
    void onStepOut();
    void onContinue();
    void onTerminate();
    void onStop();

    void onBreakpointRemoved(Integer line,String fileName);
    void onBreakpointsDisabled();
    void onBreakpointsEnabled();
    void onBreakpointSet(Integer line,String fileName);
    void setBreakpointsEnabled(Boolean enabled);
    void onFrameSelected(DebugFrame frame);
}
