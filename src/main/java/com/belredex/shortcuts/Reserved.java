package com.belredex.shortcuts;

/**
 * List all keyboards shortcuts here
 * <p>
 * File finder: Shift + Cmd + R
 * Text finder: Shift + Cmd + h
 * Symbol finder: Shift + Cmd + N
 * <p>
 * Go Back: Shift + Cmd + B
 * Go Forward: Shift + Cmd + M
 * <p>
 * NextEditorTab: Cmd + T
 * Next Build/Debug tab: Shift + Cmd + T
 * <p>
 * Reload project: Shift + Cmd + O
 * <p>
 * Show error: F4
 * <p>
 * Usage search: Shift + Cmd + K
 */
public class Reserved {
}
