package com.belredex.serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson bean for one saved run or debug configuration, kept in ProjectSettings.runConfigs.
 * Unknown JSON keys are dropped on read, and null fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RunConfig {

    // Name shown in the run configuration lists.
    @JsonProperty("name")
    private String name;
    // Command that starts the program (java ... or node ...).
    @JsonProperty("classPath")
    private String classPath;
    // Working directory of the command.
    @JsonProperty("sourcePath")
    private String sourcePath;
    // JDWP port for Java debugging.
    @JsonProperty("port")
    private String port;
    // "java" or "js".
    @JsonProperty("language")
    private String language;
    // Attach to a running process instead of starting one.
    @JsonProperty("remote")
    private Boolean remote;
    // WebSocket URL of a remote JavaScript debugger.
    @JsonProperty("remoteAddress")
    private String remoteAddress;
    // JavaScript expression run on Stop.
    @JsonProperty("launchOptions")
    private String launchOptions;
    // Compile the project before running.
    @JsonProperty("buildBeforeRun")
    private Boolean buildBeforeRun;
    // TypeScript source map file.
    @JsonProperty("remoteRoot")
    private String remoteRoot;
    // Use the TypeScript source map.
    @JsonProperty("localRoot")
    private Boolean localRoot;
    // Generated main JavaScript file of a TypeScript program.
    @JsonProperty("sourceMaps")
    private String sourceMaps;
    // Extra class path entries of a Java program.
    @JsonProperty("arguments")
    private String arguments;

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("classPath")
    public String getClassPath() {
        return classPath;
    }

    @JsonProperty("classPath")
    public void setClassPath(String classPath) {
        this.classPath = classPath;
    }

    @JsonProperty("sourcePath")
    public String getSourcePath() {
        return sourcePath;
    }

    @JsonProperty("sourcePath")
    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    @JsonProperty("port")
    public String getPort() {
        return port;
    }

    @JsonProperty("port")
    public void setPort(String port) {
        this.port = port;
    }

    @JsonProperty("language")
    public String getLanguage() {
        return language;
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        this.language = language;
    }

    @JsonProperty("remote")
    public Boolean isRemote() {
        return remote;
    }

    @JsonProperty("remote")
    public void setRemote(Boolean remote) {
        this.remote = remote;
    }

    @JsonProperty("remoteAddress")
    public String getRemoteAddress() {
        return remoteAddress;
    }

    @JsonProperty("remoteAddress")
    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    @JsonProperty("launchOptions")
    public String getLaunchOptions() {
        return launchOptions;
    }

    @JsonProperty("launchOptions")
    public void setLaunchOptions(String launchOptions) {
        this.launchOptions = launchOptions;
    }

    @JsonProperty("buildBeforeRun")
    public Boolean isBuildBeforeRun() {
        return buildBeforeRun;
    }

    @JsonProperty("buildBeforeRun")
    public void setBuildBeforeRun(Boolean buildBeforeRun) {
        this.buildBeforeRun = buildBeforeRun;
    }

    @JsonProperty("remoteRoot")
    public String getRemoteRoot() {
        return remoteRoot;
    }

    @JsonProperty("remoteRoot")
    public void setRemoteRoot(String remoteRoot) {
        this.remoteRoot = remoteRoot;
    }

    @JsonProperty("localRoot")
    public Boolean getLocalRoot() {
        return localRoot;
    }

    @JsonProperty("localRoot")
    public void setLocalRoot(Boolean localRoot) {
        this.localRoot = localRoot;
    }

    @JsonProperty("sourceMaps")
    public String getSourceMaps() {
        return sourceMaps;
    }

    @JsonProperty("sourceMaps")
    public void setSourceMaps(String sourceMaps) {
        this.sourceMaps = sourceMaps;
    }

    @JsonProperty("arguments")
    public String getArguments() {
        return arguments;
    }

    @JsonProperty("arguments")
    public void setArguments(String arguments) {
        this.arguments = arguments;
    }
}
