/*
 * Tests the Explorer tab made by the helper in a project opened by `ExplorerFixture`. `setUp`
 * creates the tab and selects the project's `src` folder in the root column, so each test starts
 * with a folder selected. Tests fire toolbar buttons or handlers on the FX thread. Any dialog an
 * action brings up is answered in advance with `answer`, which keeps re-posting itself until a
 * dialog window shows and then presses OK. `tearDown` closes the watch service, removes the tab
 * and restores the home folder.
 */
package com.belredex.explorer;

import com.belredex.EditorControllerHelper;
import com.belredex.shortcuts.AppConstants;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Button;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.belredex.explorer.ExplorerFixture.answer;
import static com.belredex.explorer.ExplorerFixture.await;
import static com.belredex.explorer.ExplorerFixture.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The Explorer tab the program creates at start: its columns and toolbar actions. */
class ExplorerTabTest {
    @TempDir
    Path home;
    EditorControllerHelper ide;
    FileBrowserPane pane;
    ExplorerToolbar toolbar;

    @BeforeEach
    void setUp() throws Exception {
        ide = ExplorerFixture.open(home);
        fx(ide::createExplorerTab);
        // The tab must land in the build/debug tab pane.
        assertTrue(ide.getBuildDebugTabs().getTabs().contains(ide.getExplorerTab()));
        pane = ide.getExplorerTab().getExplorerPane();
        toolbar = ide.getExplorerTab().getExplorerToolbar();
        // each test acts on the project's src folder, selected in the root column
        ListView<FileItem> root = column(1);
        // A new `FileItem` for the same file is selected, so the match depends on `FileItem`
        // equality, as does the `contains` check further on.
        fx(() -> root.getSelectionModel().select(new FileItem(new File(AppConstants.selectedPath, "src"))));
    }

    @AfterEach
    void tearDown() throws Exception {
        ExplorerFixture.close(ide);
    }

    @SuppressWarnings("unchecked")
    private ListView<FileItem> column(int index) throws Exception {
        // The pane's items are its columns: column 1 lists the project root, and column 2 lists
        // the folder selected in it.
        return fx(() -> (ListView<FileItem>) pane.getItems().get(index));
    }

    @Test
    void newFolderButtonMakesTheFolderInTheSelectedOne() throws Exception {
        // The answer is posted before the button fires, and it retries until the dialog appears.
        answer("lib");
        fx(toolbar.btnNewFolder::fire);
        Path lib = Path.of(AppConstants.selectedPath, "src", "lib");
        assertTrue(Files.isDirectory(lib));
        // The new folder shows up in column 2, the contents of the selected `src`.
        assertTrue(column(2).getItems().contains(new FileItem(lib.toFile())));
    }

    @Test
    void toolbarActionsWaitForASelection() throws Exception {
        ListView<FileItem> root = column(1);
        // With the selection cleared, firing New File must do nothing and throw nothing.
        fx(() -> root.getSelectionModel().clearSelection());
        fx(toolbar.btnNewFile::fire);
        // a project opened afresh: nothing selected yet
        fx(() -> {
            // Recreating the tab gives a toolbar with nothing selected, as in a project opened
            // afresh; each action must then pass without throwing.
            ide.removeExplorerTab();
            ide.createExplorerTab();
        });
        ExplorerToolbar fresh = ide.getExplorerTab().getExplorerToolbar();
        for (Button button : List.of(fresh.btnNewFile, fresh.btnNewFolder, fresh.btnOpenFolder, fresh.btnRename, fresh.btnCopy, fresh.btnPaste, fresh.btnDelete)) {
            fx(button::fire);
        }
    }

    @Test
    void rightKeyInTheLastColumnKeepsItsSelection() throws Exception {
        // `notes.txt` is a file, so with it selected the root column is the last column.
        Files.writeString(Path.of(AppConstants.selectedPath, "notes.txt"), "x");
        fx(pane::refresh);
        ListView<FileItem> root = column(1);
        FileItem notes = new FileItem(new File(AppConstants.selectedPath, "notes.txt"));
        fx(() -> root.getSelectionModel().select(notes));
        // The key handler is called directly with a released RIGHT key; the selection must not
        // move off the file.
        fx(() -> root.getOnKeyReleased().handle(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.RIGHT, false, false, false, false)));
        assertEquals(notes, fx(() -> root.getSelectionModel().getSelectedItem()));
    }

    @Test
    void queuedFilesOpenPastAnUnreadableOneAndAnOpenOne() throws Exception {
        // `Files.writeString` returns the path it wrote, which is kept as a string for the queue.
        String notes = Files.writeString(Path.of(AppConstants.selectedPath, "notes.txt"), "x").toString();
        String later = Files.writeString(Path.of(AppConstants.selectedPath, "later.txt"), "x").toString();
        // `notes.txt` is opened first, so it is already open when the queue reaches it.
        fx(() -> pane.getFileOperations().openFiles(new File(notes), null));
        // a file whose read fails, even for root, who runs the tests; opened with "Edit text"
        answer(null);
        // Reading `/proc/self/mem` fails, and its dialog is confirmed by the answer posted above;
        // the queue then goes on, and the test expects the open paths to be exactly `notes` and
        // `later`, with `notes` not listed twice.
        fx(() -> pane.getFileOperations().openFiles(new File("/proc/self/mem"), new ArrayList<>(List.of(notes, later))));
        assertEquals(List.of(notes, later), ide.openPaths);
    }

    @Test
    void renamingToAnExistingNameWarnsInAnAlertThatCloses() throws Exception {
        // Renaming the selected `src` to "src" clashes with its own name, so the warning alert is
        // expected.
        answer("src");
        fx(toolbar.btnRename::fire);
        await("alert shown", () -> Window.getWindows().stream().anyMatch(w -> w.isShowing() && w.getScene().getRoot() instanceof DialogPane
                && "A file with this name already exists.".equals(((DialogPane) w.getScene().getRoot()).getContentText())));
        answer(null);
        // The check counts every dialog window, not only showing ones, so the alert must really be
        // closed.
        await("alert closed", () -> Window.getWindows().stream().noneMatch(w -> w.getScene().getRoot() instanceof DialogPane));
    }
}
