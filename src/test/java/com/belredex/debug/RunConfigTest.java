/*
 * Tests the run-configuration dialog that the Run/Debug toolbar opens. Each button press is posted
 * to the FX thread, and `await` polls the open windows until the dialog shows; the test then reads
 * the dialog's text fields or the saved `RunConfig`. The add test checks the defaults taken from
 * the selected Java editor tab, and checks that a second add under the same name brings up an
 * alert instead of storing a second config. The edit test checks that confirming a JavaScript
 * config keeps its language and command. `cleanUp` hides leftover dialogs before
 * `DebugFixture.cleanUp` runs.
 */
package com.belredex.debug;

import static com.belredex.debug.DebugFixture.await;
import static com.belredex.debug.DebugFixture.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belredex.EditorControllerHelper;
import com.belredex.EditorTab;
import com.belredex.about.JavaScriptDebugTab;
import com.belredex.serializable.RunConfig;
import com.belredex.shortcuts.CoreUtils;

import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RunConfigTest {

    @TempDir
    Path home;
    @TempDir
    Path project;

    @AfterEach
    void cleanUp() throws Exception {
        // The matching windows are copied with `toList` before any is hidden, because hiding a
        // window changes the list that `Window.getWindows()` returns while it is being streamed.
        fx(() -> Window.getWindows().stream().filter(w -> w.getScene().getRoot() instanceof DialogPane)
                .toList().forEach(Window::hide));
        DebugFixture.cleanUp();
    }

    /**
     * With a null argument this finds the configuration dialog, recognised by its `TabPane`
     * content; with a string it finds an alert whose content text equals it. Only showing windows
     * count, and the first match wins.
     */
    private static Optional<DialogPane> dialog(String contentText) {
        return Window.getWindows().stream().filter(Window::isShowing).map(w -> w.getScene().getRoot())
                .filter(r -> r instanceof DialogPane).map(r -> (DialogPane) r)
                .filter(d -> contentText == null ? d.getContent() instanceof TabPane : contentText.equals(d.getContentText()))
                .findFirst();
    }

    /** Opens the configuration dialog with the button and waits for it. */
    private static DialogPane open(Button button) throws Exception {
        // The fire is posted and not waited on, so the test thread stays free to poll for the
        // dialog while the button's handler runs.
        Platform.runLater(button::fire);
        await("configuration dialog", () -> dialog(null).isPresent());
        // The dialog is read again on the FX thread, because the window list belongs to that
        // thread.
        return fx(() -> dialog(null).get());
    }

    /** Presses OK, the dialog's first button. */
    private static void ok(DialogPane pane) {
        // Like `open`, this does not wait, so a press that leads to another dialog, such as the
        // duplicate-name alert, cannot hold up the test thread.
        Platform.runLater(() -> ((Button) pane.lookupButton(pane.getButtonTypes().get(0))).fire());
    }

    private static String field(DialogPane pane, int row) throws Exception {
        // Looks in the grid of the selected tab for the `TextField` placed in the given row and
        // returns its text, or null if that row has no field.
        return fx(() -> ((GridPane) ((TabPane) pane.getContent()).getSelectionModel().getSelectedItem().getContent())
                .getChildren().stream().filter(n -> n instanceof TextField && GridPane.getRowIndex(n) == row)
                .map(n -> ((TextField) n).getText()).findFirst().orElse(null));
    }

    @Test
    void addJavaConfigFromSelectedFileAndRefuseDuplicate() throws Exception {
        // The source is written under the project's `src` folder, as the path on the next lines
        // shows.
        EditorControllerHelper ide = DebugFixture.openProject(home, project,
                Map.of("demo/Main.java", "package demo;\npublic class Main {\n    public static void main(String[] a) { }\n}\n"));
        // `Main.java` is opened and selected before the debug tab is made, so the add dialog can
        // take its defaults from that file.
        DebuggerTab tab = fx(() -> {
            EditorTab file = new EditorTab(project.resolve("src/demo/Main.java").toFile(), "Main.java", null);
            ide.getEditorTabPane().getTabs().add(file);
            ide.getEditorTabPane().getSelectionModel().select(file);
            return ide.createBuildDebugTab();
        });

        DialogPane pane = open(tab.getDebuggerToolbar().getBtnAdd());
        // The name is the class name, and the command is `java` followed by the package-qualified
        // class, here `demo.Main`.
        assertEquals("Main", field(pane, 0));
        assertEquals("java demo.Main", field(pane, 1));
        ok(pane);
        // Waiting for both conditions makes sure the config is stored and the dialog has closed
        // before the next dialog is looked for.
        await("config saved", () -> CoreUtils.settings.getRunConfig("Main") != null && dialog(null).isEmpty());
        RunConfig config = CoreUtils.settings.getRunConfig("Main");
        assertEquals("java demo.Main", config.getCommand());
        // The port and the working directory are stored without being among the fields checked
        // above: port 8000 and the project root.
        assertEquals("8000", config.getPort());
        assertEquals("java", config.getLanguage());
        assertEquals(project.toString(), config.getWorkingDir());

        // The same file gives the same default name, `Main`, so OK is refused with an alert and
        // the stored configs stay at one.
        ok(open(tab.getDebuggerToolbar().getBtnAdd()));
        await("duplicate refused", () -> dialog("Name already exists.").isPresent());
        assertEquals(1, CoreUtils.settings.getRunConfigs().size());
        // The alert is closed through its own first button, not hidden by `cleanUp`.
        ok(fx(() -> dialog("Name already exists.").get()));
        await("alert closed by its button", () -> dialog("Name already exists.").isEmpty());
    }

    @Test
    void editingJavaScriptConfigKeepsItJavaScript() throws Exception {
        EditorControllerHelper ide = DebugFixture.openProject(home, project, Map.of());
        // A JavaScript config named `app.js` is saved with a null command; after the edit below,
        // its stored command is `node --inspect-brk app.js`.
        fx(() -> new JavaScriptDebugTab(null, "app.js", project.toString(), false, null, false, null, null, null, false, null)
                .saveConfig());
        DebuggerTab tab = DebugFixture.debugTab(ide, "app.js");

        // The edit dialog is confirmed with no changes.
        ok(open(tab.getDebuggerToolbar().getBtnEdit()));
        await("dialog closed", () -> dialog(null).isEmpty());
        RunConfig config = CoreUtils.settings.getRunConfig("app.js");
        assertEquals("js", config.getLanguage());
        assertEquals("node --inspect-brk app.js", config.getCommand());
        // Editing replaces the config under its name instead of adding a second one.
        assertEquals(1, CoreUtils.settings.getRunConfigs().size());
    }
}
