/*
 * Carries one stack location for the debugger views. Fields not set by the chosen constructor stay
 * null, so a JDI frame has no object IDs and a DevTools frame has no StackFrame; the setters can
 * fill either set afterwards. Identity rests on class name and line only.
 */
package com.belredex.debug;

import com.sun.jdi.StackFrame;

import java.util.Objects;

/**
 * One stack location; the first constructor wraps a live JDI frame, the second holds the object IDs
 * of a DevTools call frame's scopes and this object and the call frame's own ID.
 */
public class DebugFrame {
	
    private String className;    
    private String sourcePath;   
    private Integer lineNumber;
    
    private String localObjectId;
    private String thisObjectId;
    private String globalObjectId;
    
    /**
     * A JDI frame stays usable only while its thread remains suspended; after a resume, JDI
     * reports it invalid.
     */
    private StackFrame stackFrame;
    
    private String callFrameId;
    
    public DebugFrame(String className, String sourcePath, Integer lineNumber,StackFrame stackFrame) {
    	this.className=className;
    	this.sourcePath=sourcePath;
    	this.lineNumber=lineNumber;
    	this.stackFrame=stackFrame;
    }
    
    public DebugFrame(String className, String sourcePath, Integer lineNumber,String localObjectId, String thisObjectId, String globalObjectId,String callFrameId) {
    	this.className=className;
    	this.sourcePath=sourcePath;
    	this.lineNumber=lineNumber;
    	
    	this.localObjectId=localObjectId;
    	this.thisObjectId=thisObjectId;
    	this.globalObjectId=globalObjectId;
    	
    	this.callFrameId=callFrameId;
    }
    
    /**
     * Prints class and line, e.g. com.x.Foo:42.
     */
    @Override
    public String toString() {
    	return className+":"+lineNumber;
    }
    
    /**
     * Two frames are equal when class name and line match, whatever their source path, IDs or
     * StackFrame. The other frame's class name and line must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
    	boolean result=false;
    	if (obj instanceof DebugFrame) {
    		DebugFrame frame = (DebugFrame) obj;
    		result= frame.className.equals(this.className)
            	 	&& frame.lineNumber.equals(this.lineNumber);
    	}
    	
   		return result;
    }
    
    /**
     * Hashes the same two fields as equals, so frames equal by class and line agree in hash sets
     * and maps.
     */
    @Override
    public int hashCode() {
        return Objects.hash(className,lineNumber);
    }

	public String getClassName() {
		return className;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public Integer getLineNumber() {
		return lineNumber;
	}

	public String getLocalObjectId() {
		return localObjectId;
	}

	public String getThisObjectId() {
		return thisObjectId;
	}

	public String getGlobalObjectId() {
		return globalObjectId;
	}

	public StackFrame getStackFrame() {
		return stackFrame;
	}

	public String getCallFrameId() {
		return callFrameId;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public void setLineNumber(Integer lineNumber) {
		this.lineNumber = lineNumber;
	}

	public void setLocalObjectId(String localObjectId) {
		this.localObjectId = localObjectId;
	}

	public void setThisObjectId(String thisObjectId) {
		this.thisObjectId = thisObjectId;
	}

	public void setGlobalObjectId(String globalObjectId) {
		this.globalObjectId = globalObjectId;
	}

	public void setStackFrame(StackFrame stackFrame) {
		this.stackFrame = stackFrame;
	}

	public void setCallFrameId(String callFrameId) {
		this.callFrameId = callFrameId;
	}
	
}
