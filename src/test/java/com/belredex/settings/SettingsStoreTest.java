/*
 * Checks that the settings store, kept under a temp user home, saves the project list, per-project
 * folders and command history, and reads them back after a restart. restart runs the same init as
 * program start, so each call yields a store loaded from disk.
 */
package com.belredex.settings;

import com.belredex.FxTestSupport;

import com.belredex.EditorControllerHelper;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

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

    @BeforeAll
    static void startFx() {
        FxTestSupport.startFx();
    }

    @BeforeEach
    void useTempHome() {
        // Each test points the user home at its temp folder, so settings are read from and written
        // there, and the real home is put back afterwards.
        FxTestSupport.useHome(home);
    }

    @AfterEach
    void restoreHome() {
        FxTestSupport.restoreHome();
    }

    /** What the program does at start: CoreUtils.init creates and loads the store. */
    private static SettingsStore restart() {
        CoreUtils.init(new EditorControllerHelper());
        return CoreUtils.settings;
    }

    @Test
    void twoNewProjectsAreListedAndReadBackAfterRestart() throws IOException {
        Path alpha = Files.createDirectories(home.resolve("alpha"));
        Files.createDirectories(alpha.resolve("src/main/java"));
        Files.createDirectories(alpha.resolve("target/classes"));
        // getParent gives the beta folder itself; only beta/src is made, and there is no bin
        // folder.
        Path beta = Files.createDirectories(home.resolve("beta").resolve("src")).getParent();

        SettingsStore store = restart();
        assertTrue(store.addProject("Alpha", alpha.toString(), true));
        store.addHistoryCommand("ls -la");
        assertTrue(store.addProject("Beta", beta.toString(), true));

        store = restart();
        assertEquals(Map.of(alpha.toString(), "Alpha", beta.toString(), "Beta"), store.getProjectList());
        assertFalse(store.addProject("Alpha", alpha.toString(), true), "an existing project is not created again");

        // With false, the existing project is made current, so the getters below read Alpha's
        // settings. Alpha has src/main/java and target/classes, which become its source and
        // classes folders.
        store.addProject("Alpha", alpha.toString(), false);
        assertEquals(alpha.resolve("src/main/java").toString(), store.getSourceDir());
        assertEquals(alpha.resolve("target/classes").toString(), store.getClassesDir());
        // The command was recorded while Alpha was current, so it is kept with Alpha and not with
        // Beta.
        assertEquals(List.of("ls -la"), store.getHistoryCommands());
        assertEquals(AppConstants.DEFAULT_VERSION, store.getCompilerVersion());
        assertFalse(store.isConfigured());

        store.addProject("Beta", beta.toString(), false);
        // Beta has only a src folder, which becomes its source folder, and its classes folder is
        // bin.
        assertEquals(beta.resolve("src").toString(), store.getSourceDir());
        assertEquals(beta.resolve("bin").toString(), store.getClassesDir());
        assertTrue(store.getHistoryCommands().isEmpty());
    }
}
