/*
 * Runs the started program end to end: the window layout, Ace editor pages in WebViews,
 * completion, navigation, saving, file watching, breakpoints and the finders. One program start is
 * shared through @BeforeAll, so all tests use the same window, project folder and settings, and
 * most tests work on files of their own. Tests act on the FX thread, run JavaScript inside the
 * editor page and poll with await until the program catches up. The open helper goes through the
 * program's own file opener and returns only when loaded is true, so the script calls that follow
 * find an editor on the page.
 */
package com.belredex.start;

import static com.belredex.start.ProgramFixture.await;
import static com.belredex.start.ProgramFixture.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belredex.EditorControllerHelper;
import com.belredex.EditorTab;
import com.belredex.search.ProjectFile;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Registry;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javafx.event.Event;
import javafx.scene.control.Button;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.web.WebView;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The program as started by its main class: the window, the editor page and the editor jobs.
 */
class StartTest {
    static EditorControllerHelper ide;
    static Path project;

    @BeforeAll
    static void startProgram() throws Exception {
        // Bad.java holds a type error for the check and annotation tests. Calc, Main and
        // demo.Shape refer to each other for completion and navigation. gone.txt is remembered but
        // never written.
        ide = ProgramFixture.start(Map.of(
                "a.txt", "first\n", "b.txt", "second\n", "c.txt", "third\n", "d.txt", "fourth\n",
                "app.js", "function greet(name) {}\nconst total = 1;\n",
                "app.ts", "interface Shape {}\nlet count = 2;\n",
                "src/Bad.java", "public class Bad {\n    int x = \"s\";\n}\n",
                "src/Calc.java", "public class Calc {\n    int total;\n    void run() {\n        int x = total;\n    }\n"
                        + "    static final int BASE = 1;\n    static int twice(int n) { return n * 2 + BASE; }\n}\n",
                "src/Main.java", "import demo.Shape;\n\npublic class Main {\n    void run(Shape shape) {\n        int four = Calc.twice(2);\n"
                        + "        double a = shape.area();\n    }\n}\n",
                "src/demo/Shape.java", "package demo;\n\npublic class Shape {\n    protected int sides;\n    public double area() { return 0; }\n"
                        + "    public double area(int scale) { return scale; }\n}\n"),
                List.of("a.txt", "gone.txt", "b.txt"));
        project = ProgramFixture.project;
        // WebKit fails pages that start loading while the very first one still loads
        await("remembered files open", () -> loaded("a.txt") && loaded("b.txt"));
    }

    @AfterAll
    static void closeWindow() throws Exception {
        // The stage is only hidden, and the FX toolkit keeps running because implicit exit was
        // turned off at start.
        fx(() -> ProgramFixture.stage.hide());
    }

    @Test
    void startBuildsTheWindowAndReopensRememberedFiles() throws Exception {
        List<String> bottom = fx(() -> ide.getBuildDebugTabs().getTabs().stream().map(Tab::getText).collect(Collectors.toList()));
        // The first five bottom tabs have a fixed order, and Explorer may come anywhere after
        // them.
        assertEquals(List.of("File finder", "Text finder", "Errors", "Run/Debug", "Terminal"), bottom.subList(0, 5));
        assertTrue(bottom.contains("Explorer"));
        assertTrue(fx(() -> ide.getMainToolbar().getItems().size() > 10));
        assertEquals(6, (int) fx(() -> ide.getMainMenuBar().getMenus().size()));
        // The text-search root is the chosen project, not the path before the dialog
        assertEquals(project.toFile(), fx(() -> ((com.belredex.search.SearchResult) ide.getTreeTextSearch().getRoot()).getFile()));
        // Both remembered files that exist are still among the opened files after start.
        assertTrue(CoreUtils.settings.getOpenedFiles().containsAll(List.of(path("a.txt"), path("b.txt"))));
    }

    @Test
    void javaScriptOpensInAceWithModeThemeAndCompletion() throws Exception {
        WebView view = open("app.js");
        assertEquals("ace/mode/javascript", script(view, "editor.session.getMode().$id"));
        // The editor theme "Dawn" from the settings shows up as Ace's dawn theme.
        assertEquals("ace/theme/dawn", script(view, "editor.getTheme()"));
        String captions = completions(view);
        // The names declared in the file and a language keyword both come from the bridge's
        // completer.
        assertTrue(captions.contains("greet") && captions.contains("total") && captions.contains("function"), captions);
    }

    @Test
    void typeScriptCompletionOffersDeclaredNamesAndKeywords() throws Exception {
        WebView view = open("app.ts");
        assertEquals("ace/mode/typescript", script(view, "editor.session.getMode().$id"));
        String captions = completions(view);
        assertTrue(captions.contains("Shape") && captions.contains("count") && captions.contains("interface"), captions);
    }

    @Test
    void javaCompletionOffersTheClassMembers() throws Exception {
        WebView view = open("src/Calc.java");
        // Row 3 is "        int x = total;", and column 18 falls inside "total" (columns 16 to
        // 20).
        fx(() -> view.getEngine().executeScript("editor.navigateTo(3, 18)"));
        String captions = completions(view, false);
        assertTrue(captions.contains("total"), captions);
        // Calc is in the default package: the index holds it under its bare name
        WebView main = open("src/Main.java");
        // Row 4 is "        int four = Calc.twice(2);", and column 24 is just after "Calc.", so
        // the completions are Calc's static members.
        fx(() -> main.getEngine().executeScript("editor.navigateTo(4, 24)"));
        captions = completions(main, false);
        assertTrue(captions.contains("twice") && captions.contains("BASE"), captions);
    }

    @Test
    void navigateOpensTheDefinitionAtItsRow() throws Exception {
        // Navigation needs the project classes in the class data cache, so the test waits for both
        // keys first.
        await("project classes indexed", () -> Registry.classDataCache.containsKey("Calc") && Registry.classDataCache.containsKey("demo.Shape"));
        navigateFrom("src/Main.java", 4, "Calc");
        // Row 0 of Calc.java is its class declaration.
        await("Calc.java at its first row", () -> atRow("src/Calc.java", 0));
        navigateFrom("src/Main.java", 4, "twice");
        // Row 6 is the line that declares twice.
        await("Calc.java at twice", () -> atRow("src/Calc.java", 6));
        // a member of the open file itself: the field total
        navigateFrom("src/Calc.java", 3, "total");
        await("Calc.java at total", () -> atRow("src/Calc.java", 1));
        navigateFrom("src/Main.java", 5, "area");
        // Row 5 of Main calls shape.area(), and row 4 of Shape.java holds the first of the two
        // area overloads.
        await("Shape.java at the first area", () -> atRow("src/demo/Shape.java", 4));
        // both overloads are listed in the Text finder
        assertEquals(2, (int) fx(() -> ide.getTreeTextSearch().getRoot().getChildren().get(0).getChildren().size()));
    }

    @Test
    void checkErrorLinkOpensTheFileAtTheError() throws Exception {
        // The check button compiles the project, and the console then shows error links numbered
        // "1 - " onward.
        fx(() -> ide.getCompileBuildToolbarComponent().checkButton.fire());
        await("error link", () -> errorLink() != null);
        fx(() -> errorLink().fire());
        // Row 1 of Bad.java is the line that assigns a string to an int.
        await("Bad.java at the error's row", () -> atRow("src/Bad.java", 1));
        // javac's column 13 (1-based) is the literal's first character
        assertEquals(12, ((Number) script(fx(() -> (WebView) ide.getFileEditorTabMap().get(path("src/Bad.java")).getContent()),
                "editor.getCursorPosition().column")).intValue());
    }

    /** Selects the word on the row of the file and picks Navigate in its menu. */
    private static void navigateFrom(String name, int row, String word) throws Exception {
        WebView view = open(name);
        // The selection covers the first occurrence of the word on the 0-based row, found with
        // indexOf inside the page.
        fx(() -> view.getEngine().executeScript("var c = editor.session.getLine(" + row + ").indexOf('" + word + "');"
                + " editor.selection.setRange(new Range(" + row + ", c, " + row + ", c + " + word.length() + "))"));
        // Item 0 of the Navigate menu is Navigate itself.
        fx(() -> menu("Navigate").getItems().get(0).fire());
    }

    /** The file's tab is selected, its page is up and its cursor is on the row (FX thread). */
    private static boolean atRow(String name, int row) {
        EditorTab tab = ide.getFileEditorTabMap().get(path(name));
        // A missing tab makes loaded false, so the script never runs against a null tab. The row
        // is Ace's 0-based cursor row.
        return loaded(name) && ide.getEditorTabPane().getSelectionModel().getSelectedItem() == tab
                && ((Number) ((WebView) tab.getContent()).getEngine().executeScript("editor.getCursorPosition().row")).intValue() == row;
    }

    private static Hyperlink errorLink() {
        // Returns null until the console holds the link of the first error.
        return (Hyperlink) ide.getCompileBuildConsole().getChildren().stream()
                .filter(n -> n instanceof Hyperlink && ((Hyperlink) n).getText().startsWith("1 - ")).findFirst().orElse(null);
    }

    @Test
    void typingInTwoTabsSavesBothAfterTheDelay() throws Exception {
        WebView first = open("a.txt");
        WebView second = open("b.txt");
        // Each insert goes at the cursor, which is at the start of the new page, so each file's
        // text starts with the typed letter.
        fx(() -> first.getEngine().executeScript("editor.insert('A')"));
        fx(() -> second.getEngine().executeScript("editor.insert('B')"));
        await("both saved", () -> Files.readString(project.resolve("a.txt")).startsWith("A")
                && Files.readString(project.resolve("b.txt")).startsWith("B"));
    }

    @Test
    void ownSaveKeepsTheTabWhileAnOutsideChangeReloadsIt() throws Exception {
        WebView view = open("d.txt");
        EditorTab tab = fx(() -> ide.getFileEditorTabMap().get(path("d.txt")));
        // Each save's own watch event races the save recording its time, so a few saves are made
        for (String saved : List.of("D", "DD", "DDD")) {
            fx(() -> view.getEngine().executeScript("editor.insert('D')"));
            await("saved", () -> Files.readString(project.resolve("d.txt")).startsWith(saved));
            Thread.sleep(300);
            // The same tab object is still mapped, so the program's own save did not reload the
            // tab.
            assertSame(tab, fx(() -> ide.getFileEditorTabMap().get(path("d.txt"))));
        }
        Files.writeString(project.resolve("d.txt"), "outside\n");
        // An outside write replaces the mapped tab with a new one whose page holds the new text.
        await("reloaded", () -> ide.getFileEditorTabMap().get(path("d.txt")) != tab && loaded("d.txt")
                && "outside\n".equals(((WebView) ide.getFileEditorTabMap().get(path("d.txt")).getContent()).getEngine().executeScript("editor.getValue()")));
    }

    @Test
    void closingATabSavesIt() throws Exception {
        WebView view = open("c.txt");
        EditorTab tab = fx(() -> ide.getFileEditorTabMap().get(path("c.txt")));
        fx(() -> {
            // The edit and the close run in one FX call, so the close meets an unsaved change.
            view.getEngine().executeScript("editor.insert('C')");
            ((Button) tab.getGraphic()).fire();
        });
        // The file is read right after the close with no waiting, so the save has finished by the
        // time the close returns.
        assertEquals("Cthird\n", Files.readString(project.resolve("c.txt")));
        assertTrue(fx(() -> !ide.getEditorTabPane().getTabs().contains(tab)));
    }

    @Test
    void gutterToggleStoresBreakpointAndReopenDrawsIt() throws Exception {
        WebView view = open("app.ts");
        // A click on the second gutter cell, as the mouse gives it
        fx(() -> view.getEngine().executeScript("var cell = document.getElementsByClassName('ace_gutter-cell')[1];"
                + "var r = cell.getBoundingClientRect(); cell.dispatchEvent(new MouseEvent('mousedown',"
                + " {bubbles: true, cancelable: true, clientX: r.left + 2, clientY: r.top + 2, button: 0}));"));
        assertEquals(List.of(2), CoreUtils.settings.getBreakpoints("app.ts"));
        EditorTab tab = fx(() -> ide.getFileEditorTabMap().get(path("app.ts")));
        // The tab's graphic is its close button, and reopening builds a new page from the stored
        // breakpoints.
        fx(() -> ((Button) tab.getGraphic()).fire());
        WebView reopened = open("app.ts");
        assertEquals(Boolean.TRUE, fx(() -> reopened.getEngine().executeScript("!!editor.session.getBreakpoints()[1]")));
        // Drawn: Ace only marks the gutter cell, the page colours it
        await("breakpoint cell", () -> (Boolean) reopened.getEngine().executeScript("document.getElementsByClassName('ace_breakpoint').length == 1"));
        assertNotEquals("rgba(0, 0, 0, 0)", script(reopened, "getComputedStyle(document.getElementsByClassName('ace_breakpoint')[0]).backgroundColor"));
    }

    @Test
    void openingAtALineScrollsItIntoView() throws Exception {
        Files.writeString(project.resolve("long.txt"), "line\n".repeat(300));
        fx(() -> ide.explorerTree.getFileOperations().openFileAtLine(path("long.txt"), 250));
        await("long.txt in Ace", () -> loaded("long.txt"));
        WebView view = fx(() -> (WebView) ide.getFileEditorTabMap().get(path("long.txt")).getContent());
        await("line shown", () -> (Boolean) view.getEngine().executeScript("editor.getFirstVisibleRow() <= 250 && 250 <= editor.getLastVisibleRow()"));
    }

    @Test
    void javaErrorIsMarkedAtItsZeroBasedColumn() throws Exception {
        WebView view = open("src/Bad.java");
        // The annotation appears only after the file is compiled, so the test waits for it.
        await("error annotation", () -> (Integer) view.getEngine().executeScript("editor.session.getAnnotations().length") > 0);
        // javac reports "s" at column 13 (1-based); Ace columns are 0-based
        assertEquals(12, ((Number) fx(() -> view.getEngine().executeScript("editor.session.getAnnotations()[0].column"))).intValue());
        // The error's row is 1, the second line of Bad.java.
        assertEquals(1, ((Number) fx(() -> view.getEngine().executeScript("editor.session.getAnnotations()[0].row"))).intValue());
    }

    @Test
    void doubleClickInFileFinderOpensTheFile() throws Exception {
        // "app.j" matches app.js by file name, and the results come in asynchronously.
        fx(() -> ide.getTxtFileSearch().setText("app.j"));
        await("file found", () -> !ide.getListFileSearch().getItems().isEmpty());
        fx(() -> {
            ide.getListFileSearch().getSelectionModel().select(0);
            Event.fireEvent(ide.getListFileSearch(), new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 2,
                    false, false, false, false, true, false, false, false, false, false, null));
        });
        ProjectFile found = fx(() -> ide.getListFileSearch().getItems().get(0));
        // Tabs are keyed by absolute path, so the found file's absolute path must be a key.
        await("tab opened", () -> ide.getFileEditorTabMap().containsKey(found.getFile().getAbsolutePath()));
    }

    @Test
    void shortcutWorksWhileTheEditorHasFocus() throws Exception {
        WebView view = open("a.txt");
        // Ace takes Ctrl+Shift+K itself (find previous), so the key never bubbles up to the scene
        fx(() -> {
            ide.selectTabByName("File finder");
            view.requestFocus();
            view.getEngine().executeScript("editor.focus()");
            // The synthetic key press has both Shift and Control down, with code K.
            Event.fireEvent(view, new KeyEvent(KeyEvent.KEY_PRESSED, KeyEvent.CHAR_UNDEFINED, "k", KeyCode.K, true, true, false, false));
        });
        assertEquals("Text finder", fx(() -> ide.getBuildDebugTabs().getSelectionModel().getSelectedItem().getText()));
    }

    @Test
    void textFinderDoubleClickSelectsTheTextAtItsLineAndANewSearchStillLists() throws Exception {
        // In a folder that exists: a new folder makes the program reindex and clear the finder
        Path hit = project.resolve("Hit.txt");
        // The file goes into the project root, an existing folder, and is handed straight to the
        // indexer.
        Files.writeString(hit, "zulu line\nthe needle is here\n");
        ide.getFileTextIndexer().updateFile(hit.toFile());
        await("indexed", () -> !ide.getFileTextFinder().search("needle", false).isEmpty());
        javafx.scene.control.TreeView<com.belredex.search.SearchResult> tree = ide.getTreeTextSearch();
        fx(() -> ide.getTxtTextSearch().setText("needle"));
        // Results of an earlier search may still be shown: wait for the ones of Hit.txt. A reindex that another
        // test's file change set off clears the field and drops the search: then it is typed again.
        await("found", () -> retyped("needle") && tree.getRoot().getChildren().size() == 1 && !tree.getRoot().getChildren().get(0).getChildren().isEmpty()
                && hit.toFile().equals(((com.belredex.search.SearchResult) tree.getRoot().getChildren().get(0)).getFile()));
        fx(() -> {
            javafx.scene.control.TreeItem<com.belredex.search.SearchResult> header = tree.getRoot().getChildren().get(0);
            header.setExpanded(true);
            // The header's first child is the hit line, and the double click on the tree opens it.
            tree.getSelectionModel().select(header.getChildren().get(0));
            Event.fireEvent(tree, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 2,
                    false, false, false, false, true, false, false, false, false, false, null));
        });
        await("Hit.txt in Ace", () -> loaded("Hit.txt"));
        WebView view = fx(() -> (WebView) ide.getFileEditorTabMap().get(path("Hit.txt")).getContent());
        await("needle selected", () -> "needle".equals(view.getEngine().executeScript("editor.getSelectedText()")));
        // Row 1 (0-based) is "the needle is here".
        assertEquals(1, script(view, "editor.getSelectionRange().start.row"));

        // The picked line stays selected while the next search replaces the results
        List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The FX thread's handler is swapped so that an exception thrown while the results are
        // replaced is collected, and the old handler is restored in finally.
        Thread.UncaughtExceptionHandler before = fx(() -> Thread.currentThread().getUncaughtExceptionHandler());
        fx(() -> Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e)));
        try {
            fx(() -> ide.getTxtTextSearch().setText("zulu"));
            await("new results", () -> retyped("zulu") && tree.getRoot().getChildren().size() == 1
                    && "1: zulu line".equals(tree.getRoot().getChildren().get(0).getChildren().get(0).toString()));
        } finally {
            fx(() -> Thread.currentThread().setUncaughtExceptionHandler(before));
        }
        // An empty list means the new search replaced the results without any uncaught error.
        assertEquals(List.of(), errors);
    }

    /** Types the text again when a reindex cleared the text finder's field; always true. */
    private static boolean retyped(String text) {
        // Used inside await predicates only for its side effect, it returns true so the rest of
        // the condition decides.
        if (ide.getTxtTextSearch().getText().isEmpty()) {
            ide.getTxtTextSearch().setText(text);
        }
        return true;
    }

    @Test
    void textFinderShowsNoResultsOfTextClearedBeforeItsSearchEnded() throws Exception {
        fx(() -> {
            ide.getTxtTextSearch().setText("first");
            ide.getTxtTextSearch().setText("");
        });
        // The search for "first" ends after the field was cleared; a second is ample for it
        Thread.sleep(1000);
        // The cleared field leaves the tree empty even though the earlier search finished later.
        assertEquals(0, (int) fx(() -> ide.getTreeTextSearch().getRoot().getChildren().size()));
    }

    @Test
    void searchMenuFindsReplacesAndPrefillsTheFinders() throws Exception {
        Files.writeString(project.resolve("find.txt"), "alpha beta\n");
        WebView view = open("find.txt");
        // Items: find, replace, separator, search files, search all file's text, separator, search usage
        List<MenuItem> items = fx(() -> menu("Search").getItems());
        // Columns 6 to 10 of "alpha beta" select "beta".
        fx(() -> view.getEngine().executeScript("editor.selection.setRange(new Range(0, 6, 0, 10))"));
        fx(() -> items.get(0).fire());
        // Find fills the search box with the selection, and the hidden replace box has display
        // "none".
        assertEquals("beta none", script(view, "editor.searchBox.searchInput.value + ' ' + editor.searchBox.replaceBox.style.display"));
        fx(() -> items.get(1).fire());
        // Replace shows the replace box, whose display style is then empty.
        assertEquals("beta ", script(view, "editor.searchBox.searchInput.value + ' ' + editor.searchBox.replaceBox.style.display"));
        // An empty clipboard gives way to the selection; text on the clipboard comes first, except for Search usage
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(new StringSelection(""), null);
        fx(() -> items.get(3).fire());
        // The empty clipboard gives way to the selected "beta".
        assertEquals("beta", fx(() -> ide.getTxtFileSearch().getText()));
        clipboard.setContents(new StringSelection("gamma"), null);
        fx(() -> items.get(4).fire());
        assertEquals("gamma", fx(() -> ide.getTxtTextSearch().getText()));
        fx(() -> items.get(6).fire());
        // Search usage takes the selection "beta" even though "gamma" is on the clipboard.
        assertEquals("beta", fx(() -> ide.getTxtTextSearch().getText()));
    }

    @Test
    void navigateBackAndForwardFollowTheOpenedFiles() throws Exception {
        Files.writeString(project.resolve("nav1.txt"), "one\n");
        Files.writeString(project.resolve("nav2.txt"), "two\n");
        open("nav1.txt");
        open("nav2.txt");
        // Items: navigate, back, forward
        List<MenuItem> items = fx(() -> menu("Navigate").getItems());
        // Back goes to the file opened before nav2.txt, and forward returns to nav2.txt.
        fx(() -> items.get(1).fire());
        assertEquals(path("nav1.txt"), fx(() -> ((EditorTab) ide.getEditorTabPane().getSelectionModel().getSelectedItem()).getFile().getPath()));
        fx(() -> items.get(2).fire());
        assertEquals(path("nav2.txt"), fx(() -> ((EditorTab) ide.getEditorTabPane().getSelectionModel().getSelectedItem()).getFile().getPath()));
    }

    private static Menu menu(String name) {
        // An unknown menu name throws NoSuchElementException.
        return ide.getMainMenuBar().getMenus().stream().filter(m -> m.getText().equals(name)).findFirst().orElseThrow();
    }

    private static String path(String name) {
        // The absolute path string is the key of the editor tab map.
        return project.resolve(name).toString();
    }

    /** Opens the file through the program's opener and waits until Ace is up in its tab. */
    private static WebView open(String name) throws Exception {
        // The opener is called with null as its second argument, and waiting starts only after it
        // returns.
        fx(() -> ide.explorerTree.getFileOperations().openFiles(new File(path(name)), null));
        await(name + " in Ace", () -> loaded(name));
        return fx(() -> (WebView) ide.getFileEditorTabMap().get(path(name)).getContent());
    }

    /** The file's tab is shown and Ace is up with the mode for its extension (FX thread). */
    private static boolean loaded(String name) {
        EditorTab tab = ide.getFileEditorTabMap().get(path(name));
        // The Java boolean is put into the script as true or false. For a .txt file a defined
        // editor is enough, while app.ts must also have a mode other than Ace's plain text one.
        // The script runs in the page, so this must be called on the FX thread.
        return tab != null && ide.getEditorTabPane().getTabs().contains(tab) && (Boolean) ((WebView) tab.getContent()).getEngine()
                .executeScript("typeof editor != 'undefined' && (" + name.endsWith(".txt") + " || editor.session.getMode().$id != 'ace/mode/text')");
    }

    private static Object script(WebView view, String script) throws Exception {
        return fx(() -> view.getEngine().executeScript(script));
    }

    /** Captions the page's completer gets back from the bridge, joined by spaces. */
    private static String completions(WebView view) throws Exception {
        // Moves the cursor to the end of the file before asking for completions.
        return completions(view, true);
    }

    private static String completions(WebView view, boolean atEnd) throws Exception {
        // window.captions is cleared first and then set by the completer's callback. The
        // completion uses the first completer, an empty prefix and the cursor position.
        fx(() -> view.getEngine().executeScript((atEnd ? "editor.navigateFileEnd();" : "") + " window.captions = null;"
                + "editor.completers[0].getCompletions(editor, editor.session, editor.getCursorPosition(), '',"
                + " function (e, items) { window.captions = items.map(function (i) { return i.caption; }).join(' '); });"));
        return (String) script(view, "window.captions");
    }
}
