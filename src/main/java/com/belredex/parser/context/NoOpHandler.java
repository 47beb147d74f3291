/*
 * Holds a handle method that does nothing when called.
 */
package com.belredex.parser.context;

public class NoOpHandler {
    public void handle() {}
}
