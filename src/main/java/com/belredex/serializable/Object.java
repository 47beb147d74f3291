/*
 * Describes one remote value as type, class name, description text and object id. Unknown keys are
 * ignored, nulls are left out, and keys are written in that order.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Because this class sits in this package, the simple name Object anywhere in
 * com.belredex.serializable refers to it and not to java.lang.Object, so code here that means the
 * root type must write java.lang.Object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"type", "className", "description", "objectId"})
public class Object {

  @JsonProperty("type")
    public String type;
  @JsonProperty("className")
    public String className;
  @JsonProperty("description")
    public String description;
  // Kept as a plain string, the same type as Params.objectId, so a value read here can be assigned
  // there unchanged.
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
