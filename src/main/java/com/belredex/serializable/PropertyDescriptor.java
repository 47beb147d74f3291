/*
 * Describes one property of a remote object: its name, its value, the flags writable,
 * configurable, enumerable and isOwn, get and set entries, and a symbol. Result holds a list of
 * these under its result key, so each array element read from a reply becomes one instance.
 * Unknown keys are ignored, null members are omitted, and keys are written in the listed order.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"name", "value", "writable", "configurable", "enumerable", "isOwn", "get", "set", "symbol"})
public class PropertyDescriptor {

  @JsonProperty("name")
    public String name;
  @JsonProperty("value")
    public Value value;
  // The four flags are Boolean, so a descriptor that omits one keeps null, which differs from
  // false; callers unboxing them must check for null first.
  @JsonProperty("writable")
    public Boolean writable;
  @JsonProperty("configurable")
    public Boolean configurable;
  @JsonProperty("enumerable")
    public Boolean enumerable;
  @JsonProperty("isOwn")
    public Boolean isOwn;
  // Get and Set are types from this package; Set here is not java.util.Set, which this file does
  // not import.
  @JsonProperty("get")
    public Get get;
  @JsonProperty("set")
    public Set set;
  @JsonProperty("symbol")
    public Symbol symbol;

  @JsonProperty("name")
  public String getName() {
    return name;
  }

  @JsonProperty("name")
  public void setName(String name) {
    this.name = name;
  }

  @JsonProperty("value")
  public Value getValue() {
    return value;
  }

  @JsonProperty("value")
  public void setValue(Value value) {
    this.value = value;
  }

  @JsonProperty("writable")
  public Boolean getWritable() {
    return writable;
  }

  @JsonProperty("writable")
  public void setWritable(Boolean writable) {
    this.writable = writable;
  }

  @JsonProperty("configurable")
  public Boolean getConfigurable() {
    return configurable;
  }

  @JsonProperty("configurable")
  public void setConfigurable(Boolean configurable) {
    this.configurable = configurable;
  }

  @JsonProperty("enumerable")
  public Boolean getEnumerable() {
    return enumerable;
  }

  @JsonProperty("enumerable")
  public void setEnumerable(Boolean enumerable) {
    this.enumerable = enumerable;
  }

  @JsonProperty("isOwn")
  public Boolean getIsOwn() {
    return isOwn;
  }

  @JsonProperty("isOwn")
  public void setIsOwn(Boolean isOwn) {
    this.isOwn = isOwn;
  }

  @JsonProperty("get")
  public Get getGet() {
    return get;
  }

  @JsonProperty("get")
  public void setGet(Get get) {
    this.get = get;
  }

  @JsonProperty("set")
  public Set getSet() {
    return set;
  }

  @JsonProperty("set")
  public void setSet(Set set) {
    this.set = set;
  }

  @JsonProperty("symbol")
  public Symbol getSymbol() {
    return symbol;
  }

  @JsonProperty("symbol")
  public void setSymbol(Symbol symbol) {
    this.symbol = symbol;
  }

}
