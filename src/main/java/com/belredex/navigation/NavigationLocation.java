/*
 * Mutable holder for a navigation target: a file, a line and column, several flags and optional
 * search text. equals, hashCode and toString cover all nine fields. Since every field has a setter
 * and hashCode reads them all, changing an instance after placing it in a hash-based collection
 * leaves it stored under a stale hash.
 */
package com.belredex.navigation;

import java.io.File;

public class NavigationLocation {

    private File file;
    private long lineNumber;
    private long columnNumber;
    private boolean isBreakLine;
    private boolean showReplaceBox;
    private String searchedText;
    /**
     * These three are boxed Booleans and may be null; equals treats two nulls as equal and
     * hashCode gives null the constant 43.
     */
    private Boolean ignoreExtension;
    private Boolean reOpen;
    private Boolean readOnly;

    public NavigationLocation(File file, long lineNumber, long columnNumber, boolean isBreakLine, boolean showReplaceBox, String searchedText, Boolean ignoreExtension, Boolean reOpen, Boolean readOnly) {
        this.file = file;
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
        this.isBreakLine = isBreakLine;
        this.showReplaceBox = showReplaceBox;
        this.searchedText = searchedText;
        this.ignoreExtension = ignoreExtension;
        this.reOpen = reOpen;
        this.readOnly = readOnly;
    }

    public File getFile() {
        return file;
    }

    public long getLineNumber() {
        return lineNumber;
    }

    public long getColumnNumber() {
        return columnNumber;
    }

    public boolean isBreakLine() {
        return isBreakLine;
    }

    public boolean isShowReplaceBox() {
        return showReplaceBox;
    }

    public String getSearchedText() {
        return searchedText;
    }

    public Boolean getIgnoreExtension() {
        return ignoreExtension;
    }

    public Boolean getReOpen() {
        return reOpen;
    }

    public Boolean getReadOnly() {
        return readOnly;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setLineNumber(long lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setColumnNumber(long columnNumber) {
        this.columnNumber = columnNumber;
    }

    public void setBreakLine(boolean isBreakLine) {
        this.isBreakLine = isBreakLine;
    }

    public void setShowReplaceBox(boolean showReplaceBox) {
        this.showReplaceBox = showReplaceBox;
    }

    public void setSearchedText(String searchedText) {
        this.searchedText = searchedText;
    }

    public void setIgnoreExtension(Boolean ignoreExtension) {
        this.ignoreExtension = ignoreExtension;
    }

    public void setReOpen(Boolean reOpen) {
        this.reOpen = reOpen;
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }


    /**
     * Two instances are equal only when every field matches and each side accepts the other
     * through canEqual.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NavigationLocation)) return false;
        NavigationLocation other = (NavigationLocation) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to reject plain NavigationLocation objects keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        Object this$file = this.getFile();
        Object other$file = other.getFile();
        if (this$file == null ? other$file != null : !this$file.equals(other$file)) return false;
        if (this.getLineNumber() != other.getLineNumber()) return false;
        if (this.getColumnNumber() != other.getColumnNumber()) return false;
        if (this.isBreakLine() != other.isBreakLine()) return false;
        if (this.isShowReplaceBox() != other.isShowReplaceBox()) return false;
        Object this$searchedText = this.getSearchedText();
        Object other$searchedText = other.getSearchedText();
        if (this$searchedText == null ? other$searchedText != null : !this$searchedText.equals(other$searchedText))
            return false;
        Object this$ignoreExtension = this.getIgnoreExtension();
        Object other$ignoreExtension = other.getIgnoreExtension();
        if (this$ignoreExtension == null ? other$ignoreExtension != null : !this$ignoreExtension.equals(other$ignoreExtension))
            return false;
        Object this$reOpen = this.getReOpen();
        Object other$reOpen = other.getReOpen();
        if (this$reOpen == null ? other$reOpen != null : !this$reOpen.equals(other$reOpen)) return false;
        Object this$readOnly = this.getReadOnly();
        Object other$readOnly = other.getReadOnly();
        if (this$readOnly == null ? other$readOnly != null : !this$readOnly.equals(other$readOnly)) return false;
        return true;
    }

    /**
     * A subclass that adds fields to equality overrides this to accept only its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof NavigationLocation;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result times 59 plus the field's hash, starting from 1, so
        // field order affects the value.
        int PRIME = 59;
        int result = 1;
        Object $file = this.getFile();
        result = result * PRIME + ($file == null ? 43 : $file.hashCode());
        long $lineNumber = this.getLineNumber();
        // A long is folded to an int by XOR-ing its upper 32 bits into the lower ones; for a line
        // number of 5 the upper half is 0, giving 5.
        result = result * PRIME + (int) ($lineNumber >>> 32 ^ $lineNumber);
        long $columnNumber = this.getColumnNumber();
        result = result * PRIME + (int) ($columnNumber >>> 32 ^ $columnNumber);
        // Booleans contribute 79 for true and 97 for false, so swapping flag values changes the
        // hash.
        result = result * PRIME + (this.isBreakLine() ? 79 : 97);
        result = result * PRIME + (this.isShowReplaceBox() ? 79 : 97);
        Object $searchedText = this.getSearchedText();
        result = result * PRIME + ($searchedText == null ? 43 : $searchedText.hashCode());
        Object $ignoreExtension = this.getIgnoreExtension();
        result = result * PRIME + ($ignoreExtension == null ? 43 : $ignoreExtension.hashCode());
        Object $reOpen = this.getReOpen();
        result = result * PRIME + ($reOpen == null ? 43 : $reOpen.hashCode());
        Object $readOnly = this.getReadOnly();
        result = result * PRIME + ($readOnly == null ? 43 : $readOnly.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "NavigationLocation(file=" + this.getFile() + ", lineNumber=" + this.getLineNumber() + ", columnNumber=" + this.getColumnNumber() + ", isBreakLine=" + this.isBreakLine() + ", showReplaceBox=" + this.isShowReplaceBox() + ", searchedText=" + this.getSearchedText() + ", ignoreExtension=" + this.getIgnoreExtension() + ", reOpen=" + this.getReOpen() + ", readOnly=" + this.getReadOnly() + ")";
    }
}
