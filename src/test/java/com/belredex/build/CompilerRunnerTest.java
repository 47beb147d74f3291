/*
 * Tests of compiling a project and reading its settings. Errors appear as numbered console links,
 * and a later clean build prints the success text and writes class files. A Java release the
 * running JDK lacks is reported as an error, Maven dependency source jars are listed once, and a
 * new project gets a JDK home. Each test opens a fresh project through DebugFixture and reads the
 * console on the FX thread.
 */
package com.belredex.build;

import static com.belredex.debug.DebugFixture.await;
import static com.belredex.debug.DebugFixture.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belredex.EditorControllerHelper;
import com.belredex.debug.DebugFixture;
import com.belredex.shortcuts.CoreUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javafx.scene.control.Hyperlink;
import javafx.scene.text.Text;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CompilerRunnerTest {

    @TempDir
    Path home;
    @TempDir
    Path project;

    @AfterEach
    void cleanUp() {
        DebugFixture.cleanUp();
    }

    /**
     * Text of each console child in order: Hyperlink and Text nodes give their text, and any other
     * node gives an empty string. It is read on the FX thread since the nodes belong to the scene.
     */
    private List<String> console(EditorControllerHelper ide) throws Exception {
        return fx(() -> ide.getCompileBuildConsole().getChildren().stream()
                .map(n -> n instanceof Hyperlink ? ((Hyperlink) n).getText() : n instanceof Text ? ((Text) n).getText() : "")
                .collect(Collectors.toList()));
    }

    @Test
    void checkErrorsLinksEachErrorThenReportsACleanBuild() throws Exception {
        EditorControllerHelper ide = DebugFixture.openProject(home, project, Map.of());
        Path source = project.resolve("src/demo/Calc.java");
        Files.createDirectories(source.getParent());
        Files.writeString(source, "package demo;\npublic class Calc {\n    int n = \"text\";\n}\n");
        Path extra = Files.writeString(source.resolveSibling("Extra.java"), "package demo;\nclass Extra { }\n");
        fx(() -> ide.setCompileBuildToolbarComponent(new ToolbarButtons(ide)));
        fx(() -> ide.getCompileBuildToolbarComponent().checkButton.fire());

        await("error link", () -> console(ide).stream().anyMatch(t -> t.startsWith("1 - ") && t.contains(":3:")));
        assertFalse(console(ide).contains("No error found in Java code\n"));

        // Clean, with Extra.java deleted, and javac adds a note about unchecked operations: that is no error.
        Files.delete(extra);
        // The raw List and its add call make javac print an unchecked note; the test requires that
        // it not be counted as an error.
        Files.writeString(source, "package demo;\npublic class Calc {\n    java.util.List l = new java.util.ArrayList();\n"
                + "    void add() { l.add(\"x\"); }\n}\n");
        fx(() -> ide.getCompileBuildToolbarComponent().checkButton.fire());
        await("success message", () -> console(ide).contains("No error found in Java code\n"));
        assertTrue(new File(project.toFile(), "bin/demo/Calc.class").exists());
        // After a clean build the error flag reads false.
        assertFalse(ide.getBuilder().takeErrorFlag());
    }

    @Test
    void aCompilerThatCannotRunIsReportedAsAnError() throws Exception {
        EditorControllerHelper ide = DebugFixture.openProject(home, project, Map.of());
        Path source = project.resolve("src/demo/Calc.java");
        Files.createDirectories(source.getParent());
        Files.writeString(source, "package demo;\npublic class Calc { }\n");
        // A project set to a Java release newer than the running JDK
        ide.getBuilder().compile(Runtime.version().feature() + 1);
        await("error message", () -> console(ide).stream().anyMatch(t -> t.startsWith("The compiler could not run")));
        assertFalse(console(ide).contains("No error found in Java code\n"));
        assertTrue(ide.getBuilder().takeErrorFlag());
    }

    @Test
    void eachLoadListsTheMavenDependenciesOnce() throws Exception {
        DebugFixture.openProject(home, project, Map.of());
        Files.writeString(project.resolve("pom.xml"), "<project><modelVersion>4.0.0</modelVersion><groupId>demo</groupId>"
                + "<artifactId>demo</artifactId><version>1</version><dependencies><dependency><groupId>org.antlr</groupId>"
                + "<artifactId>antlr4-runtime</artifactId><version>4.13.2</version></dependency></dependencies></project>");
        List<String> sources = Dependencies.getSourceJarPaths();
        assertEquals(1, sources.size(), sources.toString());
        // Calling again must give an equal list, not one with the jar repeated.
        assertEquals(sources, Dependencies.getSourceJarPaths());
    }

    @Test
    void newProjectTakesTheJdkHomeFromMaven() throws Exception {
        DebugFixture.openProject(home, project, Map.of());
        String jdk = CoreUtils.settings.getJdkPath();
        // The path counts as a JDK home only if bin/java is a file under it.
        assertTrue(jdk != null && new File(jdk, "bin/java").isFile(), "JDK home: " + jdk);
    }
}
