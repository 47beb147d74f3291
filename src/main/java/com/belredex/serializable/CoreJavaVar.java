/*
 * Records one variable by name, type, start index, end index and line number, written under the
 * keys i, o, 1, 2 and l. The constructor sets all five at once, and the setters can change any of
 * them afterwards.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CoreJavaVar {

    @JsonProperty("i")
    public String name;
    @JsonProperty("o")
    public String type;
    /**
     * Both indices are primitives, so they are always written, even when 0, because NON_NULL never
     * drops them.
     */
    @JsonProperty("1")
    public int startIndex;
    @JsonProperty("2")
    public int endIndex;
    @JsonProperty("l")
    public int lineNumber;

    /**
     * Takes every value up front, so an instance built here has no null numeric field. Only name
     * and type can be null.
     */
    public CoreJavaVar(String name, String type, int startIndex, int endIndex, int lineNumber) {
        this.name = name;
        this.type = type;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.lineNumber = lineNumber;
    }

    @JsonProperty("i")
    public String getName() {
        return name;
    }

    @JsonProperty("i")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("o")
    public String getType() {
        return type;
    }

    @JsonProperty("o")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("1")
    public int getStartIndex() {
        return startIndex;
    }

    @JsonProperty("1")
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    @JsonProperty("2")
    public int getEndIndex() {
        return endIndex;
    }

    @JsonProperty("2")
    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    @JsonProperty("l")
    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    /**
     * Boxes the stored primitive, so the result is never null and the "l" key is always written.
     */
    @JsonProperty("l")
    public Integer getLineNumber() {
        return lineNumber;
    }
}
