package com.belredex.sourcemap;

/**
 * One mapped position: the original source (project-relative path) and a 1-based line, which is
 * the original line for SourceMap.getEntry and the generated line for SourceMap.getEntries.
 */
public class SourceMapEntry {

    private String source;
    private int line;

    /**
     * The line is taken as given; callers convert it to 1-based first.
     */
    public SourceMapEntry(String source, int line) {
        this.source = source;
        this.line = line;
    }

    public String getSource() {
        return source;
    }

    public int getLine() {
        return line;
    }
}
