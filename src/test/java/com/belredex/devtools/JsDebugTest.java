/*
 * Tests running and debugging JavaScript and TypeScript through the Run/Debug tab, with the
 * machine's `node`. Each test writes scripts into the temporary project, and `open` saves a config
 * named "app" and returns its tab. Toolbar buttons are fired on the FX thread, and `top` and
 * `roots` read the paused call stack and the variables tree in the `await` conditions. `home` is
 * made fresh for each test and is removed in `cleanUp` only once no node process is left, retrying
 * while WebKit may still be writing there. The TypeScript test runs a `tsc` found under
 * `node_modules/.bin` of the working directory.
 */
package com.belredex.devtools;

import static com.belredex.debug.DebugFixture.await;
import static com.belredex.debug.DebugFixture.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belredex.EditorControllerHelper;
import com.belredex.about.JavaScriptDebugTab;
import com.belredex.debug.DebugFixture;
import com.belredex.debug.DebugFrame;
import com.belredex.debug.DebuggerTab;
import com.belredex.debug.DebuggerToolBar;
import com.belredex.debug.VariableItem;
import com.belredex.explorer.FileTree;
import com.belredex.shortcuts.CoreUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javafx.scene.control.TreeItem;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.web.WebView;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Run and debug of JavaScript and TypeScript with the machine's node, through the Run/Debug tab.
 */
class JsDebugTest {

    /** Not a @TempDir: WebKit writes its storage under user.home a while after a page is shown. */
    Path home;
    @TempDir
    Path project;

    @BeforeEach
    void createHome() throws Exception {
        // A fresh folder for each test, deleted by hand in `cleanUp`.
        home = Files.createTempDirectory("jsdebug-home");
    }

    @AfterEach
    void cleanUp() throws Exception {
        DebugFixture.cleanUp();
        // Deletion waits until node has exited, so nothing is still tied to the session when the
        // files are removed.
        await("no node left", DebugFixture::noChildProcess);
        // Up to 50 attempts, about 100 ms apart. Walking in reverse order deletes files before the
        // folders that hold them, and an exception from files vanishing mid-walk just leads to
        // another attempt.
        for (int attempt = 0; attempt < 50 && Files.exists(home); attempt++) {
            try (Stream<Path> paths = Files.walk(home)) {
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            } catch (Exception vanished) {
                // walked while WebKit was writing: walk again
            }
            // There is no pause once the folder is gone.
            Thread.sleep(Files.exists(home) ? 100 : 0);
        }
    }

    /**
     * The config takes the command, the remote flag with its URL, and the TypeScript flag. The
     * source map and output paths always point at `dist/index.js`, which only the TypeScript test
     * builds.
     */
    private DebuggerTab open(String command, boolean remote, String url, boolean typeScript) throws Exception {
        EditorControllerHelper ide = DebugFixture.openProject(home, project, Map.of());
        String map = project.resolve("dist/index.js.map").toString();
        String out = project.resolve("dist/index.js").toString();
        assertTrue(fx(() -> new JavaScriptDebugTab(null, "app", project.toString(), true, command, remote, url,
                "process.exit(0);", map, typeScript, out).saveConfig()));
        fx(() -> ide.explorerTree = new FileTree(ide));
        return DebugFixture.debugTab(ide, "app");
    }

    /** "file:line" of the top call-stack frame (on the FX thread, as the await conditions run). */
    private static String top(DebuggerTab tab) {
        List<DebugFrame> frames = tab.getDebugCallStackList().getItems();
        // The top frame's text holds a path with ":line"; keeping the file name turns, for
        // example, a full path to `app.js:9` into `app.js:9`. An empty stack gives an empty
        // string.
        return frames.isEmpty() ? "" : Path.of(frames.get(0).toString()).getFileName().toString();
    }

    /** Labels of the variable roots, each with its children's names (on the FX thread). */
    private static List<String> roots(DebuggerTab tab) {
        // Each root becomes its name followed by its children's names as a list, e.g. a block
        // scope holding `i` reads `block[i]`.
        return ((List<TreeItem<?>>) tab.getDebugVarsExplorerPane().getRoot().getChildren()).stream()
                .map(r -> ((VariableItem) r).getName() + r.getChildren().stream()
                        .map(c -> ((VariableItem) c).getName()).collect(Collectors.toList()))
                .collect(Collectors.toList());
    }

    @Test
    void runStreamsOutputOfTheDebugCommandsScriptUntilStopped() throws Exception {
        // The interval keeps node alive until Stop.
        Files.writeString(project.resolve("app.js"), "console.log('hello ' + (1 + 1));\nsetInterval(() => {}, 1000);\n");
        DebuggerTab tab = open("node --inspect-brk app.js", false, null, false);

        // Run uses the command that has `--inspect-brk`, yet the script's output appears, so the
        // run does not stay paused at the first line.
        fx(() -> tab.getDebuggerToolbar().btnRun.fire());
        await("script output", () -> tab.getConsole().getOutputText().contains("hello 2"));
        // A live descendant process shows node is still running before Stop.
        assertTrue(ProcessHandle.current().descendants().anyMatch(ProcessHandle::isAlive));
        fx(() -> tab.getDebuggerToolbar().btnStop.fire());
        await("node stopped", DebugFixture::noChildProcess);
    }

    @Test
    void localDebugStopsStepsInspectsAndFollowsBreakpointChanges() throws Exception {
        Files.writeString(project.resolve("app.js"), "const obj = { a: 1, b: 'two' };\n"
                + "function sum(n) {\n  let total = 0;\n  for (let i = 0; i < n; i++) {\n    total += i;\n  }\n"
                + "  return total;\n}\nconst result = sum(3);\nconsole.log('result ' + result);\n");
        // Port 0 lets node choose a free inspector port.
        DebuggerTab tab = open("node --inspect-brk=127.0.0.1:0 app.js", false, null, false);
        CoreUtils.settings.addBreakpoint("app.js", 9);
        DebuggerToolBar bar = tab.getDebuggerToolbar();

        fx(() -> bar.btnDebug.fire());
        await("stored breakpoint hit", () -> top(tab).equals("app.js:9"));
        // A pause at module level shows three roots: local (holding `obj`), global, and `this`.
        await("module scopes", () -> roots(tab).size() == 3 && roots(tab).get(0).startsWith("local[")
                && roots(tab).get(0).contains("obj") && roots(tab).get(1).startsWith("global[") && roots(tab).get(2).startsWith("this"));
        fx(() -> bar.btnStepInto.fire());
        await("stepped into sum", () -> top(tab).equals("app.js:3"));
        // the caller's frame, picked with a double click in the call stack: its variables show and Inspect runs on it.
        // The click also shows the frame's line in app.js, whose page is loaded from a copy unless the program serves it.
        WebView shown = fx(() -> (WebView) CoreUtils.ide.getFileEditorTabMap().get(project.resolve("app.js").toString()).getContent());
        DebugFixture.pageCopyUnlessServed(shown, home.resolve("web"));
        // The cursor is read only after the page has defined its own functions, which shows the
        // editor has loaded.
        await("app.js page", () -> (Boolean) shown.getEngine().executeScript("typeof clearBreakPointMarkers == 'function'"));
        fx(() -> {
            // Frame 1 is the caller, and the event is a primary-button click with a click count of
            // 2, that is, a double click.
            tab.getDebugCallStackList().getSelectionModel().select(1);
            tab.getDebugCallStackList().fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 2,
                    false, false, false, false, true, false, false, true, false, false, null));
        });
        await("caller's scopes", () -> roots(tab).size() == 3 && roots(tab).get(0).contains("obj"));
        await("line 9", () -> Integer.valueOf(8).equals(shown.getEngine().executeScript("editor.getCursorPosition().row")));
        fx(() -> {
            bar.txtExecute.setText("obj.b + '!'");
            bar.btnEvaluate.fire();
        });
        // `obj.b` is 'two', so the result is evaluated in the picked frame, where `obj` is in
        // scope.
        await("inspected on the picked frame", () -> tab.getConsole().getOutputText().contains("two!"));
        fx(() -> bar.btnStepOver.fire());
        await("stepped over", () -> top(tab).equals("app.js:4"));

        // set during the session: stops inside the loop, whose innermost scope is a block
        fx(() -> CoreUtils.settings.addBreakpoint("app.js", 5));
        fx(() -> bar.btnContinue.fire());
        await("live breakpoint hit", () -> top(tab).equals("app.js:5"));
        // The `let i` of the loop gives an innermost block scope holding only `i`; `total` sits in
        // the function's local scope.
        await("loop scopes", () -> roots(tab).size() == 3 && roots(tab).get(0).equals("block[i]")
                && roots(tab).get(1).startsWith("local[") && roots(tab).get(1).contains("total"));
        fx(() -> {
            bar.txtExecute.setText("[total, i, 3]");
            bar.btnEvaluate.fire();
        });
        // The array is shown by its description, `Array(3)`, not by its elements.
        await("object inspected by its description", () -> tab.getConsole().getOutputText().contains("Array(3)"));

        // removed: the loop runs to its end
        fx(() -> CoreUtils.settings.removeBreakpoint("app.js", 5));
        fx(() -> bar.btnContinue.fire());
        // With the breakpoint gone the loop ends: `sum(3)` is 0 + 1 + 2, which is 3.
        await("program finished", () -> tab.getConsole().getOutputText().contains("result 3"));
        fx(() -> bar.btnStop.fire());
        await("node stopped", DebugFixture::noChildProcess);
    }

    @Test
    void remoteDebugAttachesToRunningNode() throws Exception {
        Files.writeString(project.resolve("tick.js"), "let count = 0;\nsetInterval(() => {\n  count++;\n  console.log(count);\n}, 50);\n");
        Path out = project.resolve("tick.out");
        // This node is started by the test, outside the IDE, with the inspector on a free port;
        // its output goes to a file so that progress can be measured by the file's size.
        Process node = new ProcessBuilder("node", "--inspect=127.0.0.1:0", "tick.js").directory(project.toFile())
                .redirectOutput(out.toFile()).start();
        String url = null;
        BufferedReader err = new BufferedReader(new InputStreamReader(node.getErrorStream()));
        for (String line = err.readLine(); url == null && line != null; line = err.readLine()) {
            url = line.contains("ws://") ? line.substring(line.indexOf("ws://")) : null;
        }
        // A remote config has no command, only the URL to attach to.
        DebuggerTab tab = open(null, true, url, false);
        CoreUtils.settings.addBreakpoint("tick.js", 3);

        fx(() -> tab.getDebuggerToolbar().btnDebug.fire());
        await("breakpoint hit in the running program", () -> top(tab).equals("tick.js:3"));
        // disabling while paused lets the program run on (node sends no resumed event): the pause is dropped
        fx(() -> tab.getDebuggerToolbar().btnDisableBreakpoints.fire());
        // An empty call stack shows the tab has dropped the pause on its own.
        await("pause dropped", () -> tab.getDebugCallStackList().getItems().isEmpty());
        fx(() -> tab.getDebuggerToolbar().btnDisableBreakpoints.fire());
        // Once breakpoints are enabled again, the next tick stops at the same line.
        await("enabled again: breakpoint hit", () -> top(tab).equals("tick.js:3"));
        fx(() -> tab.getDebuggerToolbar().btnStop.fire());
        long printed = Files.size(out);
        // The output file growing after Stop shows the program runs on after the debugger
        // detaches.
        await("detached, the program prints on", () -> Files.size(out) > printed);
        assertTrue(node.isAlive(), "detaching leaves the program running");
    }

    @Test
    void typeScriptBreakpointStopsAndShowsTheTsLineAndAnotherScriptItsOwn() throws Exception {
        Path src = Files.createDirectories(project.resolve("src"));
        Files.writeString(src.resolve("index.ts"), "import { twice } from './util';\n\n"
                + "function add(a: number, b: number): number {\n  const sum = twice(a) + b;\n"
                + "  return sum;\n}\n\nconsole.log(add(1, 2));\n");
        Files.writeString(src.resolve("util.ts"), "export function twice(v: number): number {\n  return v * 2;\n}\n");
        // tsc compiles `index.ts` and the `util.ts` it imports into `dist` with source maps;
        // `--rootDir src` puts both outputs directly in `dist`.
        Process tsc = new ProcessBuilder(Path.of("node_modules/.bin/tsc").toAbsolutePath().toString(),
                "--sourceMap", "--outDir", "dist", "--rootDir", "src", "src/index.ts").directory(project.toFile()).inheritIO().start();
        assertEquals(0, tsc.waitFor());
        DebuggerTab tab = open("node --inspect-brk=127.0.0.1:0 dist/index.js", false, null, true);
        EditorControllerHelper ide = CoreUtils.ide;
        // The breakpoint is set on the TypeScript line `const sum = twice(a) + b;`.
        CoreUtils.settings.addBreakpoint("src/index.ts", 4);

        fx(() -> tab.getDebuggerToolbar().btnDebug.fire());
        await("breakpoint of index.ts line 4 hit in index.js", () -> top(tab).equals("index.js:5"));
        await("index.ts shown", () -> ide.getFileEditorTabMap().containsKey(src.resolve("index.ts").toString()));
        // the map is that of index.js: a pause in util.js shows util.js at its own line
        fx(() -> tab.getDebuggerToolbar().btnStepInto.fire());
        await("stepped into util.js", () -> top(tab).equals("util.js:5"));
        await("util.js shown", () -> ide.getFileEditorTabMap().containsKey(project.resolve("dist/util.js").toString()));
    }
}
