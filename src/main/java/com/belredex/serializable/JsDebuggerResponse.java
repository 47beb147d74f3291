/*
 * Maps one JSON debugger message onto Java, which may carry method and params, or result and id,
 * and Jackson fills only the keys present. Unknown keys are skipped instead of failing the read.
 * Null members are left out when writing, and the keys that are written follow the order method,
 * params, result, id.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"method", "params", "result", "id"})
public class JsDebuggerResponse {

  @JsonProperty("method")
    public String method;
  @JsonProperty("params")
    public Params params;
  @JsonProperty("result")
    public Result result;
  @JsonProperty("id")
    public Integer id;

  @JsonProperty("method")
  public String getMethod() {
    return method;
  }

  @JsonProperty("method")
  public void setMethod(String method) {
    this.method = method;
  }

  @JsonProperty("params")
  public Params getParams() {
    return params;
  }

  @JsonProperty("params")
  public void setParams(Params params) {
    this.params = params;
  }

  @JsonProperty("result")
  public Result getResult() {
    return result;
  }

  @JsonProperty("result")
  public void setResult(Result result) {
    this.result = result;
  }

  @JsonProperty("id")
  public Integer getId() {
    return id;
  }

  @JsonProperty("id")
  public void setId(Integer id) {
    this.id = id;
  }

}
