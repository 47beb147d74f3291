/*
 * Collects what is known about one Java type: its constructors, methods, fields, annotation
 * members, enum constants, variables, imports, name, package, source and archive paths, timestamp,
 * superclass and type code. Each value goes into JSON under a one-letter key. A builder fills the
 * collections with the add and put methods. resolveClassName then turns a short type name into a
 * qualified one, using this type's imports and package and the names returned by
 * ClassLookup.allClassNames().
 */
package com.belredex.serializable;

import com.belredex.classindex.ClassLookup;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ClassData {

    /**
     * Every collection starts empty, so the add and put methods work on a new instance. The
     * setters swap in whatever reference they are given, and if that is null, a later add throws
     * NullPointerException.
     */
    @JsonProperty("c")
    private List<CoreJavaConstructor> constructors = new ArrayList<>();
    @JsonProperty("m")
    private List<CoreJavaMethod> methods = new ArrayList<>();
    @JsonProperty("f")
    private List<CoreJavaField> fields = new ArrayList<>();
    @JsonProperty("a")
    private Map<String, String> annotationMembers = new HashMap<String, String>();
    @JsonProperty("e")
    private List<String> enumConstants = new ArrayList<>();
    @JsonProperty("v")
    private List<CoreJavaVar> variables = new ArrayList<CoreJavaVar>();
    @JsonProperty("i")
    private List<String> imports = new ArrayList<>();
    @JsonProperty("n")
    private String name;
    @JsonProperty("p")
    private String packageName;
    @JsonProperty("h")
    private String sourcePath;
    @JsonProperty("d")
    private Long lastModified;
    @JsonProperty("u")
    private String superClass;
    @JsonProperty("t")
    private Integer type;
    @JsonProperty("j")
    private String archivePath;

    /**
     * Appends without checking for duplicates, so adding the same method twice stores it twice.
     */
    @JsonIgnore
    public void addMethod(CoreJavaMethod method) {
        this.methods.add(method);
    }

    @JsonIgnore
    public void addConstructor(CoreJavaConstructor constructor) {
        this.constructors.add(constructor);
    }

    @JsonIgnore
    public void addField(CoreJavaField field) {
        this.fields.add(field);
    }

    /**
     * Follows HashMap rules: a repeated key overwrites the earlier value, and the order of entries
     * on write is not fixed.
     */
    @JsonIgnore
    public void putAnnotationMember(String key, String value) {
        this.annotationMembers.put(key, value);
    }

    @JsonIgnore
    public void addEnumConstant(String name) {
        this.enumConstants.add(name);
    }

    @JsonIgnore
    public void addVariable(CoreJavaVar var) {
        this.variables.add(var);
    }

    @JsonIgnore
    public void addImport(String imp) {
        this.imports.add(imp);
    }

    @JsonProperty("c")
    public List<CoreJavaConstructor> getConstructors() {
        return constructors;
    }

    @JsonProperty("c")
    public void setConstructors(List<CoreJavaConstructor> constructors) {
        this.constructors = constructors;
    }

    @JsonProperty("m")
    public List<CoreJavaMethod> getMethods() {
        return methods;
    }

    @JsonProperty("m")
    public void setMethods(List<CoreJavaMethod> methods) {
        this.methods = methods;
    }

    @JsonProperty("f")
    public List<CoreJavaField> getFields() {
        return fields;
    }

    @JsonProperty("f")
    public void setFields(List<CoreJavaField> fields) {
        this.fields = fields;
    }

    @JsonProperty("a")
    public Map<String, String> getAnnotationMembers() {
        return annotationMembers;
    }

    @JsonProperty("a")
    public void setAnnotationMembers(Map<String, String> annotationMembers) {
        this.annotationMembers = annotationMembers;
    }

    @JsonProperty("e")
    public List<String> getEnumConstants() {
        return enumConstants;
    }

    @JsonProperty("e")
    public void setEnumConstants(List<String> enumConstants) {
        this.enumConstants = enumConstants;
    }

    @JsonProperty("v")
    public List<CoreJavaVar> getVariables() {
        return variables;
    }

    @JsonProperty("v")
    public void setVariables(List<CoreJavaVar> variables) {
        this.variables = variables;
    }

    @JsonProperty("i")
    public List<String> getImports() {
        return imports;
    }

    @JsonProperty("i")
    public void setImports(List<String> imports) {
        this.imports = imports;
    }

    @JsonProperty("n")
    public String getName() {
        return name;
    }

    @JsonProperty("n")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("p")
    public String getPackageName() {
        return packageName;
    }

    @JsonProperty("p")
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @JsonProperty("h")
    public String getSourcePath() {
        return sourcePath;
    }

    @JsonProperty("h")
    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    @JsonProperty("d")
    public Long getLastModified() {
        return lastModified;
    }

    @JsonProperty("d")
    public void setLastModified(Long lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Returns "java.lang.Object" when no superclass was set. Jackson writes "u" through this
     * annotated getter, so that value appears in the output even when the field itself is null.
     */
    @JsonProperty("u")
    public String getSuperClass() {
        return superClass != null ? superClass : "java.lang.Object";
    }

    @JsonProperty("u")
    public void setSuperClass(String superClass) {
        this.superClass = superClass;
    }

    @JsonProperty("t")
    public Integer getType() {
        return type;
    }

    @JsonProperty("t")
    public void setType(Integer type) {
        this.type = type;
    }

    @JsonProperty("j")
    public String getArchivePath() {
        return archivePath;
    }

    @JsonProperty("j")
    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }

    /**
     * With package "com.x" and name "Foo" this gives "com.x.Foo". With a null package it gives the
     * bare name.
     */
    @JsonIgnore
    public String getFullName() {
        return packageName != null ? (packageName + "." + name) : name;
    }

    /**
     * Returns null for null input. Otherwise returns the first import entry ending in "." plus
     * the name. Failing that, it returns the name in the class's own package when that class is
     * known. Failing that, it scans every known class and returns the first match that starts
     * with an import entry. Failing that, it returns the last match found in the scan, or the
     * name unchanged.
     */
    @JsonIgnore
    public String resolveClassName(String classname) {
        if (classname == null) {
            return null;
        }
        // Drops the type arguments first, so "Map<String, Integer>" is looked up as "Map". Any
        // text after the first "<" is lost.
        if (classname.contains("<")) {
            classname = classname.split("<")[0].trim();
        }

        // first look by the imports
        for (String imp : getImports()) {
            // A match needs the dot as well. With the import "java.util.Map", the name "Map"
            // matches, but "ap" does not.
            if (imp.endsWith("." + classname)) {
                return imp;
            }
        }
        // then the class's own package, whose classes need no import
        if (ClassLookup.allClassNames().contains(getPackageName() + "." + classname)) {
            return getPackageName() + "." + classname;
        }

        String result = classname;
        // then look through all known class names, preferring one under a listed prefix
        for (String known : ClassLookup.allClassNames()) {
            for (String prefix : getImports()) {
                if (known.startsWith(prefix) && known.endsWith("." + classname)) {
                    return known;
                }
            }
            // Keeps being overwritten, so when no prefix matches, whichever matching name the
            // ClassLookup iteration yields last is the one returned.
            if (known.endsWith("." + classname)) {
                result = known;
            }
        }

        return result;

    }

}
