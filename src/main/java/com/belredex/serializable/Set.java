package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The setter of a property. The name hides java.util.Set inside this package.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Set {

    @JsonProperty("type")
    public String type;
    @JsonProperty("className")
    public String className;
    @JsonProperty("description")
    public String description;
    @JsonProperty("objectId")
    public String objectId;

}
