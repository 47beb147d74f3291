package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One scope of a call frame: its type ("local", "block", "closure", "global", ...) and the object
 * holding its variables.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ScopeChain {

    /**
     * The field and its getter carry the same JSON name, so Jackson treats them as one property
     * "type".
     */
    @JsonProperty("type")
    public String type;
    /**
     * Left untyped, so the scope's JSON object is read as nested maps, lists and scalars.
     */
    @JsonProperty("object")
    public Object object;

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("object")
    public Object getObject() {
        return object;
    }

}
