/*
 * Drives a terminal tab on the JavaFX thread from end to end: it opens a project under a temporary
 * home, creates the tab, types each command into the input field and presses Enter, then reads the
 * console back through the clipboard. Each command must finish before the next is typed, so output
 * and directory changes come in a fixed order.
 */
package com.belredex.terminal;

import com.belredex.EditorControllerHelper;
import com.belredex.settings.ShellFixture;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javafx.scene.control.Button;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.BorderPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.belredex.settings.ShellFixture.fx;
import static org.junit.jupiter.api.Assertions.*;

class ShellTerminalTest {

    /**
     * A new folder for each test. The project is opened beneath it, and a bare "cd" is expected to
     * land here.
     */
    @TempDir
    Path home;

    @BeforeAll
    static void startFx() {
        ShellFixture.startFx();
    }

    @AfterEach
    void restore() {
        ShellFixture.restoreHome();
    }

    private static void enter(TerminalTab tab, String command) throws Exception {
        fx(() -> {
            // The input field is found by layout position, at the bottom of the tab's BorderPane;
            // moving it breaks this cast.
            TextField field = (TextField) ((BorderPane) tab.getContent()).getBottom();
            field.setText(command);
            field.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.ENTER, false, false, false, false));
        });
        // Waiting for the process to stop keeps commands in sequence; otherwise the next Enter
        // could fire while the previous command still runs.
        ShellFixture.await("command to end", () -> !tab.isProcessRunning());
    }

    /** Waits until the console text, taken with the tab's "Copy console output" button, ends with the given text. */
    private static void assertOutputEnds(TerminalTab tab, String tail) throws Exception {
        String text = "";
        // Output arrives asynchronously, so the console is copied again every 50 ms for up to 10
        // seconds.
        for (long end = System.currentTimeMillis() + 10_000; !text.endsWith(tail) && System.currentTimeMillis() < end; Thread.sleep(50)) {
            fx(() -> ((Button) ((ToolBar) ((BorderPane) tab.getContent()).getTop()).getItems().get(2)).fire());
            text = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        }
        // On failure, the message shows the whole copied text.
        assertTrue(text.endsWith(tail), text);
    }

    @Test
    void runsCommandsInTheProjectFolderAndShowsTheirOutput() throws Exception {
        EditorControllerHelper ide = ShellFixture.openNewProject(home, "proj");
        String project = AppConstants.selectedPath;
        String sub = Files.createDirectories(home.resolve("proj/sub")).toString();
        TerminalTab tab = fx(() -> {
            // An empty TabPane, so the tab count checked below starts from zero.
            ide.setBuildDebugTabs(new TabPane());
            return ide.createTerminalTab();
        });

        enter(tab, "pwd");
        assertOutputEnds(tab, project + "> pwd\n" + project + "\n");
        assertEquals(1, fx(() -> ide.getBuildDebugTabs().getTabs().size()), "the spare tab is closed when the command ends");

        enter(tab, "cd sub");
        enter(tab, "pwd");
        assertOutputEnds(tab, sub + "> cd sub\n" + sub + "> pwd\n" + sub + "\n");
        // The second "pwd" adds no entry, so the expected history holds a repeated command only
        // once.
        assertEquals(List.of("pwd", "cd sub"), CoreUtils.settings.getHistoryCommands(), "saved to the project's history");

        // A folder that is not there leaves the directory as it was; "cd" alone goes to the user's home
        enter(tab, "cd missing");
        enter(tab, "pwd");
        // The missing folder is resolved against the current one before being reported.
        assertOutputEnds(tab, sub + "> cd missing\nNo such folder: " + sub + "/missing\n" + sub + "> pwd\n" + sub + "\n");
        enter(tab, "cd");
        enter(tab, "pwd");
        assertOutputEnds(tab, home + "> pwd\n" + home + "\n");

        // A project switch replaces the terminal, although terminalTab now names the closed spare tab
        fx(() -> {
            ide.removeTerminalTab();
            ide.createTerminalTab();
        });
        // Still exactly one tab after the old terminal is removed and a new one is created.
        assertEquals(1, fx(() -> ide.getBuildDebugTabs().getTabs().size()));
    }
}
