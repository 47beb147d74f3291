/*
 * Describes one field by name, type, modifiers, line number and static and final markers. Each
 * marker is held twice: as a Boolean for callers and as a 1/0 Integer that is the only form
 * written to JSON. Each setter keeps the two forms matched. The modifiers value has only a setter,
 * so Jackson reads it through the annotated field.
 */
package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CoreJavaField {

    @JsonProperty("n")
    private String name;
    @JsonProperty("t")
    private String type;
    /**
     * Not written to JSON. After a read it is rebuilt from staticFlag by setStaticFlag.
     */
    @JsonIgnore
    private Boolean isStatic;
    @JsonProperty("s")
    private Integer staticFlag;
    @JsonProperty("m")
    private Integer modifiers;
    @JsonIgnore
    private Boolean isFinal;
    @JsonProperty("f")
    private Integer finalFlag;
    @JsonProperty("l")
    private Integer lineNumber;

    /**
     * Joins name and type with a colon, so "count" of type "int" gives "count:int". A null part
     * prints as "null".
     */
    @JsonIgnore
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(":").append(this.type);
        return sb.toString();
    }

    @JsonIgnore
    public Boolean isStatic() {
        return isStatic;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException before staticFlag changes.
     */
    @JsonIgnore
    public void setStatic(Boolean aStatic) {
        isStatic = aStatic;
        staticFlag = isStatic ? 1 : 0;
    }

    @JsonIgnore
    public Boolean isFinal() {
        return isFinal;
    }

    @JsonIgnore
    public void setFinal(Boolean aFinal) {
        isFinal = aFinal;
        finalFlag = isFinal ? 1 : 0;
    }

    @JsonProperty("f")
    public Integer getFinalFlag() {
        return finalFlag;
    }

    /**
     * Any value other than 1, such as 0 or 2, makes isFinal false. A null flag throws
     * NullPointerException on unboxing.
     */
    @JsonProperty("f")
    public void setFinalFlag(Integer finalFlag) {
        this.finalFlag = finalFlag;
        isFinal = finalFlag == 1;
    }

    @JsonProperty("s")
    public Integer getStaticFlag() {
        return staticFlag;
    }

    /**
     * Same rule as for the final marker: only 1 counts as static, and a null flag throws
     * NullPointerException on unboxing.
     */
    @JsonProperty("s")
    public void setStaticFlag(Integer staticFlag) {
        this.staticFlag = staticFlag;
        isStatic = staticFlag == 1;
    }

    @JsonProperty("n")
    public String getName() {
        return name;
    }

    @JsonProperty("t")
    public String getType() {
        return type;
    }

    @JsonProperty("l")
    public Integer getLineNumber() {
        return lineNumber;
    }

    @JsonProperty("l")
    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }

    @JsonProperty("m")
    public void setModifiers(Integer modifiers) {
        this.modifiers = modifiers;
    }

    @JsonProperty("n")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("t")
    public void setType(String type) {
        this.type = type;
    }
}
