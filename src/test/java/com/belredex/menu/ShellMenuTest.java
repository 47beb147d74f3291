/*
 * Drives the shell's menus, toolbar, key shortcuts and project dialogs on a live JavaFX runtime,
 * with each test opening a new project under a temp home through ShellFixture. Windows are opened
 * through Platform.runLater, so the test thread does not wait on an FX call while a dialog is up.
 * ShellFixture.window then waits for a window with the given title, and the checks that follow run
 * on the FX thread through fx. After each test the user home is put back.
 */
package com.belredex.menu;

import com.belredex.EditorControllerHelper;
import com.belredex.EditorTab;
import com.belredex.EditorToolbar;
import com.belredex.about.OpenProjectDialog;
import com.belredex.build.ToolbarButtons;
import com.belredex.settings.ShellFixture;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.event.Event;
import javafx.scene.Scene;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.ToolBar;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.VBox;
import javafx.scene.web.WebView;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.belredex.settings.ShellFixture.fx;
import static org.junit.jupiter.api.Assertions.*;

class ShellMenuTest {

    @TempDir
    Path home;

    @BeforeAll
    static void startFx() {
        // The FX toolkit is started once for the whole class.
        ShellFixture.startFx();
    }

    @AfterEach
    void restore() {
        ShellFixture.restoreHome();
    }

    @SuppressWarnings("unchecked")
    private static List<String> shownPaths(Stage dialog) throws Exception {
        return fx(() -> {
            List<String> paths = new ArrayList<>();
            ((ListView<Object>) dialog.getScene().getRoot().lookup(".list-view")).getItems()
                    .forEach(e -> paths.add(((com.belredex.about.ProjectEntry) e).getPath()));
            return paths;
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    void removedProjectStaysRemovedWhenTheDialogIsShownAgain() throws Exception {
        ShellFixture.openNewProject(home, "one");
        String one = AppConstants.selectedPath;
        // An index folder is made for project one so that removing the project can be checked to
        // delete it.
        File index = new File(AppConstants.getIndexDirectoryFor(CoreUtils.settings.loadProjectSettings(one).getId()));
        assertTrue(index.mkdirs());
        String two = Files.createDirectories(home.resolve("two")).toString();
        CoreUtils.settings.addProject("two", two, true);
        // The same map goes to both dialogs, so the second one shows whether the removal changed
        // the map it was given.
        HashMap<String, String> projects = CoreUtils.settings.getProjectList();

        Platform.runLater(() -> new OpenProjectDialog().show(projects, null, true));
        Stage dialog = ShellFixture.window("BelreDex (Community Version)");
        fx(() -> {
            ListView<Object> list = (ListView<Object>) dialog.getScene().getRoot().lookup(".list-view");
            list.getItems().stream().filter(e -> ((com.belredex.about.ProjectEntry) e).getPath().equals(one))
                    .findFirst().ifPresent(e -> list.getSelectionModel().select(e));
            // Remove is the first item of the list's context menu; its text is checked so that a
            // reordered menu fails here rather than firing the wrong item.
            MenuItem remove = list.getContextMenu().getItems().get(0);
            assertEquals("Remove project from list", remove.getText());
            remove.fire();
        });
        assertEquals(List.of(two), shownPaths(dialog));
        fx(dialog::close);

        // Shown again with the same map, as after a cancelled chooser
        Platform.runLater(() -> new OpenProjectDialog().show(projects, "again", true));
        Stage again = ShellFixture.window("BelreDex (Community Version)");
        assertEquals(List.of(two), shownPaths(again));
        fx(again::close);
        assertFalse(index.exists());
        // A fresh init reloads settings from disk, so the project list, keyed by path with the
        // name as value, shows that the removal was saved.
        CoreUtils.init(new EditorControllerHelper());
        assertEquals(Map.of(two, "two"), CoreUtils.settings.getProjectList());
    }

    @Test
    void helpAboutOpensTheAboutDialog() throws Exception {
        ShellFixture.openNewProject(home, "proj");
        HelpMenu help = fx(HelpMenu::new);
        Platform.runLater(() -> help.getItems().get(0).fire());
        Stage about = ShellFixture.window("BelreDex (Community Version)");
        // The about dialog's pane is expected to hold exactly four hyperlinks.
        assertEquals(4, fx(() -> about.getScene().getRoot().lookup(".dialog-pane").lookupAll(".hyperlink").size()), "the four links");
        fx(about::close);
    }

    @Test
    void toolbarOpenProjectShowsTheOpenProjectDialog() throws Exception {
        EditorControllerHelper ide = ShellFixture.openNewProject(home, "proj");
        // A fresh toolbar is set before EditorToolbar fills it. The Open project button is found
        // by its tooltip text, which needs a tooltip on every button, and orElseThrow fails if
        // none matches.
        ide.setMainToolbar(new ToolBar());
        fx(() -> new EditorToolbar(ide));
        javafx.scene.control.Button open = fx(() -> (javafx.scene.control.Button) ide.getMainToolbar().getItems().stream()
                .filter(n -> n instanceof javafx.scene.control.Button && ((javafx.scene.control.Button) n).getTooltip().getText().startsWith("Open project"))
                .findFirst().orElseThrow());
        // Only checks that a window with the shell's title opens, then closes it.
        Platform.runLater(open::fire);
        Stage dialog = ShellFixture.window("BelreDex (Community Version)");
        fx(dialog::close);
    }

    @Test
    void printWithoutAPrinterShowsTheWarning() throws Exception {
        EditorControllerHelper ide = ShellFixture.openNewProject(home, "proj");
        FileMenu menu = fx(() -> {
            // One editor tab must be open for printing; a.txt is never created on disk. The first
            // item of FileMenu is the one fired below.
            ide.editorTabPane.getTabs().add(new EditorTab(new File(AppConstants.selectedPath, "a.txt"), "a.txt", new WebView()));
            return new FileMenu(ide);
        });
        Platform.runLater(() -> menu.getItems().get(0).fire());
        DialogPane warning = (DialogPane) ShellFixture.window("Warning").getScene().getRoot();
        assertEquals("You do not have any printer configured in your computer.", fx(warning::getContentText));
        fx(() -> ((javafx.scene.control.Button) warning.lookupButton(ButtonType.CLOSE)).fire());
    }

    /**
     * Fires a pressed event with the given shift, control and meta flags straight at the target
     * node; alt is always up.
     */
    private static void press(javafx.scene.Node target, KeyCode key, boolean shift, boolean control, boolean meta) throws Exception {
        fx(() -> Event.fireEvent(target, new KeyEvent(KeyEvent.KEY_PRESSED, "", "", key, shift, control, false, meta)));
    }

    @Test
    void shortcutsFollowTheControlOrCommandSetting() throws Exception {
        EditorControllerHelper ide = ShellFixture.openNewProject(home, "proj");
        Tab errors = new Tab("Errors");
        AtomicInteger checks = new AtomicInteger();
        // Two editor tabs, build tabs with Errors third, and a compile toolbar whose check button
        // counts its actions; the scene holding both panes is set on CoreUtils before the key
        // handler is bound.
        fx(() -> {
            ide.editorTabPane.getTabs().addAll(new Tab("A.java"), new Tab("B.java"));
            ide.setBuildDebugTabs(new TabPane(new Tab("File finder"), new Tab("Text finder"), errors));
            ide.compileBuildToolbar = new ToolBar();
            ide.setCompileBuildToolbarComponent(new ToolbarButtons(ide));
            ide.getCompileBuildToolbarComponent().checkButton.setOnAction(e -> checks.incrementAndGet());
            CoreUtils.scene = new Scene(new VBox(ide.editorTabPane, ide.getBuildDebugTabs()));
            ide.bindKeyHandler();
        });
        // With Control set, meta+T leaves the first tab selected and ctrl+T moves to the second.
        CoreUtils.settings.setControlKey("Control");
        press(ide.editorTabPane, KeyCode.T, false, false, true);
        assertEquals(0, fx(() -> ide.editorTabPane.getSelectionModel().getSelectedIndex()));
        press(ide.editorTabPane, KeyCode.T, false, true, false);
        assertEquals(1, fx(() -> ide.editorTabPane.getSelectionModel().getSelectedIndex()));

        // With Command set the roles swap: ctrl+T stays on the second tab, and meta+T goes from
        // tab 1 to tab 0 because there are only two tabs.
        CoreUtils.settings.setControlKey("Command");
        press(ide.editorTabPane, KeyCode.T, false, true, false);
        assertEquals(1, fx(() -> ide.editorTabPane.getSelectionModel().getSelectedIndex()));
        press(ide.editorTabPane, KeyCode.T, false, false, true);
        assertEquals(0, fx(() -> ide.editorTabPane.getSelectionModel().getSelectedIndex()), "wraps to the first tab");
        // Shift+meta+T moves the build tabs to index 1, the Text finder.
        press(ide.editorTabPane, KeyCode.T, true, false, true);
        assertEquals(1, fx(() -> ide.getBuildDebugTabs().getSelectionModel().getSelectedIndex()));

        // F4 without modifiers selects the Errors tab and runs the check action exactly once.
        press(ide.editorTabPane, KeyCode.F4, false, false, false);
        assertSame(errors, fx(() -> ide.getBuildDebugTabs().getSelectionModel().getSelectedItem()));
        assertEquals(1, checks.get());
    }

    @Test
    void editMenuWorksThroughTheSystemClipboard() throws Exception {
        EditorControllerHelper ide = ShellFixture.openNewProject(home, "proj");
        String page = ShellFixture.editorPageCopy(home.resolve("web"));
        WebView view = fx(WebView::new);
        fx(() -> view.getEngine().load(page));
        ShellFixture.await("editor page", () -> view.getEngine().getLoadWorker().getState() == Worker.State.SUCCEEDED);
        EditMenu menu = fx(() -> {
            // A stub bridge is set up before the editor starts, so its textChange callback has
            // something to call.
            view.getEngine().executeScript("window.bridge = {textChange: function () {}};"
                    + "document.getElementById('editor').textContent = 'hello world'; initEditor('dawn', 'txt', false);");
            ide.editorTabPane.getTabs().add(new EditorTab(new File(AppConstants.selectedPath, "a.txt"), "a.txt", view));
            return new EditMenu(ide);
        });
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // Items: undo, redo, separator, copy, cut, paste, delete
        List<MenuItem> items = menu.getItems();
        fx(() -> {
            // Row 0, columns 0 to 5 of "hello world" is "hello", which copy puts on the clipboard.
            view.getEngine().executeScript("editor.selection.setRange(new Range(0, 0, 0, 5));");
            items.get(3).fire();
        });
        assertEquals("hello", clipboard.getData(DataFlavor.stringFlavor));
        fx(() -> {
            // Columns 5 to 11 are " world"; cut moves them to the clipboard and leaves "hello".
            view.getEngine().executeScript("editor.selection.setRange(new Range(0, 5, 0, 11));");
            items.get(4).fire();
        });
        assertEquals(" world", clipboard.getData(DataFlavor.stringFlavor));
        assertEquals("hello", fx(() -> view.getEngine().executeScript("editor.getValue()")));
        // Waits so the cut edit has been handed to the undo manager before the paste, as the later
        // pause does for the paste.
        Thread.sleep(300);
        clipboard.setContents(new StringSelection(", all"), null);
        // Paste inserts ", all" at the cursor, which is at the end after the cut, giving "hello,
        // all".
        fx(() -> items.get(5).fire());
        Thread.sleep(300); // Ace hands edits to its undo manager on a zero-delay timer
        assertEquals("hello, all", fx(() -> view.getEngine().executeScript("editor.getValue()")));
        // Undo takes back the paste, then redo brings it back.
        fx(() -> items.get(0).fire());
        assertEquals("hello", fx(() -> view.getEngine().executeScript("editor.getValue()")));
        fx(() -> items.get(1).fire());
        assertEquals("hello, all", fx(() -> view.getEngine().executeScript("editor.getValue()")));
        fx(() -> {
            // Columns 0 to 7 select "hello, ", and deleting them leaves "all".
            view.getEngine().executeScript("editor.selection.setRange(new Range(0, 0, 0, 7));");
            items.get(6).fire();
        });
        assertEquals("all", fx(() -> view.getEngine().executeScript("editor.getValue()")));
    }
}
