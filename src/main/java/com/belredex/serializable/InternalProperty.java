/*
 * Fixes the key order on write as "name" then "value", and omits either key when it is null.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Name and value pair. The value is held as InternalPropertyValue, and unknown keys are ignored on
 * read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "name",
    "value"
})
public class InternalProperty {

    @JsonProperty("name")
    public String name;
    // Read as a nested object bound through InternalPropertyValue's own mapping, so a JSON value
    // that is not an object cannot be held here as plain text.
    @JsonProperty("value")
    public InternalPropertyValue value;

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("value")
    public InternalPropertyValue getValue() {
        return value;
    }

    @JsonProperty("value")
    public void setValue(InternalPropertyValue value) {
        this.value = value;
    }
}
