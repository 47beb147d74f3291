/*
 * Holds one project's saved configuration as a single JSON document: paths, feature switches,
 * themes, open files, commands, run configurations and breakpoints grouped by file. Jackson reads
 * and writes the private fields through the annotated getters and setters, skipping unknown keys
 * and omitting null fields. The list and map fields start empty, so the add, remove and
 * breakpoint-line helpers work on a fresh instance or on one read from JSON that lacks those keys.
 * Breakpoints are stored as entries pairing a file path with a list of line numbers, which the
 * line helpers find by comparing file paths and then extend or shrink.
 */
package com.belredex.serializable;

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
public class ProjectSettings {

  @JsonProperty("name")
  private String name;
  @JsonProperty("path")
  private String path;
  /**
   * Starts as an empty list, as do the other list fields; if the JSON gives null for the key, the
   * setter stores null and the add and remove helpers then throw NullPointerException.
   */
  @JsonProperty("runConfigs")
  private List<RunConfig> runConfigs = new ArrayList<>();
  /**
   * addBreakpointLine creates a new entry only when no path matches, but entries added through
   * addBreakpoint or setBreakpoints are not checked, and every line helper acts on the first match
   * only.
   */
  @JsonProperty("breakpoints")
  private List<Breakpoint> breakpoints = new ArrayList<>();
  @JsonProperty("commands")
  private List<String > commands = new ArrayList<>();
  @JsonProperty("javaSourceLocation")
  private String javaSourceLocation;
  @JsonProperty("javaBinaryLocation")
  private String javaBinaryLocation;
  @JsonProperty("mavenRepoPath")
  private String mavenRepoPath;
  /**
   * Boolean switches like this one are boxed: absent in the JSON means null, not false, and
   * unboxing a null throws NullPointerException.
   */
  @JsonProperty("enableLogs")
  private Boolean enableLogs;
  @JsonProperty("reviewed")
  private Boolean reviewed;
  @JsonProperty("id")
  private String id;
  /**
   * Keys and values come straight from the JSON object; no method in this class reads or updates
   * the map itself.
   */
  @JsonProperty("lastIndexTimeMap")
  private Map<String, Long> lastIndexTimeMap = new HashMap<>();
  @JsonProperty("jdkPath")
  private String jdkPath;
  @JsonProperty("luceneLocation")
  private String luceneLocation;
  @JsonProperty("javaEnabled")
  private Boolean javaEnabled;
  @JsonProperty("javaScriptEnabled")
  private Boolean javaScriptEnabled;
  @JsonProperty("mavenEnabled")
  private Boolean mavenEnabled;
  @JsonProperty("mavenHome")
  private String mavenHome;
  @JsonProperty("compilerVersion")
  private Integer compilerVersion;
  @JsonProperty("sources")
  private List<String> sources = new ArrayList<>();
  @JsonProperty("ctrlKeyName")
  private String ctrlKeyName;
  @JsonProperty("ideTheme")
  private String ideTheme;
  @JsonProperty("editorTheme")
  private String editorTheme;
  @JsonProperty("openFiles") 
  private List<String> openFiles = new ArrayList<>();

  /**
   * Appends without checking for an existing copy, so adding the same command twice leaves two
   * copies, and one removeCommand call deletes only the first.
   */
  @JsonIgnore
  public void addCommand(String command) {
    commands.add(command);
  }

  @JsonIgnore
  public void addBreakpoint(Breakpoint breakpoint) {
    breakpoints.add(breakpoint);
  }

  @JsonIgnore
  public void addRunConfig(RunConfig config) {
    runConfigs.add(config);
  }

  /**
   * List.remove(Object) drops only the first equal element and does nothing when none matches.
   */
  @JsonIgnore
  public void removeCommand(String command) {
    commands.remove(command);
  }

  /**
   * Matches by Breakpoint.equals, so the argument must be equal to a stored entry, not merely
   * share its file path.
   */
  @JsonIgnore
  public void removeBreakpoint(Breakpoint breakpoint) {
   breakpoints.remove(breakpoint);
  }

  @JsonIgnore
  public void removeRunConfig(RunConfig config) {
    runConfigs.remove(config);
  }

  /**
   * Scans in list order and returns the line list of the first entry whose file path equals
   * filePath; with no match it returns a new empty list that is not stored, so adding to that list
   * changes nothing.
   */
  @JsonIgnore
  public List<Integer> getBreakpointLines(String filePath) {
    for(Breakpoint breakpoint : breakpoints) {
      if(breakpoint.getFilePath().equals(filePath)) {
        return breakpoint.getLineNumbers();
      }
    }
    return new ArrayList<>();
  }

  /**
   * Removes by value, not index: lineNumber is an Integer, so List.remove(Object) is chosen, and
   * with lines [12, 3] removing 3 leaves [12]. Only the first matching entry changes, only one
   * occurrence goes, and an entry left with no lines stays in the list.
   */
  @JsonIgnore
  public void removeBreakpointLine(String filePath, Integer lineNumber) {
    for (Breakpoint breakpoint : breakpoints) {
			if (breakpoint.getFilePath().equals(filePath)) {
        breakpoint.getLineNumbers().remove(lineNumber);
        break;
      }
    }
  }

  @JsonIgnore
  public void addBreakpointLine(String filePath, Integer lineNumber) {
    // 1. find corresponding breakpoint with file;
    for (Breakpoint breakpoint : breakpoints) {
      if (breakpoint.getFilePath().equals(filePath)) {
        breakpoint.getLineNumbers().add(lineNumber);
        return;
      } 
    }
    // 2. if we cant' find it, create a new Breakpoint Object for this file;
    Breakpoint breakpoint = new Breakpoint();
    breakpoint.setFilePath(filePath);;
    // A mutable ArrayList, so later add and remove calls on this entry's lines work.
    java.util.List list = new ArrayList<>();
    list.add(lineNumber);
    breakpoint.setLineNumbers(list);
    breakpoints.add(breakpoint);

  }

  @JsonProperty("name")
  public String getName() {
    return name;
  }

  @JsonProperty("name")
  public void setName(String name) {
    this.name = name;
  }

  @JsonProperty("path")
  public String getPath() {
    return path;
  }

  @JsonProperty("path")
  public void setPath(String path) {
    this.path = path;
  }

  /**
   * The collection getters hand back the stored object itself, so changes made through them are
   * saved with the settings.
   */
  @JsonProperty("runConfigs")
  public List<RunConfig> getRunConfigs() {
    return runConfigs;
  }

  /**
   * Replaces the list reference; the add and remove helpers then act on the new list.
   */
  @JsonProperty("runConfigs")
  public void setRunConfigs(List<RunConfig> runConfigs) {
    this.runConfigs = runConfigs;
  }

  @JsonProperty("breakpoints")
  public List<Breakpoint> getBreakpoints() {
    return breakpoints;
  }

  @JsonProperty("breakpoints")
  public void setBreakpoints(List<Breakpoint> breakpoints) {
    this.breakpoints = breakpoints;
  }

  @JsonProperty("commands")
  public List<String> getCommands() {
    return commands;
  }

  @JsonProperty("commands")
  public void setCommands(List<String> commands) {
    this.commands = commands;
  }

  @JsonProperty("javaSourceLocation")
  public String getJavaSourceLocation() {
    return javaSourceLocation;
  }

  @JsonProperty("javaSourceLocation")
  public void setJavaSourceLocation(String javaSourceLocation) {
    this.javaSourceLocation =  javaSourceLocation;
  }

  @JsonProperty("javaBinaryLocation")
  public String getJavaBinaryLocation() {
    return javaBinaryLocation;
  }

  @JsonProperty("javaBinaryLocation")
  public void setJavaBinaryLocation(String javaBinaryLocation) {
    this.javaBinaryLocation = javaBinaryLocation;
  }

  @JsonProperty("mavenRepoPath")
  public String getMavenRepoPath() {
    return mavenRepoPath;
  }

  @JsonProperty("mavenRepoPath")
  public void setMavenRepoPath(String mavenRepoPath) {
    this.mavenRepoPath = mavenRepoPath;
  }

  @JsonProperty("enableLogs")
  public Boolean getEnableLogs() {
    return enableLogs;
  }

  @JsonProperty("enableLogs")
  public void setEnableLogs(Boolean enableLogs) {
    this.enableLogs = enableLogs;
  }

  @JsonProperty("reviewed")
  public Boolean getReviewed() {
    return reviewed;
  }

  @JsonProperty("reviewed")
  public void setReviewed(Boolean reviewed) {
    this.reviewed = reviewed;
  }

  @JsonProperty("id")
  public String getId() {
    return id;
  }

  @JsonProperty("id")
  public void setId(String id) {
    this.id = id;
  }

  @JsonProperty("lastIndexTimeMap")
  public Map<String, Long> getLastIndexTimeMap() {
    return lastIndexTimeMap;
  }

  @JsonProperty("lastIndexTimeMap")
  public void setLastIndexTimeMap(Map<String, Long> lastIndexTimeMap) {
    this.lastIndexTimeMap = lastIndexTimeMap;
  }

  @JsonProperty("jdkPath")
  public String getJdkPath() {
    return jdkPath;
  }

  @JsonProperty("jdkPath")
  public void setJdkPath(String jdkPath) {
    this.jdkPath = jdkPath;
  }

  @JsonProperty("luceneLocation")
  public String getLuceneLocation() {
    return luceneLocation;
  }

  @JsonProperty("luceneLocation")
  public void setLuceneLocation(String luceneLocation) {
    this.luceneLocation = luceneLocation;
  }

  @JsonProperty("javaEnabled")
  public Boolean getJavaEnabled() {
    return javaEnabled;
  }

  @JsonProperty("javaEnabled")
  public void setJavaEnabled(Boolean javaEnabled) {
    this.javaEnabled = javaEnabled;
  }

  @JsonProperty("javaScriptEnabled")
  public Boolean getJavaScriptEnabled() {
    return javaScriptEnabled;
  }

  @JsonProperty("javaScriptEnabled")
  public void setJavaScriptEnabled(Boolean javaScriptEnabled) {
    this.javaScriptEnabled = javaScriptEnabled;
  }

  @JsonProperty("mavenEnabled")
  public Boolean getMavenEnabled() {
    return mavenEnabled;
  }

  @JsonProperty("mavenEnabled")
  public void setMavenEnabled(Boolean mavenEnabled) {
    this.mavenEnabled = mavenEnabled;
  }

  @JsonProperty("mavenHome")
  public String getMavenHome() {
    return mavenHome;
  }

  @JsonProperty("mavenHome")
  public void setMavenHome(String mavenHome) {
    this.mavenHome = mavenHome;
  }

  @JsonProperty("compilerVersion")
  public Integer getCompilerVersion() {
    return compilerVersion;
  }

  @JsonProperty("compilerVersion")
  public void setCompilerVersion(Integer compilerVersion) {
    this.compilerVersion = compilerVersion;
  }

  @JsonProperty("sources")
  public List<String> getSources() {
    return sources;
  }

  @JsonProperty("sources")
  public void setSources(List<String> sources) {
    this.sources = sources;
  }

  @JsonProperty("openFiles")
  public List<String> getOpenFiles() {
    return openFiles;
  }

  @JsonProperty("openFiles")
  public void setOpenFiles(List<String> openFiles) {
    this.openFiles = openFiles;
  }

  @JsonProperty("ctrlKeyName")
  public String getCtrlKeyName() {
    return ctrlKeyName;
  }

  @JsonProperty("ctrlKeyName")
  public void setCtrlKeyName(String ctrlKeyName) {
    this.ctrlKeyName = ctrlKeyName;
  }

  @JsonProperty("ideTheme")
  public String getIdeTheme() {
    return ideTheme;
  }

  @JsonProperty("ideTheme")
  public void setIdeTheme(String ideTheme) {
    this.ideTheme = ideTheme;
  }

  @JsonProperty("editorTheme")
  public String getEditorTheme() {
    return editorTheme;
  }

  @JsonProperty("editorTheme")
  public void setEditorTheme(String editorTheme) {
    this.editorTheme = editorTheme;
  }
}
