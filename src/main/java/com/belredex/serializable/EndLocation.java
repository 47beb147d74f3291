/*
 * Holds one script position: a script id plus a line number and a column number. It is written
 * with the keys in that order, and any null field is omitted.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "scriptId",
    "lineNumber",
    "columnNumber"
})
public class EndLocation {

    @JsonProperty("scriptId")
    public String scriptId;
    // Both numbers are boxed Integers, so a key missing from the input stays null and is left out
    // on write instead of appearing as 0.
    @JsonProperty("lineNumber")
    public Integer lineNumber;
    @JsonProperty("columnNumber")
    public Integer columnNumber;

    @JsonProperty("scriptId")
    public String getScriptId() {
        return scriptId;
    }

    @JsonProperty("scriptId")
    public void setScriptId(String scriptId) {
        this.scriptId = scriptId;
    }

    @JsonProperty("lineNumber")
    public Integer getLineNumber() {
        return lineNumber;
    }

    @JsonProperty("lineNumber")
    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    @JsonProperty("columnNumber")
    public Integer getColumnNumber() {
        return columnNumber;
    }

    @JsonProperty("columnNumber")
    public void setColumnNumber(Integer columnNumber) {
        this.columnNumber = columnNumber;
    }

}
