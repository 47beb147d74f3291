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
    private String command;
    // Working directory of the command.
    @JsonProperty("sourcePath")
    private String workingDir;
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
    private String remoteUrl;
    // JavaScript expression run on Stop.
    @JsonProperty("launchOptions")
    private String exitCommand;
    // Compile the project before running.
    @JsonProperty("buildBeforeRun")
    private Boolean buildBeforeRun;
    // TypeScript source map file.
    @JsonProperty("remoteRoot")
    private String typeScriptMapFile;
    // Use the TypeScript source map.
    @JsonProperty("localRoot")
    private Boolean typeScript;
    // Generated main JavaScript file of a TypeScript program.
    @JsonProperty("sourceMaps")
    private String typeScriptOutput;
    // Extra class path entries of a Java program.
    @JsonProperty("arguments")
    private String extraClassPath;

    /**
     * With NON_NULL, a configuration saved with a null name has no name key and reads back as
     * null.
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The JSON key is classPath even though the value is the command. Unknown keys are ignored on
     * read, so renaming the key would silently drop this field from existing saved configurations.
     */
    @JsonProperty("classPath")
    public String getCommand() {
        return command;
    }

    @JsonProperty("classPath")
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * The working directory is stored under the key sourcePath. Changing the key would silently
     * lose it from saved files, just as for classPath.
     */
    @JsonProperty("sourcePath")
    public String getWorkingDir() {
        return workingDir;
    }

    @JsonProperty("sourcePath")
    public void setWorkingDir(String workingDir) {
        this.workingDir = workingDir;
    }

    /**
     * The port is kept as a string with no range check on read, so a value such as "5005" must be
     * parsed and validated where it is used.
     */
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

    /**
     * This returns a Boolean that is null when the key was absent. Unboxing it directly throws
     * NullPointerException, so test it with Boolean.TRUE.equals.
     */
    @JsonProperty("remote")
    public Boolean isRemote() {
        return remote;
    }

    @JsonProperty("remote")
    public void setRemote(Boolean remote) {
        this.remote = remote;
    }

    /**
     * The remote URL is stored under the key remoteAddress. Keep that key, or saved values are
     * silently ignored.
     */
    @JsonProperty("remoteAddress")
    public String getRemoteUrl() {
        return remoteUrl;
    }

    @JsonProperty("remoteAddress")
    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    /**
     * The exit command is stored under the key launchOptions. Renaming the key drops it from
     * existing files without any error.
     */
    @JsonProperty("launchOptions")
    public String getExitCommand() {
        return exitCommand;
    }

    @JsonProperty("launchOptions")
    public void setExitCommand(String exitCommand) {
        this.exitCommand = exitCommand;
    }

    /**
     * This Boolean may be null when the key is missing. Treat null as not set rather than unboxing
     * it.
     */
    @JsonProperty("buildBeforeRun")
    public Boolean isBuildBeforeRun() {
        return buildBeforeRun;
    }

    @JsonProperty("buildBeforeRun")
    public void setBuildBeforeRun(Boolean buildBeforeRun) {
        this.buildBeforeRun = buildBeforeRun;
    }

    /**
     * The source map file path is stored under the key remoteRoot. Keep that key so saved files
     * keep loading it.
     */
    @JsonProperty("remoteRoot")
    public String getTypeScriptMapFile() {
        return typeScriptMapFile;
    }

    @JsonProperty("remoteRoot")
    public void setTypeScriptMapFile(String typeScriptMapFile) {
        this.typeScriptMapFile = typeScriptMapFile;
    }

    /**
     * The key localRoot holds this Boolean flag, not a path. A null value means the key was absent
     * and must not be unboxed.
     */
    @JsonProperty("localRoot")
    public Boolean isTypeScript() {
        return typeScript;
    }

    @JsonProperty("localRoot")
    public void setTypeScript(Boolean typeScript) {
        this.typeScript = typeScript;
    }

    /**
     * The generated output file is stored under the key sourceMaps. Renaming the key silently
     * loses it from saved configurations.
     */
    @JsonProperty("sourceMaps")
    public String getTypeScriptOutput() {
        return typeScriptOutput;
    }

    @JsonProperty("sourceMaps")
    public void setTypeScriptOutput(String typeScriptOutput) {
        this.typeScriptOutput = typeScriptOutput;
    }

    /**
     * The extra class path is stored under the key arguments. Unknown keys are ignored, so a
     * renamed key would read back as null.
     */
    @JsonProperty("arguments")
    public String getExtraClassPath() {
        return extraClassPath;
    }

    @JsonProperty("arguments")
    public void setExtraClassPath(String extraClassPath) {
        this.extraClassPath = extraClassPath;
    }
}
