/*
 * Wraps a JDI ThreadReference so list or combo controls display it by the thread's name.
 */
package com.belredex.debug;

import com.sun.jdi.ThreadReference;

public class ThreadItem {

    private ThreadReference thread;
    
    public ThreadItem(ThreadReference thread) {
        this.thread = thread;
    }

    @Override
    public String toString() {
        return thread.name();
    }    
}
