/*
 * Maps one call frame from JSON: its id, function name, function start location, current location,
 * list of scopes and the receiver object. The order annotation fixes the key order on write, and
 * the NON_NULL rule drops any field that is still null. The fields are public and also have
 * annotated accessors, and both carry the same key.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "callFrameId",
    "functionName",
    "functionLocation",
    "location",
    "scopeChain",
    "this"
})
public class CallFrame {

    @JsonProperty("callFrameId")
    public String callFrameId;
    @JsonProperty("functionName")
    public String functionName;
    @JsonProperty("functionLocation")
    public FunctionLocation functionLocation;
    @JsonProperty("location")
    public Location location;
    // Starts null rather than empty, so a frame whose scope list was never read or set is written
    // without any "scopeChain" key.
    @JsonProperty("scopeChain")
    public List<ScopeChain> scopeChain = null;
    // The JSON key is "this", which cannot be a Java identifier, so the field and its accessors
    // use thisObject and the annotation maps it back to "this".
    @JsonProperty("this")
    public This thisObject;

    @JsonProperty("callFrameId")
    public String getCallFrameId() {
        return callFrameId;
    }

    @JsonProperty("callFrameId")
    public void setCallFrameId(String callFrameId) {
        this.callFrameId = callFrameId;
    }

    @JsonProperty("functionName")
    public String getFunctionName() {
        return functionName;
    }

    @JsonProperty("functionName")
    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    @JsonProperty("functionLocation")
    public FunctionLocation getFunctionLocation() {
        return functionLocation;
    }

    @JsonProperty("functionLocation")
    public void setFunctionLocation(FunctionLocation functionLocation) {
        this.functionLocation = functionLocation;
    }

    @JsonProperty("location")
    public Location getLocation() {
        return location;
    }

    @JsonProperty("location")
    public void setLocation(Location location) {
        this.location = location;
    }

    @JsonProperty("scopeChain")
    public List<ScopeChain> getScopeChain() {
        return scopeChain;
    }

    @JsonProperty("scopeChain")
    public void setScopeChain(List<ScopeChain> scopeChain) {
        this.scopeChain = scopeChain;
    }

    @JsonProperty("this")
    public This getThisObject() {
        return thisObject;
    }

    @JsonProperty("this")
    public void setThisObject(This thisObject) {
        this.thisObject = thisObject;
    }

}
