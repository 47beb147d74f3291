package com.belredex.settings;

import com.belredex.FxTestSupport;

import com.belredex.EditorControllerHelper;
import com.belredex.serializable.ProjectSettings;
import com.belredex.serializable.RunConfig;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class SettingsStoreTest {

    @TempDir
    Path home;
    private String realHome;

    @BeforeAll
    static void startFx() {
        FxTestSupport.startFx();
    }

    @BeforeEach
    void useTempHome() {
        realHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
    }

    @AfterEach
    void restoreHome() {
        System.setProperty("user.home", realHome);
    }

    /** What the program does at start: CoreUtils.init creates and loads the store. */
    private static SettingsStore restart() {
        CoreUtils.init(new EditorControllerHelper());
        return CoreUtils.helper;
    }

    @Test
    void twoNewProjectsAreListedAndReadBackAfterRestart() throws IOException {
        Path alpha = Files.createDirectories(home.resolve("alpha"));
        Files.createDirectories(alpha.resolve("src/main/java"));
        Files.createDirectories(alpha.resolve("target/classes"));
        Path beta = Files.createDirectories(home.resolve("beta").resolve("src")).getParent();

        SettingsStore store = restart();
        assertTrue(store.addProject("Alpha", alpha.toString(), true));
        store.addHistoryCommand("ls -la");
        assertTrue(store.addProject("Beta", beta.toString(), true));
        store.setLanguageSupport(false, true, true);

        store = restart();
        assertEquals(Map.of(alpha.toString(), "Alpha", beta.toString(), "Beta"), store.getProjectList());
        assertFalse(store.addProject("Alpha", alpha.toString(), true), "an existing project is not created again");

        store.addProject("Alpha", alpha.toString(), false);
        assertEquals(alpha.resolve("src/main/java").toString(), store.getSourceDir());
        assertEquals(alpha.resolve("target/classes").toString(), store.getClassesDir());
        assertEquals(List.of("ls -la"), store.getHistoryCommands());
        assertEquals(AppConstants.DEFAULT_VERSION, store.getCompilerVersion());
        assertFalse(store.isConfigured());

        store.addProject("Beta", beta.toString(), false);
        assertEquals(beta.resolve("src").toString(), store.getSourceDir());
        assertEquals(beta.resolve("bin").toString(), store.getClassesDir());
        assertEquals(List.of(false, true, true), List.of(store.isJavaEnabled(), store.isJavaScriptEnabled(), store.isMavenProject()));
        assertTrue(store.getHistoryCommands().isEmpty());
    }

    @Test
    void eachCallerNameReadsItsOwnField() throws IOException {
        ProjectSettings saved = new ProjectSettings();
        saved.setName("Old");
        saved.setId("id-1");
        saved.setJavaSourceLocation("/p/src");
        saved.setJavaBinaryLocation("/p/classes");
        saved.setJdkPath("/jdk");
        saved.setCompilerVersion(11);
        saved.setMavenRepoPath("/repo");
        saved.setMavenHome("/mvn");
        saved.setCtrlKeyName("Command");
        saved.setEnableLogs(false);
        saved.setJavaEnabled(true);
        saved.setJavaScriptEnabled(false);
        saved.setMavenEnabled(true);
        saved.setIdeTheme("Black");
        saved.setEditorTheme("Monokai");
        saved.setLuceneLocation("Disk");
        saved.setReviewed(true);
        FileUtils.writeFile(new File(AppConstants.getSettingsPath()),
                CoreUtils.getObjectMapper().writeValueAsString(Map.of("/p", saved)));

        SettingsStore store = restart();
        store.addProject("Old", "/p", false);
        assertAll(
                () -> assertEquals("/p/src", store.getSourceDir()),
                () -> assertEquals("/p/classes", store.getClassesDir()),
                () -> assertEquals("/jdk", store.getJdkPath()),
                () -> assertEquals(11, store.getCompilerVersion()),
                () -> assertEquals("/repo", store.getMavenRepository()),
                () -> assertEquals("/mvn", store.getMavenHome()),
                () -> assertEquals("/mvn" + File.separator + "bin" + File.separator, store.getMavenBinPath()),
                () -> assertEquals("Command", store.getControlKey()),
                () -> assertEquals("Cmd", CoreUtils.getModifierKeyName()),
                () -> assertFalse(store.isErrorReportingEnabled()),
                () -> assertTrue(store.isJavaEnabled()),
                () -> assertFalse(store.isJavaScriptEnabled()),
                () -> assertTrue(store.isMavenProject()),
                () -> assertEquals("_Black.png", store.getIconSuffix()),
                () -> assertEquals("Monokai", store.getEditorTheme()),
                () -> assertEquals("Disk", store.getIndexStorage()),
                () -> assertTrue(store.isConfigured()),
                () -> assertEquals("/p", store.getProjectPath()),
                () -> assertEquals(AppConstants.getIndexDirectoryFor("id-1"), AppConstants.getIndexDirectory()));
    }

    @Test
    void runConfigsKeepCompileFlagAndExtraClassPath() throws IOException {
        Path project = Files.createDirectories(home.resolve("app"));
        SettingsStore store = restart();
        store.addProject("App", project.toString(), true);
        // Values in the order RunConfigTab and JavaScriptDebugTab pass them.
        assertTrue(store.saveRunConfig("run", "java com.acme.Main", "/work", "5005", "java", false, false,
                null, null, true, null, false, null, "lib/extra.jar"));
        assertTrue(store.saveRunConfig("web", "node --inspect-brk main.js", "/web", null, "js", false, true,
                "ws://localhost:9229/abc", "process.exit()", null, "out/main.js.map", true, "out/main.js", null));
        assertFalse(store.saveRunConfig("run", "other", "/other", "1", "java", false, false,
                null, null, false, null, false, null, null), "no overwrite of an existing name");

        store = restart();
        store.addProject("App", project.toString(), false);
        RunConfig run = store.getRunConfig("run");
        assertEquals(List.of("java com.acme.Main", "/work", "5005", "java", "lib/extra.jar"),
                List.of(run.getClassPath(), run.getSourcePath(), run.getPort(), run.getLanguage(), run.getArguments()));
        assertTrue(run.isBuildBeforeRun());
        assertFalse(run.isRemote());
        RunConfig web = store.getRunConfig("web");
        assertEquals(List.of("ws://localhost:9229/abc", "process.exit()", "out/main.js.map", "out/main.js"),
                List.of(web.getRemoteAddress(), web.getLaunchOptions(), web.getRemoteRoot(), web.getSourceMaps()));
        assertTrue(web.isRemote());
        assertTrue(web.getLocalRoot());
        assertNull(web.isBuildBeforeRun());
    }

    @Test
    void indexedPathsCanBeRemovedWhileIterating() throws IOException {
        Path project = Files.createDirectories(home.resolve("idx"));
        SettingsStore store = restart();
        store.addProject("Idx", project.toString(), true);
        store.setIndexedTime(project.resolve("A.java").toFile(), 1L);
        store.setIndexedTime(project.resolve("B.java").toFile(), 2L);
        for (String path : store.getIndexedPaths()) {
            store.removeIndexedPath(new File(path));
        }
        assertTrue(store.getIndexedPaths().isEmpty());
        assertEquals(0L, store.getIndexedTime(project.resolve("A.java").toFile()));
    }
}
