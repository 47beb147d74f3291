/*
 * Holds one outgoing or incoming request as an integer id, a method name string and a Params
 * object. The Java names differ from the JSON keys "id", "method" and "params", and the
 * annotations bind each pair.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JsDebuggerRequest {

    @JsonProperty("id")
    private Integer requestId;
    @JsonProperty("method")
    private String methodName;
    /**
     * Left out of the output when null, so a request with no parameters is written with only "id"
     * and "method".
     */
    @JsonProperty("params")
    private Params requestParams;

    @JsonProperty("id")
    public Integer getRequestId() {
        return requestId;
    }

    @JsonProperty("id")
    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    @JsonProperty("method")
    public String getMethodName() {
        return methodName;
    }

    @JsonProperty("method")
    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    @JsonProperty("params")
    public Params getRequestParams() {
        return requestParams;
    }

    @JsonProperty("params")
    public void setRequestParams(Params requestParams) {
        this.requestParams = requestParams;
    }

}
