package com.belredex.classindex;

import com.belredex.editor.JavaEditorListener;
import com.belredex.navigation.DefinitionNavigator;
import com.belredex.parse.VariableCollector;
import com.belredex.parser.context.JavaLexer;
import com.belredex.parser.context.JavaParser2;
import com.belredex.parser.context.ReportingAstVisitor;
import com.belredex.parser.helper.SnippetImporter;
import com.belredex.serializable.ClassData;
import com.belredex.serializable.CoreJavaConstructor;
import com.belredex.serializable.CoreJavaField;
import com.belredex.serializable.CoreJavaMethod;
import com.belredex.serializable.CoreJavaVar;
import com.belredex.settings.SettingsStore;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Registry;
import com.github.javaparser.StaticJavaParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.belredex.classindex.SampleProject.SQUARE;
import static com.belredex.classindex.SampleProject.cursorAfter;
import static com.belredex.classindex.SampleProject.lineOf;
import static org.junit.jupiter.api.Assertions.*;

class ClassIndexTest {

    @TempDir
    Path root;

    @Test
    void parsedSampleGivesItsClassData() throws Exception {
        File file = SampleProject.write(root).toFile();
        // The pipeline of CodeCompleter and DefinitionNavigator (variables recorded).
        JavaParser2 parser = new JavaParser2(new CommonTokenStream(new JavaLexer(CharStreams.fromPath(file.toPath()))));
        ReportingAstVisitor<?> visitor = new ReportingAstVisitor<>();
        SnippetImporter importer = new SnippetImporter(SQUARE, file, false, true);
        visitor.setReporter(importer);
        visitor.visit(parser.compilationUnit());
        ClassData data = importer.getClassData();

        assertEquals("demo.app.Square", data.getFullName());
        assertEquals("Shape", data.getSuperClass());
        // java.lang comes first, ahead of the file's own imports.
        assertEquals(List.of("java.lang", "java.util.List", "java.util.ArrayList"), data.getImports());
        assertEquals(List.of("MAX:int:7", "side:double:8", "scale:double:8", "names:List<String>:9"),
                data.getFields().stream().map(f -> f.getName() + ":" + f.getType() + ":" + f.getLineNumber())
                        .collect(Collectors.toList()));
        // The two resize overloads stay separate entries.
        assertEquals(List.of("area():double:21", "compareTo(Square other):int:26", "resize(int factor):void:33",
                        "resize(double factor):void:35", "grow():void:37"),
                data.getMethods().stream().map(m -> m.describe() + ":" + m.getLineNumber()).collect(Collectors.toList()));
        assertEquals(List.of(11, 15), data.getConstructors().stream().map(CoreJavaConstructor::getLineNumber)
                .collect(Collectors.toList()));
        assertEquals("Square(double side)", data.getConstructors().get(0).describe());
        assertEquals("Square(double side, double scale)", data.getConstructors().get(1).describe(), "declaration order");

        CoreJavaVar result = var(data, "result");
        assertEquals("double", result.type);
        assertEquals(lineOf("double result"), result.getLineNumber());
        // The declaration's offset in the text plus 22, the length of "doubleresult=side*side",
        // the declaration with its spaces removed.
        assertEquals(SQUARE.indexOf("double result") + "doubleresult=side*side".length(), result.startIndex);
        assertEquals(SQUARE.indexOf("}", SQUARE.indexOf("return result")) + 1, result.endIndex, "scope ends with the block");
        CoreJavaVar reach = var(data, "reach");
        assertEquals(SQUARE.indexOf("}", SQUARE.indexOf("int reach")) + 1, reach.endIndex);
        assertEquals(reach.endIndex, var(data, "i").endIndex, "a loop variable's scope ends with the loop, after \"for (\" too");
        // The JavaParser-based collector must give the loop variable the same scope end as the
        // ANTLR pipeline.
        VariableCollector collector = new VariableCollector();
        StaticJavaParser.parse(SQUARE).accept(collector, Map.of("text", SQUARE));
        assertEquals(reach.endIndex, collector.getVars().stream().filter(v -> v.name.equals("i")).findFirst().orElseThrow().endIndex);
        assertEquals("Square", var(data, "other").type, "parameters are variables too");
    }

    @Test
    void completionOffersMembersLocalsClassesAndConstructors() throws Exception {
        Path square = SampleProject.write(root);
        ProjectScanner scanner = new ProjectScanner();
        scanner.parseSourceFile(square.toFile());
        scanner.parseSourceFile(square.resolveSibling("Shape.java").toFile());
        // The index keeps the absolute path of the parsed file.
        assertEquals(square.toFile().getAbsolutePath(), Registry.classDataCache.get("demo.app.Square").getSourcePath());

        JavaEditorListener listener = new JavaEditorListener(null, square.toFile(), null);
        Map<String, String> lower = captions(square, listener, "return result", "re");
        assertEquals("var", lower.get("result"), "local in scope");
        assertEquals("method", lower.get("resize(int factor):void"));
        assertEquals("keyword", lower.get("return"));
        assertFalse(lower.containsKey("reach"), "local out of scope");
        assertTrue(listener.hasImportedClass("java.util.List"), "imports are handed to the listener");

        // A class of the same simple name elsewhere in the index does not hide the own package's one
        Registry.classDataCache.put("javax.swing.Square", new ClassData());
        Map<String, String> members;
        // Removed in finally, as the cache is static and would carry the extra class into other
        // tests.
        try {
            members = captions(square, listener, "other.area", "other.");
        } finally {
            Registry.classDataCache.remove("javax.swing.Square");
        }
        assertEquals("field", members.get("side"));
        assertEquals("method", members.get("compareTo(Square other):int"));
        assertFalse(members.containsKey("return"));

        Map<String, String> classes = captions(square, listener, "Square(double side)", "Sq");
        assertEquals("class", classes.get("Square"));
        assertEquals("constructor", classes.get("Square(double side)"));

        // After "new" only constructors are offered, not the class name.
        Map<String, String> created = captions(square, listener, "new Square(2)", "new Sq");
        assertEquals("constructor", created.get("Square(double side)"));
        assertFalse(created.containsKey("Square"));
    }

    @Test
    void aReloadSkippedWhileAnotherLoadRunsKeepsTheIndex() {
        Registry.classDataCache.put("demo.app.Kept", new ClassData());
        // Marks a load as running; cleared in finally because the flag is shared by all tests.
        CoreUtils.setLoading(true);
        try {
            new MetaReloader().startIndexing();
        } finally {
            CoreUtils.setLoading(false);
        }
        assertTrue(Registry.classDataCache.containsKey("demo.app.Kept"));
        // Removed by hand, since the static cache outlives the test.
        Registry.classDataCache.remove("demo.app.Kept");
    }

    @Test
    void repeatedCompletionAndNavigationKeepTheIndexedMembers() throws Exception {
        Path base = Files.writeString(root.resolve("Base.java"), "public class Base {\n    int size;\n    String name() { return \"\"; }\n}\n");
        String child = "public class Child extends Base {\n    Child next;\n    int run(Child c) {\n        return c.next.size;\n    }\n}\n";
        Path file = Files.writeString(root.resolve("Child.java"), child);
        ProjectScanner scanner = new ProjectScanner();
        scanner.parseSourceFile(base.toFile());
        scanner.parseSourceFile(file.toFile());
        JavaEditorListener listener = new JavaEditorListener(null, file.toFile(), null);

        CodeCompleter own = new CodeCompleter(file.toFile(), cursorAfter(child, "return", "r"), listener);
        // The first run fills the index; counting on the second run checks that run is not listed
        // twice.
        own.computeCompletions();
        assertEquals(1, own.computeCompletions().stream().filter(i -> i.get("caption").equals("run(Child c):int")).count());
        // Two rounds of completion and navigation on a chained access, which must leave Child's
        // indexed members as they were.
        for (int i = 0; i < 2; i++) {
            new CodeCompleter(file.toFile(), cursorAfter(child, "c.next.size", "c.next.s"), listener).computeCompletions();
            new DefinitionNavigator(file.toFile(), cursorAfter(child, "c.next.size", "c.next.size")).navigateToSymbol(null, "size");
        }
        // Child has no package, so it is indexed under its simple name.
        ClassData cached = Registry.classDataCache.get("Child");
        assertEquals(List.of("run"), cached.getMethods().stream().map(CoreJavaMethod::getName).collect(Collectors.toList()));
        assertEquals(List.of("next"), cached.getFields().stream().map(CoreJavaField::getName).collect(Collectors.toList()));
    }

    @Test
    void interfaceMethodsWithADefaultLabelOrAnnotationValueAreRecorded() throws Exception {
        String api = "public interface Api {\n    default int pick(int k) {\n        switch (k) { case 1: return 1; default: return 0; }\n"
                + "    }\n    default void mark(@SuppressWarnings({\"a\"}) int k) { }\n}\n";
        Path file = Files.writeString(root.resolve("Api.java"), api);
        // completion parses the bodies; the project index cuts them off
        List<Map<String, String>> items = new CodeCompleter(file.toFile(), cursorAfter(api, "pick", "p"), new JavaEditorListener(null, file.toFile(), null))
                .computeCompletions();
        assertTrue(items.stream().anyMatch(i -> i.get("caption").equals("pick(int k):int")));
        new ProjectScanner().parseSourceFile(file.toFile());
        // The default label and the annotation's braces must not keep either method out of the
        // index; the annotation is left out of the description.
        assertEquals(List.of("pick(int k):int", "mark(int k):void"),
                Registry.classDataCache.get("Api").getMethods().stream().map(CoreJavaMethod::describe).collect(Collectors.toList()));
    }

    @Test
    void aFailedLoadDoesNotSkipTheNextReload() throws Exception {
        SettingsStore helper = CoreUtils.settings;
        // settings without the Maven flag make the project load throw
        CoreUtils.settings = new SettingsStore(null);
        try {
            new MetaReloader().startIndexing(false);
            CountDownLatch done = new CountDownLatch(1);
            // The task queue must still run a task after the failed load; the latch waits up to 20
            // seconds.
            CoreUtils.runMetadataTask(done::countDown);
            assertTrue(done.await(20, TimeUnit.SECONDS));
        } finally {
            CoreUtils.settings = helper;
        }
        // The loading flag is cleared after the failure, so a later reload is not skipped.
        assertFalse(CoreUtils.isLoading());
    }

    private static Map<String, String> captions(Path file, JavaEditorListener listener, String text, String prefix) {
        List<Map<String, String>> items = new CodeCompleter(file.toFile(), cursorAfter(text, prefix), listener)
                .computeCompletions();
        // For duplicate captions the first item's type is kept instead of toMap throwing.
        return items.stream().collect(Collectors.toMap(i -> i.get("caption"), i -> i.get("type"), (a, b) -> a));
    }

    private static CoreJavaVar var(ClassData data, String name) {
        // Throws NoSuchElementException when no variable of that name was recorded.
        return data.getVariables().stream().filter(v -> v.name.equals(name)).findFirst().orElseThrow();
    }
}
