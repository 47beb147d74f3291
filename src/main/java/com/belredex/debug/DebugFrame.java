package com.belredex.debug;

import com.sun.jdi.StackFrame;

import java.util.Objects;

/**
 * One stack location; the first constructor wraps a live JDI frame, the second holds only resolved
 * source information.
 */
public class DebugFrame {
	
    private String className;    
    private String methodName;   
    private Integer lineNumber;
    
    private String sourceFile;
    private String sourcePath;
    private String sourceRoot;
    
    private StackFrame stackFrame;
    
    private String sourceId;
    
    public DebugFrame(String className, String methodName, Integer lineNumber,StackFrame stackFrame) {
    	this.className=className;
    	this.methodName=methodName;
    	this.lineNumber=lineNumber;
    	this.stackFrame=stackFrame;
    }
    
    public DebugFrame(String className, String methodName, Integer lineNumber,String sourceFile, String sourcePath, String sourceRoot,String sourceId) {
    	this.className=className;
    	this.methodName=methodName;
    	this.lineNumber=lineNumber;
    	
    	this.sourceFile=sourceFile;
    	this.sourcePath=sourcePath;
    	this.sourceRoot=sourceRoot;
    	
    	this.sourceId=sourceId;
    }
    
    @Override
    public String toString() {
    	return className+":"+lineNumber;
    }
    
    @Override
    public boolean equals(Object obj) {
    	boolean result=false;
    	if (obj instanceof DebugFrame) {
    		DebugFrame frame = (DebugFrame) obj;
    		// Throws NullPointerException if either frame has a null className or lineNumber.
    		result= frame.className.equals(this.className)
            	 	&& frame.lineNumber.equals(this.lineNumber);
    	}
    	
   		return result;
    }
    
    @Override
    public int hashCode() {
        // Uses the same fields as equals, keeping the hash contract.
        return Objects.hash(className,lineNumber);
    }

	public String getClassName() {
		return className;
	}

	public String getMethodName() {
		return methodName;
	}

	public Integer getLineNumber() {
		return lineNumber;
	}

	public String getSourceFile() {
		return sourceFile;
	}

	public String getSourcePath() {
		return sourcePath;
	}

	public String getSourceRoot() {
		return sourceRoot;
	}

	public StackFrame getStackFrame() {
		return stackFrame;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public void setLineNumber(Integer lineNumber) {
		this.lineNumber = lineNumber;
	}

	public void setSourceFile(String sourceFile) {
		this.sourceFile = sourceFile;
	}

	public void setSourcePath(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public void setSourceRoot(String sourceRoot) {
		this.sourceRoot = sourceRoot;
	}

	public void setStackFrame(StackFrame stackFrame) {
		this.stackFrame = stackFrame;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
	
}
