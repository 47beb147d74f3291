/*
 * Pairs a file name and line; Lombok @Data adds accessors, equals and hashCode, while toString
 * prints file:line.
 */
package com.belredex.debug;

import lombok.Data;

@Data
public class SourceLocation {
    private String fileName;
    private Integer line;
    
    public SourceLocation(String fileName, Integer line) {
    	this.fileName=fileName;
    	this.line=line;
    }
    
    @Override
    public String toString() {
    	return fileName+":"+line;
    }
}
