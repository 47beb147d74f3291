/*
 * Describes one method by name, return type, modifiers, line number, an ordered map from parameter
 * name to type, and static and final markers. Each marker is held both as a Boolean for callers
 * and as a 1/0 Integer written under "s" or "f". The Boolean is never written, so after a read it
 * exists only because the flag setters rebuild it. The parameter map and the modifiers have no
 * getters and travel through their annotated fields.
 */
package com.belredex.serializable;

import com.belredex.shortcuts.CoreUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CoreJavaMethod {

    @JsonProperty("n")
    private String name;
    @JsonProperty("r")
    private String returnType;
    /**
     * Excluded from JSON and kept equal to staticFlag by setStatic and setStaticFlag. Assigning
     * the field directly would let the two forms drift apart.
     */
    @JsonIgnore
    private Boolean isStatic;
    @JsonProperty("s")
    private Integer staticFlag;
    /**
     * Has a setter but no getter, so it is written from the annotated private field.
     */
    @JsonProperty("m")
    private Integer modifiers;
    @JsonIgnore
    private Boolean isFinal;
    @JsonProperty("f")
    private Integer finalFlag;
    /**
     * Maps parameter name to type in declaration order. Overloads are separate objects, but a
     * repeated parameter name within one method overwrites the earlier entry.
     */
    @JsonProperty("p")
    private Map<String, String> parameters = new LinkedHashMap<>();
    @JsonProperty("l")
    private Integer lineNumber;

    @JsonIgnore
    public void addParameter(String name, String type) {
        parameters.put(name, type);
    }

    /**
     * Builds the name, then "(", then one "type key" piece per entry in declaration order, then
     * "):" and the return type. Each key goes through CoreUtils.getSimpleName. A method "size"
     * with no parameters and return type "int" gives "size():int", and a null return type ends the
     * string with ":null".
     */
    @JsonIgnore
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(name).append("(");
        List<String> params = new ArrayList<>();
        for (Map.Entry<String, String> e : parameters.entrySet()) {
            params.add(e.getValue() + " " + CoreUtils.getSimpleName(e.getKey()));
        }
        sb.append(String.join(", ", params));
        sb.append(")").append(":").append(this.returnType);
        return sb.toString();
    }

    @JsonIgnore
    public Boolean isStatic() {
        return isStatic;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException and staticFlag is left
     * unchanged.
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
     * Only the value 1 gives true. For example, 0 or 5 both make isFinal false, and null throws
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
     * Called by Jackson on read, which is how isStatic gets its value after deserialization. A
     * value of 1 means true and anything else false.
     */
    @JsonProperty("s")
    public void setStaticFlag(Integer staticFlag) {
        this.staticFlag = staticFlag;
        isStatic = staticFlag == 1;
    }

    @JsonProperty("n")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("r")
    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    @JsonProperty("n")
    public String getName() {
        return name;
    }

    @JsonProperty("r")
    public String getReturnType() {
        return returnType;
    }

    @JsonProperty("l")
    public Integer getLineNumber() {
        return lineNumber;
    }

    @JsonProperty("m")
    public void setModifiers(Integer modifiers) {
        this.modifiers = modifiers;
    }

    @JsonProperty("l")
    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }
}
