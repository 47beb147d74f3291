/*
 * Holds a position in a script as a script id plus line and column, nested under the location key
 * of Params. Unknown keys are ignored, null members are omitted, and keys are written as scriptId,
 * lineNumber, columnNumber.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"scriptId", "lineNumber", "columnNumber"})
public class Location {

  @JsonProperty("scriptId")
    public String scriptId;
  // Boxed so a missing line or column stays null and is omitted on write, rather than becoming 0
  // and being sent.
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
