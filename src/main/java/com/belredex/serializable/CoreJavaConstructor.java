/*
 * Describes one constructor as a name, an ordered map from parameter name to type and a line
 * number, each under a one-letter key. The map has no accessor, so Jackson reads and writes it
 * through the annotated private field.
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
public class CoreJavaConstructor {

    @JsonProperty("n")
    private String name;
    /**
     * Maps parameter name to type in declaration order. A repeated name overwrites the earlier
     * entry.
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
     * Builds the name, then "(", then one "type key" piece per map entry joined by ", ", then ")".
     * Each key is passed through CoreUtils.getSimpleName. With no parameters, the name "Foo" gives
     * "Foo()", and a null name prints as "null".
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
        sb.append(")");
        return sb.toString();
    }

    @JsonProperty("n")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("n")
    public String getName() {
        return name;
    }

    @JsonProperty("l")
    public Integer getLineNumber() {
        return lineNumber;
    }

    @JsonProperty("l")
    public void setLineNumber(Integer lineNumber) {
        this.lineNumber = lineNumber;
    }
}
