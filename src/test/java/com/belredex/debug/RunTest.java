/*
 * Tests running Java configurations from the Run/Debug tab with the machine's JDK. Each test opens
 * a project in temporary folders, stores a config with `saveConfig`, fires Run on the FX thread
 * and polls the console text. The tests cover building the class path from Maven dependencies plus
 * an extra class path, stopping a program that never ends, building before the run, and a failed
 * build that must start nothing. A child-process check from `DebugFixture` confirms that no
 * program is left running.
 */
package com.belredex.debug;

import static com.belredex.debug.DebugFixture.JAVA;
import static com.belredex.debug.DebugFixture.await;
import static com.belredex.debug.DebugFixture.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belredex.EditorControllerHelper;
import com.belredex.about.RunConfigTab;
import com.belredex.serializable.ProjectSettings;
import com.belredex.shortcuts.CoreUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RunTest {

    @TempDir
    Path home;
    @TempDir
    Path project;

    @AfterEach
    void cleanUp() {
        DebugFixture.cleanUp();
    }

    /**
     * Only the name, command, compile-before-run flag and class paths are set; the call fails the
     * test if `saveConfig` returns false.
     */
    static void saveConfig(String name, String command, boolean compile, String classPaths) throws Exception {
        assertTrue(fx(() -> new RunConfigTab(null, name, null, null, null, false, command, false, compile, null, classPaths)
                .saveConfig()));
    }

    @Test
    void runsWithMavenJarsAndExtraClassPathUntilStopped() throws Exception {
        // A dependency jar in a local repository, listed by the project's Maven
        Path jar = Files.createDirectories(home.resolve("repo/demo/lib/lib/1.0")).resolve("lib-1.0.jar");
        // An empty jar is enough, because the test only looks for its path on the class path.
        new JarOutputStream(Files.newOutputStream(jar)).close();
        Path mvn = Files.createDirectories(home.resolve("maven/bin")).resolve("mvn");
        // The fake `mvn` prints one dependency line. In the standard Maven repository layout,
        // `demo.lib:lib:jar:1.0` maps to `repo/demo/lib/lib/1.0/lib-1.0.jar`, which is the jar
        // made above.
        Files.writeString(mvn, "#!/bin/sh\necho '[INFO]    demo.lib:lib:jar:1.0:compile'\n");
        assertTrue(mvn.toFile().setExecutable(true));
        // The main class sits on the configuration's extra class path
        Path extra = Files.createDirectories(home.resolve("extra/demo")).resolve("Hello.java");
        Files.writeString(extra, "package demo;\npublic class Hello {\n    public static void main(String[] a) throws Exception {\n"
                + "        System.out.println(\"hello\");\n        while (true) Thread.sleep(100);\n    }\n}\n");
        // `Hello.class` is written next to its source, so `extra` is the class-path root for
        // `demo.Hello`; the endless sleep loop keeps the program alive until Stop.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, extra.toString()));

        EditorControllerHelper ide = DebugFixture.openProject(home, project, Map.of());
        // Maven home and repository point at the fakes made above.
        ProjectSettings settings = CoreUtils.settings.loadProjectSettings(project.toString());
        settings.setMavenEnabled(true);
        settings.setMavenHome(home.resolve("maven").toString());
        settings.setMavenRepoPath(home.resolve("repo").toString());
        // Compile is off, so the run starts straight away with the class taken from the extra
        // class path.
        saveConfig("hello", JAVA + " demo.Hello", false, home.resolve("extra").toString());
        DebuggerTab tab = DebugFixture.debugTab(ide, "hello");

        fx(() -> tab.getDebuggerToolbar().getBtnRun().fire());
        // The newlines on both sides make sure `hello` is printed on a line of its own.
        await("program output", () -> tab.getConsole().getOutputText().contains("\nhello\n"));
        // The console shows the class path with the Maven jar first, then the extra class path,
        // joined by the platform path separator.
        assertTrue(tab.getConsole().getOutputText().contains(jar + File.pathSeparator + home.resolve("extra")));
        // Stop is enabled only after the process has started, so it is polled for instead of
        // checked once.
        await("stop enabled", () -> !tab.getDebuggerToolbar().getBtnStop().isDisabled());
        assertTrue(fx(tab::isRunning));

        fx(() -> tab.getDebuggerToolbar().getBtnStop().fire());
        // Both conditions are needed: the tab's running flag and the process actually ending.
        await("run ended", () -> !tab.isRunning() && DebugFixture.noChildProcess());
        assertFalse(fx(() -> tab.getDebuggerToolbar().getBtnRun().isDisabled()));
    }

    @Test
    void runBuildsFirstAndAnEmptyClassPathFieldAddsNothing() throws Exception {
        EditorControllerHelper ide = DebugFixture.openProject(home, project, Map.of("demo/App.java",
                "package demo;\npublic class App {\n    public static void main(String[] a) { System.out.println(\"APP-RAN\"); }\n}\n"));
        // The source's time is set five seconds ahead, so it counts as newer than any compiled
        // output.
        project.resolve("src/demo/App.java").toFile().setLastModified(System.currentTimeMillis() + 5000);
        // The class-path field is null; the check below makes sure that no `:null` entry is added
        // to the class path.
        saveConfig("app", JAVA + " demo.App", true, null);
        DebuggerTab tab = DebugFixture.debugTab(ide, "app");

        fx(() -> tab.getDebuggerToolbar().getBtnRun().fire());
        await("program output", () -> tab.getConsole().getOutputText().contains("APP-RAN"));
        assertFalse(tab.getConsole().getOutputText().contains(":null"));
    }

    @Test
    void failedBuildBeforeRunStartsNothing() throws Exception {
        EditorControllerHelper ide = DebugFixture.openProject(home, project,
                Map.of("demo/App.java", "package demo;\npublic class App {\n"
                        + "    public static void main(String[] a) { System.out.println(\"APP-RAN\"); }\n}\n"));
        Path source = project.resolve("src/demo/App.java");
        // The file is rewritten with a call to an undefined method, so the compile fails; the new
        // class also has no `main`.
        Files.writeString(source, "package demo;\npublic class App { void f() { undefined(); } }\n");
        source.toFile().setLastModified(System.currentTimeMillis() + 5000);
        // An empty class path, as against null in the previous test.
        saveConfig("app", JAVA + " demo.App", true, "");
        DebuggerTab tab = DebugFixture.debugTab(ide, "app");

        fx(() -> tab.getDebuggerToolbar().getBtnRun().fire());
        await("build failure", () -> tab.getConsole().getOutputText().contains("ERROR: Compilation failed"));
        await("run ended", () -> !tab.isRunning());
        // The pause gives a wrongly started program time to print before the test asserts that
        // nothing was printed.
        Thread.sleep(500);
        assertFalse(tab.getConsole().getOutputText().contains("APP-RAN"));
        assertTrue(DebugFixture.noChildProcess());
    }
}
