/*
 * Reads the cursor position and a piece of the cursor's line from an editor page in a JavaFX
 * WebEngine, by running scripts against the page's global editor object. getTextRange calls
 * getCursorRow first, so the range is always taken from the row the cursor is on.
 */
package com.belredex.editor;

import javafx.scene.web.WebEngine;

public class EditorTextAccessor {

    private WebEngine webEngine;

    public EditorTextAccessor(WebEngine webEngine) {
        this.webEngine = webEngine;
    }

    /**
     * The script result is parsed through its string form, so it works whether the engine returns
     * the number as an Integer or a Double. For example, 7.0 becomes 7.
     */
    public Integer getCursorColumn() {
        Object column = webEngine.executeScript("editor.getCursorPosition().column;");
        return  Double.valueOf(column.toString()).intValue();
    }

    public Integer getCursorRow() {
        Object row = webEngine.executeScript("editor.getCursorPosition().row;");
        return  Double.valueOf(row.toString()).intValue();
    }

    /**
     * The end column is startColumn + length on the same row. For example, start 4 and length 3
     * read columns 4 up to 7 of the cursor's row.
     */
    public String getTextRange(Integer startColumn, Integer length) {
        Integer row = getCursorRow();
        Object textRange = webEngine.executeScript("editor.session.doc.getTextRange({" +
                "start:{column: " + startColumn + ", " +
                "row: " + row + "}, " +
                "end: {column: " + (startColumn + length) + ", " +
                "row: " + row + "}});");
        return textRange.toString();
    }

}
