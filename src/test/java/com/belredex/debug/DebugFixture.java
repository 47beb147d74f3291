package com.belredex.debug;

import com.belredex.FxTestSupport;

import static org.junit.jupiter.api.Assertions.fail;

import com.belredex.EditorControllerHelper;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javafx.scene.Scene;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TabPane;
import javafx.scene.control.ToolBar;
import javafx.scene.layout.StackPane;
import javafx.scene.text.TextFlow;
import javafx.scene.web.WebView;
import javafx.stage.Stage;

import javax.tools.ToolProvider;

/** Set-up of the build/run/debug tests: a temp project opened in a fresh IDE helper, FX thread helpers. */
public final class DebugFixture extends FxTestSupport {

    /**
     * This is the launcher of the JVM running the tests, so started programs use the same Java
     * version.
     */
    public static final String JAVA = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";

    private DebugFixture() {
    }

    /** Writes the sources (path under src -> text), compiles them into bin, opens the folder as a new project. */
    public static EditorControllerHelper openProject(Path home, Path project, Map<String, String> sources) throws Exception {
        startFx();
        useHome(home);
        Files.createDirectories(project.resolve("bin"));
        // -g keeps line numbers and local variable tables, which the debugger needs to show
        // locals.
        List<String> args = new ArrayList<>(List.of("-g", "-d", project.resolve("bin").toString()));
        for (Map.Entry<String, String> source : sources.entrySet()) {
            Path file = project.resolve("src").resolve(source.getKey());
            Files.createDirectories(file.getParent());
            Files.writeString(file, source.getValue());
            args.add(file.toString());
        }
        // javac given no source files fails, so an empty map skips compiling and only bin is
        // created.
        if (!sources.isEmpty() && ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0) {
            fail("test sources do not compile");
        }
        // The IDE helper and its window must be built on the FX thread. CoreUtils.scene is set
        // before the project opens.
        return fx(() -> {
            EditorControllerHelper ide = new EditorControllerHelper();
            ide.setEditorTabPane(new TabPane());
            Stage window = new Stage();
            window.setScene(new Scene(new StackPane(ide.getEditorTabPane())));
            CoreUtils.scene = window.getScene();
            ide.setBuildDebugTabs(new TabPane());
            ide.setCompileBuildConsole(new TextFlow());
            ide.setCompileBuildToolbar(new ToolBar());
            return openProject(ide, "demo", project);
        });
    }

    /** The first Run/Debug tab, with the named configuration selected. */
    public static DebuggerTab debugTab(EditorControllerHelper ide, String config) throws Exception {
        DebuggerTab tab = fx(ide::createBuildDebugTab);
        // Selecting before the combo lists the name would select nothing.
        await("config " + config + " listed", () -> tab.getDebuggerToolbar().getRunConfigCombo().getItems().contains(config));
        fx(() -> ((ComboBox<String>) tab.getDebuggerToolbar().getRunConfigCombo()).getSelectionModel().select(config));
        return tab;
    }

    /** "class:line" of the top call-stack frame, or null when the view is empty. */
    public static String topFrame(DebuggerTab tab) throws Exception {
        return fx(() -> tab.getDebugCallStackList().getItems().isEmpty() ? null
                : tab.getDebugCallStackList().getItems().get(0).toString());
    }

    /**
     * Only the started program serves belredex: pages (it registers their handler); without it the view loads the
     * editor page from a copy in the folder.
     */
    public static void pageCopyUnlessServed(WebView view, Path web) throws Exception {
        try {
            // URL throws for a protocol with no registered handler. That happens only when the
            // program has not started serving belredex: pages.
            new URL("belredex://app/editor.html");
        } catch (MalformedURLException notServed) {
            String page = editorPageCopy(web);
            fx(() -> view.getEngine().load(page));
        }
    }

    public static int freePort() throws Exception {
        // Port 0 lets the system pick a free port.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Kills what a test left running and restores the settings root. */
    public static void cleanUp() {
        // descendants() is recursive, so programs started by a started shell die too.
        ProcessHandle.current().descendants().forEach(ProcessHandle::destroyForcibly);
        AppConstants.selectedPath = "";
    }

    public static boolean noChildProcess() {
        // Processes that have already exited but are still listed do not count.
        return ProcessHandle.current().descendants().noneMatch(ProcessHandle::isAlive);
    }
}
