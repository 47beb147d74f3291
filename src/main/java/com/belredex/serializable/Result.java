/*
 * Holds the result part of a reply: the list of property descriptors read from its nested result
 * array, plus the breakpoint id that some replies carry.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"result"})
public class Result {

  // Java name entries, JSON key result; it starts empty, so a reply without the key yields an
  // empty list, and that empty list is still written because NON_NULL omits only nulls.
  @JsonProperty("result")
    public List<PropertyDescriptor> entries = new ArrayList<>();
  // Set in the reply to Debugger.setBreakpoint: the id to remove that breakpoint by.
  @JsonProperty("breakpointId")
    public String breakpointId;

  @JsonProperty("result")
  public List<PropertyDescriptor> getEntries() {
    return entries;
  }

  @JsonProperty("result")
  public void setEntries(List<PropertyDescriptor> entries) {
    this.entries = entries;
  }

  // There is no setter, so Jackson fills the public field directly when reading.
  @JsonProperty("breakpointId")
  public String getBreakpointId() {
    return breakpointId;
  }

}
