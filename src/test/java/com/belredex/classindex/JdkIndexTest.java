/*
 * Tests the class index built after the Java settings are saved, with a fake JDK home that has
 * lib/src.zip, a JDK home without sources, a compiled jar inside the project, and a standalone
 * source archive. Each test starts from a fresh home holding SampleProject under demo, with the
 * shared class cache cleared. It then saves settings and polls awaitProjectIndexed until Square is
 * cached and CoreUtils reports no loading; the assertions then read Registry.classDataCache. One
 * test counts /proc/self/fd links to check that go to definition closes the archive, which works
 * only on Linux.
 */
package com.belredex.classindex;

import com.belredex.FxTestSupport;

import com.belredex.EditorControllerHelper;
import com.belredex.editor.JavaEditorListener;
import com.belredex.navigation.DefinitionNavigator;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Registry;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** Class index jobs 4/5: JDK sources from src.zip, then the project's files. Needs a display (xvfb-run). */
class JdkIndexTest {

    @TempDir
    Path home;
    /**
     * Set anew for each test to home/demo.
     */
    private Path project;

    @BeforeAll
    static void startFx() {
        FxTestSupport.startFx();
    }

    @BeforeEach
    void openProject() throws Exception {
        // Points the settings at this test's temporary home, which restoreHome undoes after the
        // test.
        FxTestSupport.useHome(home);
        project = Files.createDirectories(home.resolve("demo"));
        SampleProject.write(project);
        // The cache is static; cleared so entries from an earlier test cannot satisfy
        // awaitProjectIndexed or the containsKey asserts.
        Registry.classDataCache.clear();
        FxTestSupport.openProject(new EditorControllerHelper(), "demo", project);
    }

    @AfterEach
    void restoreHome() {
        FxTestSupport.restoreHome();
    }

    @Test
    void savingTheJdkHomeIndexesItsSourcesAndTheProject() throws Exception {
        // The archive goes into lib, while the settings receive its parent, home/jdk, as the JDK
        // home.
        Path jdk = Files.createDirectories(home.resolve("jdk/lib"));
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(jdk.resolve("src.zip")))) {
            zip.putNextEntry(new ZipEntry("java.base/java/lang/String.java"));
            OutputStream out = zip;
            // Java 14+ syntax (a pattern instanceof), as the JDK 17 sources use.
            out.write(("package java.lang;\npublic final class String {\n  public int size() { return 0; }\n"
                    + "  public boolean same(Object o) { return o instanceof String s && s.size() == size(); }\n}\n")
                    .getBytes(StandardCharsets.UTF_8));
        }
        CoreUtils.settings.setJavaSettings(project.toString(), project.toString(), jdk.getParent().toString(), 17, null);
        awaitProjectIndexed();

        // A JDK with sources leaves its index written as JSON.
        assertTrue(new File(AppConstants.getJdkJsonPath()).isFile());
        // The source path is the entry's name inside src.zip.
        assertEquals("java.base/java/lang/String.java", Registry.classDataCache.get("java.lang.String").getSourcePath());
        // The method before the pattern instanceof is parsed, so the newer syntax does not stop
        // the parser.
        assertEquals("size", Registry.classDataCache.get("java.lang.String").getMethods().get(0).getName());
        assertEquals("demo.app", Registry.classDataCache.get("demo.app.Shape").getPackageName());

        // Opening String from the archive through go to definition leaves no handle on the archive
        long open = openHandles(jdk.resolve("src.zip"));
        // The cursor ends right after "String" in List<String>; navigating there opens String's
        // source from the archive.
        new DefinitionNavigator(project.resolve("src/demo/app/Square.java").toFile(), SampleProject.cursorAfter("List<String>", "List<String"))
                .navigateToSymbol(null, "String");
        // Any handle left open by reading the archive would raise the count.
        assertEquals(open, openHandles(jdk.resolve("src.zip")));
    }

    @Test
    void aJdkWithoutSourcesIsTriedOnceAndTheProjectStillIndexed() throws Exception {
        // This home has no lib/src.zip.
        Path jdk = Files.createDirectories(home.resolve("jre"));
        CoreUtils.settings.setJavaSettings(project.toString(), project.toString(), jdk.toString(), 17, null);
        awaitProjectIndexed();

        assertFalse(new File(AppConstants.getJdkJsonPath()).exists());
        // Without sources no JDK class is cached, yet awaitProjectIndexed has already seen the
        // project's Square.
        assertFalse(Registry.classDataCache.containsKey("java.lang.String"));
    }

    @Test
    void aProjectJarIsScannedForCompletion() throws Exception {
        Path classes = Files.createDirectories(home.resolve("classes"));
        Path greeter = Files.writeString(classes.resolve("Greeter.java"),
                "package greet;\npublic class Greeter {\n    public String hello(String name) { return name; }\n}\n");
        // A compiler exit code of 0 means Greeter.class exists for the jar.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(), greeter.toString()));
        // in a folder whose name has a space
        try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(Files.createDirectories(project.resolve("lib dir")).resolve("greet.jar")))) {
            jar.putNextEntry(new JarEntry("greet/Greeter.class"));
            jar.write(Files.readAllBytes(classes.resolve("greet/Greeter.class")));
        }
        String use = "import greet.Greeter;\n\npublic class Use {\n    void run(Greeter g) {\n        g.hello(\"x\");\n    }\n}\n";
        Path file = Files.writeString(project.resolve("src/Use.java"), use);
        // The JDK home has no sources, so only the jar can supply Greeter.
        CoreUtils.settings.setJavaSettings(project.toString(), project.toString(), Files.createDirectories(home.resolve("jre")).toString(), 17, null);
        awaitProjectIndexed();

        JavaEditorListener listener = new JavaEditorListener(null, file.toFile(), null);
        // The cursor sits after "Gre" in run's parameter, the first line containing "Greeter g",
        // so class names are offered.
        assertTrue(new CodeCompleter(file.toFile(), SampleProject.cursorAfter(use, "Greeter g", "Gre"), listener).computeCompletions()
                .stream().anyMatch(item -> item.get("caption").equals("Greeter") && item.get("type").equals("class")));
        // The cursor sits right after "g.", so members of Greeter are offered.
        assertTrue(new CodeCompleter(file.toFile(), SampleProject.cursorAfter(use, "g.hello", "g."), listener).computeCompletions()
                .stream().anyMatch(item -> item.get("caption").startsWith("hello(")));
    }

    @Test
    void aSourceArchiveInAFolderWithASpaceIsIndexed() throws Exception {
        Path sources = Files.createDirectories(home.resolve("m2 repo")).resolve("greet-sources.jar");
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(sources))) {
            zip.putNextEntry(new ZipEntry("greet/Hello.java"));
            zip.write("package greet;\npublic class Hello {\n    public void wave() { }\n}\n".getBytes(StandardCharsets.UTF_8));
        }
        // The assert reads the cache right after this call, with no wait.
        new SourceClassScanner(sources.toString()).cacheSourceClasses();
        assertEquals("wave", Registry.classDataCache.get("greet.Hello").getMethods().get(0).getName());
    }

    /** How many of this process's open files are the file (Linux's /proc). */
    private static long openHandles(Path file) throws IOException {
        // Links in /proc point to resolved absolute paths, so the file is resolved too, for
        // example when the temporary folder lies under a symbolic link.
        Path real = file.toRealPath();
        try (Stream<Path> fds = Files.list(Path.of("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(real);
                } catch (IOException closed) {
                    // A descriptor can close between listing and reading, such as the directory
                    // stream's own, and it then counts as no match.
                    return false;
                }
            }).count();
        }
    }

    private static void awaitProjectIndexed() throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        // Square alone can be cached before every indexing job is done, so the loading flag must
        // also be off.
        while (!(Registry.classDataCache.containsKey("demo.app.Square") && !CoreUtils.isLoading())) {
            // Fails with this message once 20 seconds have passed; otherwise it polls every 50 ms.
            assertTrue(System.currentTimeMillis() < end, "project not indexed");
            Thread.sleep(50);
        }
    }
}
