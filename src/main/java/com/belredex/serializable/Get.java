/*
 * Holds four strings from one JSON object: a type, a class name, a description and an object id.
 * On write they appear in that key order, any null one is omitted, and unknown keys are skipped on
 * read.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "type",
    "className",
    "description",
    "objectId"
})
public class Get {

    // The values are stored exactly as given, with no check on their contents, so an empty string
    // is kept and written.
    @JsonProperty("type")
    public String type;
    @JsonProperty("className")
    public String className;
    @JsonProperty("description")
    public String description;
    // Often absent in the input; when it is null it is simply left out of the output.
    @JsonProperty("objectId")
    public String objectId;

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("className")
    public String getClassName() {
        return className;
    }

    @JsonProperty("className")
    public void setClassName(String className) {
        this.className = className;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("objectId")
    public String getObjectId() {
        return objectId;
    }

    @JsonProperty("objectId")
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

}
