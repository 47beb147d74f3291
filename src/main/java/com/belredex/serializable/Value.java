/*
 * Jackson data class for one property value: five string fields, each with a getter of the same
 * JSON name. Unknown fields are skipped when reading, and null fields are left out when writing.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The value of a property. A number, boolean or string value is read into the String field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Value {

    @JsonProperty("type")
    public String type;
    @JsonProperty("value")
    public String value;
    @JsonProperty("className")
    public String className;
    @JsonProperty("description")
    public String description;
    @JsonProperty("objectId")
    public String objectId;

    /**
     * Each getter repeats its field's JSON name, so the field and the getter map to one key.
     */
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("value")
    public String getValue() {
        return value;
    }

    @JsonProperty("className")
    public String getClassName() {
        return className;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("objectId")
    public String getObjectId() {
        return objectId;
    }

}
