/*
 * Holds one file path and the line numbers attached to it as a Jackson-mapped bean. Unknown JSON
 * keys are skipped on read, and null fields are left out on write.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Breakpoint {

    @JsonProperty("filePath")
    private String filePath;
    /**
     * Starts as an empty mutable list, so callers can append without a null check until
     * setLineNumbers replaces the reference, possibly with null.
     */
    @JsonProperty("lineNumbers")
    private List<Integer> lineNumbers = new ArrayList<Integer>();

    @JsonProperty("filePath")
    public String getFilePath() {
        return filePath;
    }

    @JsonProperty("filePath")
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @JsonProperty("lineNumbers")
    public List<Integer> getLineNumbers() {
        return lineNumbers;
    }

    @JsonProperty("lineNumbers")
    public void setLineNumbers(List<Integer> lineNumbers) {
        this.lineNumbers = lineNumbers;
    }

}
