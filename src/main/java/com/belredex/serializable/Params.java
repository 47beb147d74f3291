/*
 * Gathers into one flat class the params keys that several debugger messages use, so the same type
 * can be read from an incoming message and filled in for an outgoing one. Every field is a
 * reference or boxed type, so a key missing from the JSON stays null. Under NON_NULL only the
 * fields that were set are written, so an instance with just expression and callFrameId set
 * serializes to an object with those two keys alone. Unknown keys are skipped when reading, and
 * with no property-order annotation the key order on write is left to Jackson.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Params {

  /**
   * Explicitly null, unlike the empty lists in Result and ProjectSettings: a message without
   * callFrames leaves this null, so readers must check before iterating.
   */
  @JsonProperty("callFrames")
    public List<CallFrame> callFrames = null;
  @JsonProperty("reason")
    public String reason;
  /**
   * Stays null until the JSON carries the key; an empty JSON array instead yields an empty list,
   * so absence and emptiness can be told apart.
   */
  @JsonProperty("hitBreakpoints")
    public List<String> hitBreakpoints = null;
  @JsonProperty("scriptId")
    public String scriptId;
  @JsonProperty("url")
    public String url;
  /**
   * startLine through endColumn give a span; each is Integer, so an absent key leaves null rather
   * than 0.
   */
  @JsonProperty("startLine")
    public Integer startLine;
  @JsonProperty("startColumn")
    public Integer startColumn;
  @JsonProperty("endLine")
    public Integer endLine;
  @JsonProperty("endColumn")
    public Integer endColumn;
  /**
   * No range check is made; whatever integer the JSON carries, negative included, is stored as is.
   */
  @JsonProperty("executionContextId")
    public Integer executionContextId;
  @JsonProperty("hash")
    public String hash;
  /**
   * Nested object read by its own class; the ignoreUnknown setting on Params does not decide how
   * that class treats unknown keys.
   */
  @JsonProperty("executionContextAuxData")
    public ExecutionContextAuxData executionContextAuxData;
  /**
   * Boolean rather than boolean keeps three states, true, false and not sent; a primitive would
   * write false on every serialization even when nothing set it.
   */
  @JsonProperty("isLiveEdit")
    public Boolean isLiveEdit;
  @JsonProperty("sourceMapURL")
    public String sourceMapURL;
  @JsonProperty("hasSourceURL")
    public Boolean hasSourceURL;
  @JsonProperty("isModule")
    public Boolean isModule;
  @JsonProperty("length")
    public Integer length;
  /**
   * Read into a Location, so when written its keys come out as scriptId, lineNumber, columnNumber.
   */
  @JsonProperty("location")
    public Location location;
  @JsonProperty("objectId")
    public String objectId;
  /**
   * Separate from Result.breakpointId: reading a reply fills that field, and nothing in this class
   * copies it here.
   */
  @JsonProperty("breakpointId")
    public String breakpointId;
  @JsonProperty("expression")
    public String expression;
  @JsonProperty("callFrameId")
    public String callFrameId;
  /**
   * returnByValue and includeCommandLineAPI are boxed, so leaving them unset sends neither key
   * instead of sending false.
   */
  @JsonProperty("returnByValue")
    public Boolean returnByValue;
  @JsonProperty("includeCommandLineAPI")
    public Boolean includeCommandLineAPI;

  /**
   * Returns the field itself, so edits through the returned list change what is written later.
   */
  @JsonProperty("callFrames")
  public List<CallFrame> getCallFrames() {
    return callFrames;
  }

  /**
   * Stores the given reference as is; passing null removes the key from written output.
   */
  @JsonProperty("callFrames")
  public void setCallFrames(List<CallFrame> callFrames) {
    this.callFrames = callFrames;
  }

  @JsonProperty("reason")
  public String getReason() {
    return reason;
  }

  @JsonProperty("reason")
  public void setReason(String reason) {
    this.reason = reason;
  }

  @JsonProperty("hitBreakpoints")
  public List<String> getHitBreakpoints() {
    return hitBreakpoints;
  }

  @JsonProperty("hitBreakpoints")
  public void setHitBreakpoints(List<String> hitBreakpoints) {
    this.hitBreakpoints = hitBreakpoints;
  }

  @JsonProperty("scriptId")
  public String getScriptId() {
    return scriptId;
  }

  @JsonProperty("scriptId")
  public void setScriptId(String scriptId) {
    this.scriptId = scriptId;
  }

  @JsonProperty("url")
  public String getUrl() {
    return url;
  }

  @JsonProperty("url")
  public void setUrl(String url) {
    this.url = url;
  }

  @JsonProperty("startLine")
  public Integer getStartLine() {
    return startLine;
  }

  @JsonProperty("startLine")
  public void setStartLine(Integer startLine) {
    this.startLine = startLine;
  }

  @JsonProperty("startColumn")
  public Integer getStartColumn() {
    return startColumn;
  }

  @JsonProperty("startColumn")
  public void setStartColumn(Integer startColumn) {
    this.startColumn = startColumn;
  }

  @JsonProperty("endLine")
  public Integer getEndLine() {
    return endLine;
  }

  @JsonProperty("endLine")
  public void setEndLine(Integer endLine) {
    this.endLine = endLine;
  }

  @JsonProperty("endColumn")
  public Integer getEndColumn() {
    return endColumn;
  }

  @JsonProperty("endColumn")
  public void setEndColumn(Integer endColumn) {
    this.endColumn = endColumn;
  }

  @JsonProperty("executionContextId")
  public Integer getExecutionContextId() {
    return executionContextId;
  }

  @JsonProperty("executionContextId")
  public void setExecutionContextId(Integer executionContextId) {
    this.executionContextId = executionContextId;
  }

  @JsonProperty("hash")
  public String getHash() {
    return hash;
  }

  @JsonProperty("hash")
  public void setHash(String hash) {
    this.hash = hash;
  }

  @JsonProperty("executionContextAuxData")
  public ExecutionContextAuxData getExecutionContextAuxData() {
    return executionContextAuxData;
  }

  @JsonProperty("executionContextAuxData")
  public void setExecutionContextAuxData(ExecutionContextAuxData executionContextAuxData) {
    this.executionContextAuxData = executionContextAuxData;
  }

  @JsonProperty("isLiveEdit")
  public Boolean getIsLiveEdit() {
    return isLiveEdit;
  }

  @JsonProperty("isLiveEdit")
  public void setIsLiveEdit(Boolean isLiveEdit) {
    this.isLiveEdit = isLiveEdit;
  }

  @JsonProperty("sourceMapURL")
  public String getSourceMapURL() {
    return sourceMapURL;
  }

  @JsonProperty("sourceMapURL")
  public void setSourceMapURL(String sourceMapURL) {
    this.sourceMapURL = sourceMapURL;
  }

  @JsonProperty("hasSourceURL")
  public Boolean getHasSourceURL() {
    return hasSourceURL;
  }

  @JsonProperty("hasSourceURL")
  public void setHasSourceURL(Boolean hasSourceURL) {
    this.hasSourceURL = hasSourceURL;
  }

  @JsonProperty("isModule")
  public Boolean getIsModule() {
    return isModule;
  }

  @JsonProperty("isModule")
  public void setIsModule(Boolean isModule) {
    this.isModule = isModule;
  }

  @JsonProperty("length")
  public Integer getLength() {
    return length;
  }

  @JsonProperty("length")
  public void setLength(Integer length) {
    this.length = length;
  }

  @JsonProperty("location")
  public Location getLocation() {
    return location;
  }

  @JsonProperty("location")
  public void setLocation(Location location) {
    this.location = location;
  }

  @JsonProperty("objectId")
  public String getObjectId() {
    return objectId;
  }

  @JsonProperty("objectId")
  public void setObjectId(String objectId) {
    this.objectId = objectId;
  }

  @JsonProperty("breakpointId")
  public String getBreakpointId() {
    return breakpointId;
  }

  @JsonProperty("breakpointId")
  public void setBreakpointId(String breakpointId) {
    this.breakpointId = breakpointId;
  }

  @JsonProperty("expression")
  public String getExpression() {
    return expression;
  }

  @JsonProperty("expression")
  public void setExpression(String expression) {
    this.expression = expression;
  }

  @JsonProperty("callFrameId")
  public String getCallFrameId() {
    return callFrameId;
  }

  @JsonProperty("callFrameId")
  public void setCallFrameId(String callFrameId) {
    this.callFrameId = callFrameId;
  }

  @JsonProperty("returnByValue")
  public Boolean getReturnByValue() {
    return returnByValue;
  }

  @JsonProperty("returnByValue")
  public void setReturnByValue(Boolean returnByValue) {
    this.returnByValue = returnByValue;
  }

  @JsonProperty("includeCommandLineAPI")
  public Boolean getIncludeCommandLineAPI() {
    return includeCommandLineAPI;
  }

  @JsonProperty("includeCommandLineAPI")
  public void setIncludeCommandLineAPI(Boolean includeCommandLineAPI) {
    this.includeCommandLineAPI = includeCommandLineAPI;
  }

}
