/*
 * Jackson data class for the "this" object of a call frame; only objectId is read, and unknown
 * fields are skipped.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "this" object of a call frame.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class This {

    /**
     * Left out of written JSON while null.
     */
    @JsonProperty("objectId")
    public String objectId;

    @JsonProperty("objectId")
    public String getObjectId() {
        return objectId;
    }

}
