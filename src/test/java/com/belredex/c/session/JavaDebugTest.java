/*
 * Drives the IDE's Run/Debug tab end to end against real JVMs. Each test writes and compiles a
 * small program through DebugFixture, saves a "debug" run configuration and sets breakpoints in
 * the settings. It then fires toolbar buttons and polls the call stack, variable tree, console and
 * process table with await until the expected state appears. Local tests let the tab launch the
 * program; remote tests first start a JVM whose JDWP agent waits suspended on a free port, and the
 * tab attaches to it. After each test, cleanUp force-kills every child process left behind.
 */
package com.belredex.c.session;

import static com.belredex.debug.DebugFixture.JAVA;
import static com.belredex.debug.DebugFixture.await;
import static com.belredex.debug.DebugFixture.fx;
import static com.belredex.debug.DebugFixture.topFrame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belredex.EditorControllerHelper;
import com.belredex.EditorTab;
import com.belredex.about.RunConfigTab;
import com.belredex.classindex.ProjectScanner;
import com.belredex.debug.DebugFixture;
import com.belredex.debug.DebuggerTab;
import com.belredex.debug.DebuggerToolBar;
import com.belredex.debug.VariableItem;
import com.belredex.explorer.FileTree;
import com.belredex.settings.ShellFixture;
import com.belredex.serializable.ClassData;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Registry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.control.TreeItem;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.web.WebView;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Java debugging through the Run/Debug tab: local sessions under JDWP, and a remote JVM started here. */
class JavaDebugTest {

    /**
     * The trailing numbers are the 1-based source lines that breakpoints and "demo.Main:N" frames
     * refer to, so adding or removing a line here shifts every expected frame. main calls twice
     * three times: n = 6, m = 12, then twice(12), and it prints "sum 18".
     */
    static final String MAIN = "package demo;\npublic class Main {\n"
            + "    static void show(int[][] grid) {\n"
            + "        System.out.println(grid.length);\n"            // 4
            + "    }\n"
            + "    static int twice(int v) {\n"
            + "        int r = v * 2;\n"                               // 7
            + "        return r;\n"                                    // 8
            + "    }\n"
            + "    public static void main(String[] args) {\n"
            + "        show(new int[][] {{1, 2}, {3}});\n"            // 11
            + "        int n = twice(3);\n"                            // 12
            + "        int m = twice(n);\n"                            // 13
            + "        twice(m);\n"                                    // 14
            + "        System.out.println(\"sum \" + (n + m));\n"     // 15
            + "    }\n}\n";

    /**
     * Settings root handed to useHome; JUnit gives each test a fresh directory and deletes it
     * afterwards.
     */
    @TempDir
    Path home;
    /**
     * Holds src for the test sources and bin for the classes that DebugFixture compiles into it.
     */
    @TempDir
    Path project;

    @AfterEach
    void cleanUp() {
        // Force-kills descendant processes, so a debuggee or remote JVM still running after a
        // failed test does not outlive it.
        DebugFixture.cleanUp();
    }

    /** A Run/Debug tab whose "debug" configuration runs (or attaches to, remote) the class on the port. */
    private DebuggerTab session(Map<String, String> sources, String mainClass, boolean remote, int port) throws Exception {
        // DebugFixture compiles with -g, and the variable assertions below depend on the local
        // variable names that flag keeps.
        EditorControllerHelper ide = DebugFixture.openProject(home, project, sources);
        // The port goes in as text and the command is the running JDK's java plus the main class.
        // The remote flag decides between launching and attaching. saveConfig must return true, or
        // the combo that debugTab waits on would never list "debug".
        assertTrue(fx(() -> new RunConfigTab(null, "debug", null, String.valueOf(port), null, false, JAVA + " " + mainClass,
                remote, false, null, "").saveConfig()));
        // Creates the tab, waits until "debug" appears in its configuration combo, and selects it.
        return DebugFixture.debugTab(ide, "debug");
    }

    private static void breakpoint(String source, int line) throws Exception {
        // Breakpoint paths are relative to the project and start with "src/", and the line is
        // 1-based. Because it is set in the shared settings, the tests can add or remove one while
        // a session is stopped.
        fx(() -> CoreUtils.settings.addBreakpoint("src/" + source, line));
    }

    private static void press(DebuggerTab tab, Function<DebuggerToolBar, Button> button) throws Exception {
        // Fires without waiting for any result; Button.fire does nothing while the button is
        // disabled.
        fx(() -> button.apply(tab.getDebuggerToolbar()).fire());
    }

    /** Presses the button and waits for the stop at the frame ("class:line"). */
    private static void press(DebuggerTab tab, Function<DebuggerToolBar, Button> button, String frame) throws Exception {
        press(tab, button);
        // Waiting for Step Over to be enabled as well as for the frame makes sure the next press
        // does not land on a still disabled button and get silently ignored.
        await("stop at " + frame, () -> frame.equals(topFrame(tab)) && !tab.getDebuggerToolbar().getBtnStepOver().isDisabled());
    }

    private static List<String> variables(TreeItem<?> item) throws Exception {
        // Returns the string form of each child, such as "[0] = 1" or "v = 6", which is what the
        // assertions compare.
        return fx(() -> item.getChildren().stream().map(c -> String.valueOf(c.getValue())).collect(Collectors.toList()));
    }

    @Test
    void viewBreakpointsListsOpensAndRemovesThem() throws Exception {
        EditorControllerHelper ide = DebugFixture.openProject(home, project, Map.of("demo/Main.java", MAIN));
        fx(() -> ide.explorerTree = new FileTree(ide));
        // One breakpoint in show and one on the first line of twice; the list is expected to show
        // them in this order.
        breakpoint("demo/Main.java", 4);
        breakpoint("demo/Main.java", 7);
        DebuggerTab tab = fx(ide::createBuildDebugTab);
        // Platform.runLater returns without waiting for the press to be handled, so the test
        // thread is free to fetch the Breakpoints window that the press opens.
        Platform.runLater(() -> tab.getDebuggerToolbar().getBtnViewBreakpoints().fire());
        DialogPane dialog = (DialogPane) ShellFixture.window("Breakpoints").getScene().getRoot();
        ListView<?> list = fx(() -> (ListView<?>) dialog.lookup(".list-view"));
        // Entries are written as path:line.
        assertEquals("[src/demo/Main.java:4, src/demo/Main.java:7]", fx(() -> list.getItems().toString()));
        fx(() -> {
            list.getSelectionModel().select(1);
            list.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 2,
                    false, false, false, false, true, false, false, true, false, false, null));
            list.getContextMenu().getItems().get(0).fire();
            ((Button) dialog.lookupButton(dialog.getButtonTypes().get(0))).fire();
        });
        // Only the breakpoint in show is left after the removal.
        assertEquals(List.of(4), CoreUtils.settings.getBreakpoints("src/demo/Main.java"));
        EditorTab opened = fx(() -> (EditorTab) ide.getEditorTabPane().getSelectionModel().getSelectedItem());
        assertEquals(project.resolve("src/demo/Main.java").toFile(), opened.getFile());
        // Only the started program serves belredex: pages; without it the tab's page is loaded from a copy to see its line.
        // (Leaving a served page for a file: one makes WebKit write into the home after it is deleted.)
        WebView view = (WebView) opened.getContent();
        DebugFixture.pageCopyUnlessServed(view, home.resolve("web"));
        await("line 7", () -> Integer.valueOf(6).equals(view.getEngine().executeScript("typeof editor == 'undefined' ? -1 : editor.getCursorPosition().row")));
    }

    @Test
    void localDebugStopsStepsShowsVariablesAndFollowsLiveBreakpoints() throws Exception {
        DebuggerTab tab = session(Map.of("demo/Main.java", MAIN), "demo.Main", false, DebugFixture.freePort());
        breakpoint("demo/Main.java", 4);
        // Debug launches the program, which stops in show before anything else runs.
        press(tab, DebuggerToolBar::getBtnDebug, "demo.Main:4");
        assertFalse(fx(() -> tab.getDebuggerToolbar().getBtnStop().isDisabled()));
        // The second frame is main at the call to show.
        assertEquals("demo.Main:11", fx(() -> tab.getDebugCallStackList().getItems().get(1).toString()));

        // The only local is an array of arrays; expanding it loads the items of its items
        TreeItem<?> grid = fx(() -> (TreeItem<?>) tab.getDebugVarsExplorerPane().getRoot().getChildren().get(0));
        // The variable tree's first root child is show's only local.
        assertEquals("grid", ((VariableItem) grid).getName());
        fx(() -> grid.setExpanded(true));
        // The first item of grid is {1, 2}, listed as its indexed elements.
        assertEquals(List.of("[0] = 1", "[1] = 2"), variables(grid.getChildren().get(0)));

        press(tab, DebuggerToolBar::getBtnStepOut, "demo.Main:12");
        press(tab, DebuggerToolBar::getBtnStepInto, "demo.Main:7");
        press(tab, DebuggerToolBar::getBtnStepOver, "demo.Main:8");
        press(tab, DebuggerToolBar::getBtnStepOut, "demo.Main:12");
        press(tab, DebuggerToolBar::getBtnStepOver, "demo.Main:13");

        // A breakpoint set now stops the step over line 13 inside twice; the next step still works
        breakpoint("demo/Main.java", 7);
        press(tab, DebuggerToolBar::getBtnStepOver, "demo.Main:7");
        press(tab, DebuggerToolBar::getBtnStepOver, "demo.Main:8");
        assertTrue(variables(tab.getDebugVarsExplorerPane().getRoot()).containsAll(List.of("v = 6", "r = 12")));

        // Removed during the session, the breakpoint no longer stops the last call
        fx(() -> CoreUtils.settings.removeBreakpoint("src/demo/Main.java", 7));
        // With the breakpoint gone, twice(12) runs through and main prints 6 + 12 = 18.
        press(tab, DebuggerToolBar::getBtnContinue);
        await("program end", () -> !tab.isRunning());
        await("program output", () -> tab.getConsole().getOutputText().contains("sum 18"));
    }

    @Test
    void stopCallerFrameAndJdkStepOpenTheirSourcesInTheEditor() throws Exception {
        DebuggerTab tab = session(Map.of(
                "demo/Caller.java", "package demo;\npublic class Caller {\n    public static void main(String[] args) {\n"
                        + "        System.out.println(Util.inc(1));\n    }\n}\n",
                "demo/Util.java", "package demo;\npublic class Util {\n    static int inc(int v) {\n"
                        + "        return Integer.toString(v).length() + v;\n    }\n}\n"),           // 4
                "demo.Caller", false, DebugFixture.freePort());
        breakpoint("demo/Util.java", 4);
        EditorControllerHelper ide = tab.getEditorControllerHelper();
        fx(() -> ide.explorerTree = new FileTree(ide));
        // Loads the project into the class index before the session starts.
        new ProjectScanner().loadProject(project.toFile());
        ClassData integer = new ClassData();  // the JDK index entry of Integer: its path in src.zip
        integer.setSourcePath("java.base/java/lang/Integer.java");
        // Registers Integer's path in src.zip in the class cache, so a stop inside Integer can
        // find a source to open.
        Registry.classDataCache.put("java.lang.Integer", integer);

        // The stop in Util is expected to open Util.java in an editor tab.
        press(tab, DebuggerToolBar::getBtnDebug, "demo.Util:4");
        await("Util.java shown", () -> ide.getEditorTabPane().getTabs().stream().anyMatch(t -> t.getText().equals("Util.java")));
        fx(() -> {
            // Double-clicking the second frame, main in Caller, opens Caller.java.
            tab.getDebugCallStackList().getSelectionModel().select(1);
            tab.getDebugCallStackList().fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 2,
                    false, false, false, false, true, false, false, true, false, false, null));
        });
        await("Caller.java shown", () -> ide.getEditorTabPane().getTabs().stream().anyMatch(t -> t.getText().equals("Caller.java")));

        // A step into the JDK opens the class from src.zip, read-only
        press(tab, DebuggerToolBar::getBtnStepInto);
        // Only the class is checked, because the line inside the JDK source is not fixed.
        await("stop in Integer", () -> String.valueOf(topFrame(tab)).startsWith("java.lang.Integer:"));
        await("Integer.java shown", () -> ide.getEditorTabPane().getTabs().stream()
                .anyMatch(t -> t.getText().equals("Integer.java") && ((EditorTab) t).isSaveSuppressed()));
        press(tab, DebuggerToolBar::getBtnStop);
        // Requiring no live child process checks that Stop also ended the launched JVM.
        await("session ended", () -> !tab.isRunning() && DebugFixture.noChildProcess());
    }

    @Test
    void classLoadedWhileStoppedKeepsTheStopAndContinueResumesIt() throws Exception {
        DebuggerTab tab = session(Map.of(
                "demo/Waiter.java", "package demo;\npublic class Waiter {\n"
                        + "    public static void main(String[] args) throws Exception {\n"
                        + "        new Thread(() -> { try { Thread.sleep(300); } catch (Exception e) { } new Late().never(false); }).start();\n"
                        + "        int n = 1;\n"                                    // 5
                        + "        System.out.println(\"done \" + n);\n    }\n}\n",
                "demo/Late.java", "package demo;\npublic class Late {\n    void never(boolean go) {\n        if (go) {\n"
                        + "            System.out.println(\"never\");\n        }\n    }\n}\n"),
                "demo.Waiter", false, DebugFixture.freePort());
        breakpoint("demo/Waiter.java", 5);
        // Late is not loaded yet at start, so this breakpoint can only be set once the class loads
        // during the stop.
        breakpoint("demo/Late.java", 5);
        press(tab, DebuggerToolBar::getBtnDebug, "demo.Waiter:5");
        // Leaves ample time for the other thread to load Late while main stays stopped.
        Thread.sleep(1500);
        // Loading Late during the stop must neither resume main nor replace the shown frame.
        assertEquals("demo.Waiter:5", topFrame(tab));
        assertFalse(variables(tab.getDebugVarsExplorerPane().getRoot()).isEmpty());
        press(tab, DebuggerToolBar::getBtnContinue);
        await("program end", () -> !tab.isRunning());
        await("program output", () -> tab.getConsole().getOutputText().contains("done 1"));
    }

    @Test
    void breakpointsSwitchedOffAtStartCanBeSwitchedOnAndStopEndsTheSession() throws Exception {
        // The loop sleeps 50 ms per pass over 600 passes, so the program runs for about half a
        // minute unless stopped.
        DebuggerTab tab = session(Map.of("demo/Ticker.java", "package demo;\npublic class Ticker {\n"
                        + "    public static void main(String[] args) throws Exception {\n"
                        + "        for (int i = 0; i < 600; i++) {\n            Thread.sleep(50);\n"
                        + "            int k = i;\n        }\n    }\n}\n"),                      // 6
                "demo.Ticker", false, DebugFixture.freePort());
        breakpoint("demo/Ticker.java", 6);
        // Pressed before Debug, so the session starts with its breakpoints switched off.
        press(tab, DebuggerToolBar::getBtnDisableBreakpoints);
        press(tab, DebuggerToolBar::getBtnDebug);
        // Stop becomes enabled once the session is running, since no stop will come to wait for.
        await("session started", () -> !tab.getDebuggerToolbar().getBtnStop().isDisabled());
        Thread.sleep(1000);
        assertNull(topFrame(tab));

        press(tab, DebuggerToolBar::getBtnDisableBreakpoints, "demo.Ticker:6");

        press(tab, DebuggerToolBar::getBtnStop);
        await("session ended", () -> !tab.isRunning() && DebugFixture.noChildProcess());
        // Debug is enabled again once the session has ended.
        assertFalse(fx(() -> tab.getDebuggerToolbar().getBtnDebug().isDisabled()));
    }

    /** Starts the class in a JVM that waits for a debugger on the port, its output going to the file. */
    private Process remoteJvm(int port, String mainClass, Path out) throws Exception {
        // With suspend=y the JVM waits for a debugger before running main. It runs from the
        // classes that openProject compiled into bin, and stderr is merged into the output file.
        Process remote = new ProcessBuilder(JAVA, "-agentlib:jdwp=transport=dt_socket,server=y,suspend=y,address=" + port,
                "-cp", project.resolve("bin").toString(), mainClass).redirectErrorStream(true).redirectOutput(out.toFile()).start();
        // The JDWP agent prints this once it accepts connections, so attaching before it would
        // find nothing listening.
        await("remote JVM listening", () -> Files.readString(out).contains("Listening for transport"));
        return remote;
    }

    @Test
    void remoteSessionEndsWhenItsJvmRunsToItsEnd() throws Exception {
        // Taken first because the run configuration and the remote JVM must both use the same
        // port.
        int port = DebugFixture.freePort();
        DebuggerTab tab = session(Map.of("demo/Once.java", "package demo;\npublic class Once {\n"
                        + "    public static void main(String[] args) {\n        System.out.println(\"once\");\n    }\n}\n"),
                "demo.Once", true, port);
        breakpoint("demo/Once.java", 4);
        // Started only after the configuration is saved, and left waiting suspended until the tab
        // attaches.
        remoteJvm(port, "demo.Once", home.resolve("once.out"));
        press(tab, DebuggerToolBar::getBtnDebug, "demo.Once:4");
        // Continue lets the JVM print and exit, and the tab must notice the lost connection by
        // itself.
        press(tab, DebuggerToolBar::getBtnContinue);
        await("session ended with the JVM", () -> !tab.isRunning() && !tab.getDebuggerToolbar().getBtnDebug().isDisabled());
    }

    @Test
    void remoteDebugStepsAndStopDetaches() throws Exception {
        int port = DebugFixture.freePort();
        // The loop never ends, printing "tick 2" every 100 ms, so only detaching or killing stops
        // it.
        DebuggerTab tab = session(Map.of("demo/Remote.java", "package demo;\npublic class Remote {\n"
                        + "    public static void main(String[] args) throws Exception {\n"
                        + "        int a = 1;\n"                                                       // 4
                        + "        int b = a + 1;\n"                                                   // 5
                        + "        while (true) {\n            Thread.sleep(100);\n"
                        + "            System.out.println(\"tick \" + b);\n        }\n    }\n}\n"),
                "demo.Remote", true, port);
        breakpoint("demo/Remote.java", 4);
        Path out = home.resolve("remote.out");
        Process remote = remoteJvm(port, "demo.Remote", out);

        press(tab, DebuggerToolBar::getBtnDebug, "demo.Remote:4");
        await("stop enabled", () -> !tab.getDebuggerToolbar().getBtnStop().isDisabled());
        press(tab, DebuggerToolBar::getBtnStepOver, "demo.Remote:5");
        assertTrue(variables(tab.getDebugVarsExplorerPane().getRoot()).contains("a = 1"));

        press(tab, DebuggerToolBar::getBtnStop);
        // Stop detaches and leaves the program running, so new "tick 2" output keeps reaching the
        // file.
        await("detached, program goes on", () -> !tab.isRunning() && Files.readString(out).contains("tick 2"));
        assertTrue(remote.isAlive());
        // Kills the endless program and waits until it has exited.
        remote.destroyForcibly().waitFor();
    }
}
