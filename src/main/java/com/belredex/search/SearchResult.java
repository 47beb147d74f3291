/*
 * A tree item for one search hit, shown either as the file's project-relative path or as a
 * numbered line. Equality and hash follow that mode, which lets ContentSearcher skip hits already
 * listed for the same file and line.
 */
package com.belredex.search;

import com.belredex.shortcuts.AppConstants;

import java.io.File;
import java.util.Objects;

import javafx.scene.control.TreeItem;

public class SearchResult extends TreeItem {
    private File file;
    private String content;
    private Integer lineNumber;
    private Boolean showFileOnly;
    /**
     * readOnly and textMatch change only through their setters and affect neither the display nor
     * equality.
     */
    private Boolean readOnly = false;
    private Boolean textMatch = true;

    public SearchResult(File file, String content, Integer lineNumber, Boolean showFileOnly) {
        this.file = file;
        this.content = content;
        this.lineNumber = lineNumber;
        this.showFileOnly = showFileOnly;

        // The tree value is fixed here, since nothing later changes the fields toString reads.
        this.setValue(toString());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (showFileOnly) {
            builder.append(file.getAbsolutePath().replace(AppConstants.selectedPath, ""));
        } else {
            builder.append(lineNumber).append(": ").append(content);
        }
        return builder.toString();
    }

    public File getFile() {
        return file;
    }

    public String getContent() {
        return content;
    }

    public Integer getLineNumber() {
        return lineNumber;
    }

    @Override
    public boolean equals(Object object) {
        // The receiver's mode decides: a file-only result equals any SearchResult for the same
        // file.
        if (showFileOnly) {
            boolean equal = false;
            if (object instanceof SearchResult) {
                equal = ((SearchResult) object).file.equals(this.file);
            }
            return equal;
        }

        boolean equal = false;
        if (object instanceof SearchResult) {
            SearchResult otherResult = ((SearchResult) object);

            equal = otherResult.file.equals(this.file) && Objects.equals(otherResult.lineNumber, this.lineNumber);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // The hash uses the same fields as equals in each mode.
        if (showFileOnly) {
            return Objects.hash(file);
        }
        return Objects.hash(file, lineNumber);
    }

    public void setReadOnly(Boolean readOnly) {
        this.readOnly = readOnly;
    }

    public Boolean getReadOnly() {
        return readOnly;
    }

    public void setTextMatch(Boolean textMatch) {
        this.textMatch = textMatch;
    }

    public Boolean getTextMatch() {
        return textMatch;
    }
}
