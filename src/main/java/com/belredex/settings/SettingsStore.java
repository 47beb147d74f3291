/*
 * Keeps one ProjectSettings per project, keyed by the project root path, and persists the whole
 * map as pretty-printed JSON in the settings file. loadSettings replaces the map from disk, and
 * addProject then picks the active project, either building defaults through initProjectSettings
 * or adopting the stored entry. Most setters change currentSettings and then call saveSettings,
 * which puts currentSettings back under AppConstants.selectedPath, rewrites the file and calls
 * refresh to rebuild the run-config combo boxes on the JavaFX thread. AppConstants.selectedPath
 * and currentSettings must name the same project, because every save keys the active settings by
 * that path; addProject sets both together.
 */
package com.belredex.settings;

import com.belredex.EditorControllerHelper;
import com.belredex.build.Dependencies;
import com.belredex.classindex.MetaDataLoader;
import com.belredex.debug.DebuggerTab;
import com.belredex.serializable.Breakpoint;
import com.belredex.serializable.ProjectSettings;
import com.belredex.serializable.RunConfig;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.FileUtils;
import com.belredex.shortcuts.Log;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javafx.application.Platform;
import javafx.scene.control.ComboBox;

import org.apache.lucene.store.BaseDirectory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.store.RAMDirectory;

public class SettingsStore {

    /**
     * All known projects, keyed by root path. loadSettings replaces the whole map, and every save
     * serializes all of it, not just the active project.
     */
    private HashMap<String,ProjectSettings> projectSettingsMap = new HashMap<>();
    /**
     * Settings of the active project; starts as a fresh ProjectSettings, so getters called before
     * addProject read an empty object.
     */
    private ProjectSettings currentSettings = new ProjectSettings();
    /**
     * Used by refresh to reach the run-config combo boxes; the debugger tabs are reached through
     * CoreUtils.ide instead.
     */
    private EditorControllerHelper ide;

    public SettingsStore(EditorControllerHelper ide) {
        this.ide = ide;
    }

    /**
     * Builds defaults by probing folders under AppConstants.selectedPath, not the path argument,
     * so addProject sets selectedPath before calling this. Example: if <root>/target/classes
     * exists it becomes the binary location, otherwise <root>/bin is used even if absent; sources
     * try src/main/java, then src, then the root itself; the Maven repository is ~/.m2/repository
     * if present, otherwise the user home.
     */
    private void initProjectSettings(String path, String title) {
        ProjectSettings settings = new ProjectSettings();
        settings.setName(title);
        settings.setPath(path);
        String binDirectory = AppConstants.selectedPath + File.separator + "bin";
        File projectBuild = new File(AppConstants.selectedPath + File.separator + "target" + File.separator + "classes");
        if (projectBuild.exists()) {
            binDirectory = AppConstants.selectedPath + File.separator + "target" + File.separator + "classes";
        }
        settings.setJavaBinaryLocation(binDirectory);
        settings.setEnableLogs(true);
        settings.setReviewed(false);
        String srcDirectory = AppConstants.selectedPath;
        projectBuild = new File(AppConstants.selectedPath + File.separator + "src" + File.separator + "main" + File.separator + "java");
        if (projectBuild.exists()) {
            srcDirectory = AppConstants.selectedPath + File.separator + "src" + File.separator + "main" + File.separator + "java";
        } else {
            projectBuild = new File(AppConstants.selectedPath + File.separator + "src");
            if (projectBuild.exists()) {
                srcDirectory = AppConstants.selectedPath + File.separator + "src";
            }
        }
        settings.setJavaSourceLocation(srcDirectory);

        String mavenRepo = System.getProperty("user.home");
        File m2Repo = new File(System.getProperty("user.home") + File.separator + ".m2" + File.separator + "repository");
        if (m2Repo.exists()) {
            mavenRepo = System.getProperty("user.home") + File.separator + ".m2" + File.separator + "repository";
        }
        settings.setMavenRepoPath(mavenRepo);

        // Each new project gets a random UUID, returned later by getProjectId.
        settings.setId(UUID.randomUUID().toString());
        // Maven and JDK homes come from the MAVEN_HOME and JAVA_HOME entries of this map; a
        // missing entry leaves the setting null.
        Map mavenVersionMap = Dependencies.getMavenVersion();
        settings.setMavenHome((String) mavenVersionMap.get("MAVEN_HOME"));
        settings.setJdkPath((String) mavenVersionMap.get("JAVA_HOME"));

        // New projects index in memory; setStorageLocation compares this value case-insensitively
        // against "RAM".
        settings.setLuceneLocation("RAM");
        
        // Set default key binding depending on the operating system
        if(System.getProperty("os.name").toLowerCase().contains("mac")) {
        	settings.setCtrlKeyName("Command");	
        } else {
        	settings.setCtrlKeyName("Control");
        }

        settings.setJavaEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setMavenEnabled(false);
        settings.setIdeTheme("Default");
        settings.setEditorTheme("Dawn");
        settings.setCompilerVersion(AppConstants.DEFAULT_VERSION);
        
        // The new object becomes current before saving, because saveSettings stores
        // currentSettings under selectedPath, which equals path when called from addProject.
        currentSettings = settings;
        projectSettingsMap.put(path, settings);
        saveSettings();
    }

	/**
	 * Writes the map directly instead of through saveSettings, which would first put
	 * currentSettings back under selectedPath; no refresh follows. Write errors are logged, not
	 * thrown.
	 */
	public void removeProject(String path) {
		projectSettingsMap.remove(path);
		try {
            ObjectMapper mapper = CoreUtils.getObjectMapper();
            String json = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(projectSettingsMap);
            FileUtils.writeFile(new File(AppConstants.getSettingsPath()), json);
        } catch(Exception e) {
            Log.logException(e);
        }
	}

	/**
	 * Maps each project path to its display name; returns an empty map when no projects are
	 * stored.
	 */
	public HashMap<String, String> getProjectList() {
		HashMap<String, String> projectNames = new HashMap<>();
		if(this.projectSettingsMap!=null) {
			for(Map.Entry<String, ProjectSettings> entry:this.projectSettingsMap.entrySet()){
                ProjectSettings settings = entry.getValue();
                projectNames.put(entry.getKey(), settings.getName());
			}
		}
		return projectNames;
	}
	
    /**
     * Returns true only when the file parses to a non-null map; a missing file (logged at debug
     * level), a file holding JSON null, or any other error returns false and keeps the previous
     * map. currentSettings is left unchanged, so addProject must follow to select a project.
     */
    public boolean loadSettings() {
        try {
            byte[] byteBuffer = Files.readAllBytes(Paths.get(new File(AppConstants.getSettingsPath()).getPath()));
            // Decodes the bytes with the platform default charset.
            String serializedSettings = new String(byteBuffer);
            ObjectMapper mapper = CoreUtils.getObjectMapper();
            // SettingsTypeRef carries the full generic type, so Jackson builds ProjectSettings
            // values instead of plain maps.
            HashMap<String,ProjectSettings> settingsMap = mapper.readValue(serializedSettings, new SettingsTypeRef(this));
            if(settingsMap == null) {
                return false;
            }
            this.projectSettingsMap = settingsMap;
            refresh();
            return true;
        } catch(NoSuchFileException e) {
            Log.debug("Settings file is not present.");
            return false;
        }
        catch(Exception e) {
            Log.logException(e);
            return false;
        }
    } 

	/**
	 * Returns false without saving when a config with this name exists and overwrite is false.
	 * Otherwise a new RunConfig is built from the arguments; it replaces the existing one at the
	 * same list position, or is appended, and the settings are saved.
	 */
	public boolean saveRunConfig(String name, String command, String workingDir, String port, String language, Boolean overwrite, Boolean isRemote, String remoteUrl, String exitCommand, Boolean compile, String typeScriptMapFile, Boolean isTypeScript, String typeScriptOutput, String classPath) {
        Boolean success = true;

        RunConfig existing =  getRunConfig(name);
        if (!overwrite && existing!=  null){
            success = false;
            return success;
        } else {
        	RunConfig runConfig = new RunConfig();
	        runConfig.setCommand(command);
	        runConfig.setPort(port);
	        runConfig.setName(name);
	        runConfig.setWorkingDir(workingDir);
	        runConfig.setLanguage(language);
	        runConfig.setRemote(isRemote);
	        runConfig.setRemoteUrl(remoteUrl);
	        runConfig.setExitCommand(exitCommand);
	        runConfig.setTypeScript(isTypeScript);
	        runConfig.setTypeScriptOutput(typeScriptOutput);
			runConfig.setBuildBeforeRun(compile);
            runConfig.setExtraClassPath(classPath);
            runConfig.setTypeScriptMapFile(typeScriptMapFile);
            if(existing!=  null){
                // Replacing at the old index keeps the combo box order, and so the selected index
                // that refresh restores, unchanged.
                currentSettings.getRunConfigs().set(currentSettings.getRunConfigs().indexOf(existing), runConfig);
            } else {
                currentSettings.getRunConfigs().add(runConfig);
            }
	    }

        saveSettings();
        return success;
    }

    /**
     * Returns the first config whose name matches exactly (case-sensitive), or null when none
     * does.
     */
    public RunConfig getRunConfig(String name) {
        for(RunConfig runConfig: currentSettings.getRunConfigs()) {
            if(runConfig.getName().equals(name)) {
                return runConfig;
            }
        }
        return null;
    }

    public List<RunConfig> getRunConfigs() {
        return currentSettings.getRunConfigs();
    }

    /**
     * Records the line, tells running debug sessions, then persists.
     */
    public void addBreakpoint(String absolutePath, Integer breakpointLine) {
        currentSettings.addBreakpointLine(absolutePath, breakpointLine);
        // Running debug sessions are told of the change through notifyBreakpointAdded / notifyBreakpointRemoved.
        CoreUtils.ide.notifyBreakpointAdded(breakpointLine, absolutePath);
        saveSettings();
    }

    public void removeBreakpoint(String absolutePath, Integer breakpointLine) {
        currentSettings.removeBreakpointLine(absolutePath, breakpointLine);
        CoreUtils.ide.notifyBreakpointRemoved(breakpointLine, absolutePath);
        saveSettings();
    }

    public List<Integer> getBreakpoints(String absolutePath) {
        return currentSettings.getBreakpointLines(absolutePath);
    }

    public List<Breakpoint> getBreakpoints() {
        return currentSettings.getBreakpoints();
    }

    public void addHistoryCommand(String absolutePath) {
        currentSettings.addCommand(absolutePath);
        saveSettings();
    }

    public void removeHistoryCommand(String absolutePath) {
        currentSettings.removeCommand(absolutePath);
        saveSettings();
    }

    public List<String> getHistoryCommands() {
        return currentSettings.getCommands();
    }

    /**
     * Putting currentSettings back under selectedPath first means the active project is written
     * even when the map lacked an entry for it. Failures are logged and swallowed, and refresh
     * runs only after a successful write.
     */
    private void saveSettings() {
        try {
            this.projectSettingsMap.put(AppConstants.selectedPath, currentSettings);
            ObjectMapper mapper = CoreUtils.getObjectMapper();
            String json = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(projectSettingsMap);
            FileUtils.writeFile(new File(AppConstants.getSettingsPath()), json);
            refresh();
        } catch(Exception e) {
            Log.logException(e);
        }
    }

    /**
     * Queued with Platform.runLater, so callers on any thread can use it. Each combo keeps its
     * selected index and disabled state across the clear-and-refill; with nothing selected (-1)
     * the first item is chosen.
     */
    public void refresh() {
        Platform.runLater(() -> {
            for (ComboBox<String> runConfigCombo:ide.getRunConfigComboList()) {
                int selectedIndex = runConfigCombo.getSelectionModel().getSelectedIndex();
                Boolean isDisabled= runConfigCombo.isDisabled();
                runConfigCombo.getItems().clear();
                for(RunConfig runConfig: currentSettings.getRunConfigs()) {
                    runConfigCombo.getItems().add(runConfig.getName());
                }
                runConfigCombo.setDisable(isDisabled);
                runConfigCombo.getSelectionModel().select((selectedIndex > -1) ? selectedIndex : 0);
            }

            // With no run configs the debugger buttons are left as they are; otherwise run, debug
            // and edit are re-enabled on every tab not currently running.
            if(currentSettings.getRunConfigs() == null || currentSettings.getRunConfigs().isEmpty()) {
                return;
            }

            List<DebuggerTab> debuggerTabs = CoreUtils.ide.getDebuggerTabList();
            for(DebuggerTab debuggerTab : debuggerTabs) {
                if(!debuggerTab.isRunning()) {
                    debuggerTab.getDebuggerToolbar().getBtnRun().setDisable(false);
                    debuggerTab.getDebuggerToolbar().getBtnDebug().setDisable(false);
                    debuggerTab.getDebuggerToolbar().getBtnEdit().setDisable(false);
                }
            }

        });
    }

    /**
     * For a new project already in the map, returns false without switching. Otherwise
     * selectedPath and selectedName are updated before settings are created or looked up.
     */
    public Boolean addProject(String name, String path, Boolean isNew) {
        if(isNew && this.projectSettingsMap.get(path) != null) {
            return false;
        }

        // Must come before initProjectSettings, which probes folders under selectedPath, and
        // before any save, which keys currentSettings by it.
        AppConstants.selectedPath = path;
        AppConstants.selectedName = name;

        if(isNew) {
            initProjectSettings(path, name);
        } else {
            // An existing project adopts the stored object itself, so later setters change the map
            // entry in place.
            this.currentSettings = this.projectSettingsMap.get(AppConstants.selectedPath);
        }

        refresh();
        return true;
    }

    public String getSourceDir() {
        return currentSettings.getJavaSourceLocation();
    }

    public String getClassesDir() {
        return currentSettings.getJavaBinaryLocation();
    }

    public String getMavenRepository() {
        return currentSettings.getMavenRepoPath();
    }

    public Boolean isErrorReportingEnabled() {
        // Defaults to true when settings or the flag are missing.
        return (currentSettings != null && currentSettings.getEnableLogs()!= null) ? currentSettings.getEnableLogs() : true;
    }

    public void setTheme(String ideTheme, String editorTheme) {
        currentSettings.setIdeTheme(ideTheme);
        currentSettings.setEditorTheme(editorTheme);
        currentSettings.setReviewed(true);
        saveSettings();
    }

    /**
     * Saves first, then swaps the Lucene directory only if the type changed, compared
     * case-insensitively, so "RAM" to "ram" does nothing. "RAM" gets an in-memory directory; any
     * other value opens the directory at AppConstants.getIndexDirectory(). The new directory is
     * registered under selectedPath and the whole project is reindexed; errors are logged.
     */
    public void setStorageLocation(String storageType) {
        String prevStorageLocation = currentSettings.getLuceneLocation();
        currentSettings.setLuceneLocation(storageType);
        currentSettings.setReviewed(true);
        saveSettings();
        
        // Swap the index directory when the storage type changes
        if (!prevStorageLocation.equalsIgnoreCase(storageType)) {
			try {
				BaseDirectory newDirectory;
				if("RAM".equalsIgnoreCase(storageType)) {
					newDirectory = new RAMDirectory();
				} else {
					newDirectory = FSDirectory.open(Paths.get(AppConstants.getIndexDirectory()));
				}
				CoreUtils.ide.getLuceneDirectories().put(AppConstants.selectedPath, newDirectory);
				CoreUtils.ide.getFileTextIndexer().indexProject(CoreUtils.ide);
			} catch (Exception e) {
				Log.logException(e);
			}
        }
    }

    /**
     * Like the other dialog setters here, marks the settings reviewed, which isConfigured reports.
     */
    public void setLanguageSupport(Boolean javaEnabled, Boolean javaScriptEnabled, Boolean mavenEnabled) {
        currentSettings.setJavaEnabled(javaEnabled);
        currentSettings.setJavaScriptEnabled(javaScriptEnabled);
        currentSettings.setMavenEnabled(mavenEnabled);
        currentSettings.setReviewed(true);
        saveSettings();
    }
    
    public void setControlKey(String selectedText) {
        currentSettings.setReviewed(true);
        currentSettings.setCtrlKeyName(selectedText);
        saveSettings();
    }

    public void setErrorReportingEnabled(Boolean enabled) {
        currentSettings.setEnableLogs(enabled);
        currentSettings.setReviewed(true);
        saveSettings();
    }

    /**
     * A null sources list keeps the previous list. A new MetaDataLoader starts only after
     * saveSettings has run.
     */
    public void setJavaSettings(String sourceDir, String outputDir, String jdkPath, Integer compilerVersion, List<String> sources) {

        currentSettings.setJavaSourceLocation(sourceDir);
        currentSettings.setJavaBinaryLocation(outputDir);
        currentSettings.setJdkPath(jdkPath);
        currentSettings.setReviewed(true);
        currentSettings.setCompilerVersion(compilerVersion);
        if(sources != null) {
            currentSettings.setSources(sources);
        }
        saveSettings();
        MetaDataLoader metaDataLoader = new MetaDataLoader();
        metaDataLoader.startLoading();
    }

    public void setMavenPaths(String mavenRepoPath, String mavenHome) {
        currentSettings.setMavenRepoPath(mavenRepoPath);
        currentSettings.setMavenHome(mavenHome);
        currentSettings.setReviewed(true);
        saveSettings();
    }
    
    /**
     * Sets every project setting at once and marks them reviewed. The old storage type is captured
     * before being overwritten, because the directory swap below depends on comparing the old and
     * new values.
     */
    public void saveProjectSettings(String sourceDirectory, String outputDirectory, String mavenRepoPath, Boolean errorReportingEnabled, String jdkPath, String storageType, String mavenHome, Boolean javaEnabled, Boolean javaScriptEnabled, Boolean mavenEnabled, Integer compilerVersion, List<String> sources, String ctrlKeyName, String ideTheme, String editorTheme) {
    	String prevStorageType = currentSettings.getLuceneLocation();
    	currentSettings.setJavaSourceLocation(sourceDirectory);
        currentSettings.setJavaBinaryLocation(outputDirectory);
        currentSettings.setMavenRepoPath(mavenRepoPath);
        currentSettings.setEnableLogs(errorReportingEnabled);
        currentSettings.setJdkPath(jdkPath);
        currentSettings.setLuceneLocation(storageType);
        currentSettings.setMavenHome(mavenHome);
        currentSettings.setJavaEnabled(javaEnabled);
        currentSettings.setJavaScriptEnabled(javaScriptEnabled);
        currentSettings.setMavenEnabled(mavenEnabled);
        currentSettings.setReviewed(true);
        currentSettings.setCompilerVersion(compilerVersion);
        currentSettings.setCtrlKeyName(ctrlKeyName);
        currentSettings.setIdeTheme(ideTheme);
        currentSettings.setEditorTheme(editorTheme);
        if(sources != null) {
            currentSettings.setSources(sources);
        }
        saveSettings();
        
        // Same swap as in setStorageLocation: a RAM or file-system Lucene directory is registered
        // under selectedPath and the project is reindexed.
        if (!prevStorageType.equalsIgnoreCase(storageType)) {
			try {
				BaseDirectory newDirectory;
				if("RAM".equalsIgnoreCase(storageType)) {
					newDirectory = new RAMDirectory();
				} else {
					newDirectory = FSDirectory.open(Paths.get(AppConstants.getIndexDirectory()));
				}
				CoreUtils.ide.getLuceneDirectories().put(AppConstants.selectedPath, newDirectory);
				CoreUtils.ide.getFileTextIndexer().indexProject(CoreUtils.ide);
			} catch (Exception e) {
				Log.logException(e);
			}
        }
        
        MetaDataLoader metaDataLoader = new MetaDataLoader();
        metaDataLoader.startLoading();
    }

	public boolean isConfigured() {
		// Boolean.TRUE.equals treats a null flag as false. New projects start false, and
		// setJavaEnabled, setJavaScriptEnabled and setMavenEnabled do not change it.
		return Boolean.TRUE.equals(currentSettings.getReviewed());
	}

	/**
	 * Root folder of the current project.
	 */
	public String getProjectPath() {
		return AppConstants.selectedPath;
	}

	public String getProjectId() {
		return currentSettings.getId();
	}

	public Long getIndexedTime(File file) {
		// Keyed by absolute path; returns 0 when the file has no recorded time.
		Long lastTimestamp = currentSettings.getLastIndexTimeMap().get(file.getAbsolutePath());
		if (lastTimestamp != null ) {
			return lastTimestamp.longValue();
		}
		return 0l;
	}

	public void setIndexedTime(File file, Long lastModifiedTime) {
		// Each call rewrites the entire settings file.
		currentSettings.getLastIndexTimeMap().put(file.getAbsolutePath(), lastModifiedTime);
		saveSettings();
	}

	/**
	 * A copy of the indexed paths, so callers may remove entries while iterating it.
	 */
	public Set<String> getIndexedPaths() {
		return new HashSet<>(currentSettings.getLastIndexTimeMap().keySet());
	}

	public void removeIndexedPath(File file) {
		// Drops the file's recorded time by absolute path and saves.
		currentSettings.getLastIndexTimeMap().remove(file.getAbsolutePath());
		saveSettings();
	}

	public String getJdkPath() {
		return currentSettings.getJdkPath();
	}

	public String getMavenHome() {
		return currentSettings.getMavenHome();
	}

	public String getIndexStorage() {
		return currentSettings.getLuceneLocation();
	}
	
	public String getControlKey() {
		return currentSettings.getCtrlKeyName();
	}
	
	public Boolean isJavaEnabled() {
		return currentSettings.getJavaEnabled();
	}
	
	public Boolean isMavenProject() {
		return currentSettings.getMavenEnabled();
	}
	
	public Boolean isJavaScriptEnabled() {
		return currentSettings.getJavaScriptEnabled();
	}

	public ProjectSettings loadProjectSettings(String projectPath) {
		return projectSettingsMap.get(projectPath);
	}

	public String getMavenBinPath() {
		// Example: home "/opt/maven" gives "/opt/maven/bin/" on Unix; an unset home gives "", so a
		// prefixed command name is left bare.
		if(currentSettings.getMavenHome()!=null) {
			return currentSettings.getMavenHome() + File.separator + "bin" + File.separator;
		}
		return "";
	}

	public Integer getCompilerVersion() {
		return currentSettings.getCompilerVersion();
	}
	
	public String getThemeName() {
		// "Default" when no IDE theme is stored.
		if (currentSettings.getIdeTheme() != null) {
			return currentSettings.getIdeTheme();
		}
		return "Default";
	}
	
	public String getIconSuffix() {
		// Example: theme "Black" gives "_Black.png"; no theme gives "_Default.png".
		if (currentSettings.getIdeTheme() != null) {
			return "_" + currentSettings.getIdeTheme() + ".png";
		}
		return "_Default.png";
	}
	
	public String getEditorTheme() {
		return currentSettings.getEditorTheme();
	}

	public String getDialogStyle() {
		// Only the "Black" theme gets a dialog style; every other theme returns null.
		if (currentSettings.getIdeTheme() != null && currentSettings.getIdeTheme().equals("Black")) {
			return "-fx-base: rgba(50, 50, 50, 1);";
		}
		return null;
	}

	public String getButtonStyle() {
		// Both styles share the padding; "Black" adds a grey background and black text.
		return "Black".equals(currentSettings.getIdeTheme()) ? ";background-color: rgba(148, 148, 148, 1);color:black;padding-bottom:10px;padding-right:10px;" : "padding-bottom:10px;padding-right:10px;";
	}

	/**
	 * Unlike setLanguageSupport, these three single-flag setters leave the reviewed flag
	 * unchanged.
	 */
	public void setJavaEnabled(Boolean enabled) {
		currentSettings.setJavaEnabled(enabled);
		saveSettings();
	}

	public void setJavaScriptEnabled(Boolean enabled) {
		currentSettings.setJavaScriptEnabled(enabled);
		saveSettings();
		
	}

	public void setMavenEnabled(Boolean enabled) {
		currentSettings.setMavenEnabled(enabled);
		saveSettings();
		
	}
	
	/**
	 * Adds the absolute path only if it is not already listed; the settings are saved either way.
	 */
	public void addOpenFile(File file) {
		List<String> openFiles = currentSettings.getOpenFiles();
		if (!openFiles.contains(file.getAbsolutePath())) {
			openFiles.add(file.getAbsolutePath());
		}
		currentSettings.setOpenFiles(openFiles);
		saveSettings();
	}
	
	public void removeOpenFile(File file) {
		List<String> openFiles = currentSettings.getOpenFiles();
		// Removes one matching absolute path; a path that is not listed leaves the list unchanged.
		openFiles.remove(file.getAbsolutePath());
		currentSettings.setOpenFiles(openFiles);
		saveSettings();
	}

	public List<String> getOpenedFiles() {
		return currentSettings.getOpenFiles();
	}
}
