/*
 * Wraps the single optional "isDefault" flag and writes it only when it is set.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "isDefault"
})
public class ExecutionContextAuxData {

    @JsonProperty("isDefault")
    public Boolean isDefault;

    // A Boolean wrapper, so a missing key stays null and is left out on write rather than turning
    // into false.
    @JsonProperty("isDefault")
    public Boolean isDefault() {
        return isDefault;
    }

    @JsonProperty("isDefault")
    public void setDefault(Boolean _default) {
        isDefault = _default;
    }

}
