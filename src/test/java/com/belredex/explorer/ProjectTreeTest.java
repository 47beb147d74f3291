/*
 * Exercises the project tree of an IDE that ExplorerFixture opens on a fresh temp home, using a
 * small project of nested folders and one text file. The helpers find a node by walking the tree
 * recursively, select it after expanding its ancestors, and fire a context-menu item the way a
 * right-click would, with the item's dialog answer queued first. Work that lands off the FX
 * thread, such as watcher events, indexing and new nodes, is waited for with await or drain before
 * anything is asserted. Each test reads the project root from AppConstants.selectedPath, which
 * ExplorerFixture.open sets.
 */
package com.belredex.explorer;

import com.belredex.EditorControllerHelper;
import com.belredex.debug.DebugFixture;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.Registry;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.control.MenuItem;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.web.WebView;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.belredex.explorer.ExplorerFixture.answer;
import static com.belredex.explorer.ExplorerFixture.await;
import static com.belredex.explorer.ExplorerFixture.drain;
import static com.belredex.explorer.ExplorerFixture.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The project tree jobs: its context menu, keys and watcher, on a project made in a temp dir. */
class ProjectTreeTest {
    /**
     * JUnit gives each test its own empty folder here, so no project or settings carry over
     * between tests.
     */
    @TempDir
    Path home;
    EditorControllerHelper ide;
    Path p;
    TreeView treeView;
    FileContextMenu menu;

    @BeforeEach
    void setUp() throws Exception {
        ide = ExplorerFixture.open(home);
        // Read only after open, because opening the IDE is what sets the selected project path.
        p = Path.of(AppConstants.selectedPath);
        // A folder inside a folder of the same name is used by the rename test, and src/util
        // beside src/utilities gives two names where one is a string prefix of the other, which
        // the delete test relies on.
        Files.createDirectories(p.resolve("util/util"));
        Files.createDirectories(p.resolve("src/util"));
        Files.createDirectories(p.resolve("src/utilities"));
        Files.writeString(p.resolve("notes.txt"), "alpha\n");
        // Built after the files are written, so the first tree already shows them without help
        // from the watcher.
        fx(ide::createProjectTree);
        treeView = ide.getProjectTreeView();
        menu = (FileContextMenu) treeView.getContextMenu();
    }

    @AfterEach
    void tearDown() throws Exception {
        ExplorerFixture.close(ide);
    }

    /**
     * Depth-first search that checks the node itself before its children and returns null when no
     * node has the file. Every node is cast to FileTreeItem, so the tree must hold nothing else.
     */
    private static FileTreeItem find(TreeItem<?> item, File file) {
        if (((FileTreeItem) item).getFile().equals(file)) {
            return (FileTreeItem) item;
        }
        for (TreeItem<?> child : item.getChildren()) {
            FileTreeItem found = find(child, file);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** On the FX thread: whether the tree has a node for the path. */
    private boolean shown(Path path) {
        return find(ide.explorerTree, path.toFile()) != null;
    }

    /**
     * The path must already have a node, since a null from find fails on getParent. Each ancestor
     * is expanded, from the parent up to the root, so the node is visible before it is selected.
     */
    private void select(Path path) throws Exception {
        fx(() -> {
            FileTreeItem node = find(ide.explorerTree, path.toFile());
            for (TreeItem<?> up = node.getParent(); up != null; up = up.getParent()) {
                up.setExpanded(true);
            }
            treeView.getSelectionModel().select(node);
        });
    }

    /** Right-click, then the menu item, answering its dialog. */
    private void choose(Path path, MenuItem item, String answer) throws Exception {
        select(path);
        // Recomputes which items are enabled for the current selection, as opening the menu would,
        // so the assertion checks the state a user would see.
        fx(() -> menu.updateItemStates(treeView));
        assertFalse(item.isDisable());
        // The answer is queued before the item fires, so it is ready when the item's dialog asks.
        answer(answer);
        fx(item::fire);
    }

    /** Waits until the watcher thread of this class blocks on its watch service. */
    static void awaitWatching(Class<?> watcher) throws Exception {
        // Polls every live thread's stack for a frame whose class name starts with the watcher's
        // name, which also covers its nested classes, together with a frame in a method named
        // take. Files written before the watcher registers could otherwise be missed.
        await(watcher.getSimpleName() + " watching", () -> Thread.getAllStackTraces().values().stream()
                .anyMatch(stack -> List.of(stack).stream().anyMatch(f -> f.getClassName().startsWith(watcher.getName()))
                        && List.of(stack).stream().anyMatch(f -> f.getMethodName().equals("take"))));
    }

    @Test
    void treeListsFoldersFirstThenFiles() throws Exception {
        // Folders come first, sorted by name, then files, so the one file follows both folders.
        assertEquals(List.of("src", "util", "notes.txt"), fx(() -> ide.explorerTree.getChildren().stream()
                .map(c -> ((FileTreeItem) c).getFile().getName()).collect(Collectors.toList())));
    }

    @Test
    void enterOpensTheSelectedFile() throws Exception {
        select(p.resolve("notes.txt"));
        // The key handler is called directly with a released ENTER event, without going through a
        // scene.
        fx(() -> treeView.getOnKeyReleased().handle(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.ENTER, false, false, false, false)));
        assertEquals(List.of(p.resolve("notes.txt").toString()), ide.openPaths);
    }

    @Test
    void newJavaFileGetsPackageFromSourceFolderAndClass() throws Exception {
        // This folder comes from the fixture's project, not from setUp; select needs its node to
        // exist already.
        Path dir = p.resolve("src/main/java/com/app");
        choose(dir, menu.newFileItem, "Foo.java");
        // The package is the path below src/main/java with slashes turned to dots, so com/app
        // gives com.app, and the class name is the file name without .java.
        assertEquals("package com.app;\n\npublic class Foo{\n\t\n}", Files.readString(dir.resolve("Foo.java")));
        // The node appears later, through the tree's own update, so it is polled for.
        await("node", () -> shown(dir.resolve("Foo.java")));
        // one in the project's root folder has no package
        choose(p, menu.newFileItem, "Top.java");
        assertEquals("public class Top{\n\t\n}", Files.readString(p.resolve("Top.java")));
    }

    @Test
    void newFolderIsMadeAndShown() throws Exception {
        choose(p.resolve("src"), menu.newFolderItem, "lib");
        assertTrue(Files.isDirectory(p.resolve("src/lib")));
        await("node", () -> shown(p.resolve("src/lib")));
    }

    @Test
    void renameInFolderOfTheSameNameStaysInThatFolder() throws Exception {
        // Renaming the inner util must give util/tools, leaving the outer util folder as it is.
        choose(p.resolve("util/util"), menu.renameItem, "tools");
        assertTrue(Files.isDirectory(p.resolve("util/tools")));
        assertFalse(Files.exists(p.resolve("util/util")));
        await("renamed node", () -> shown(p.resolve("util/tools")) && !shown(p.resolve("util/util")));
    }

    @Test
    void deletingFolderClosesOnlyTabsUnderIt() throws Exception {
        // These files are never made; their paths only stand as open tabs in openPaths. Because
        // src/util is a string prefix of src/utilities, a bare prefix check would close both tabs.
        String inside = p.resolve("src/util/A.java").toString();
        String beside = p.resolve("src/utilities/B.java").toString();
        ide.openPaths.addAll(List.of(inside, beside));
        choose(p.resolve("src/util"), menu.deleteItem, null);
        assertEquals(List.of(beside), ide.openPaths);
        assertFalse(Files.exists(p.resolve("src/util")));
        await("node removed", () -> !shown(p.resolve("src/util")));
    }

    @Test
    void deletedFileLeavesTreeAndTextIndex() throws Exception {
        Path notes = p.resolve("notes.txt");
        ide.getFileTextIndexer().updateFile(notes.toFile());
        drain();
        // The hit before the delete shows the later count of zero comes from the delete and not
        // from an empty index.
        assertEquals(1, ide.getFileTextFinder().search("alpha", false).size());
        select(notes);
        answer(null);
        // Delete is called on the tree itself, not through the menu, with the confirmation
        // answered above.
        fx(ide.explorerTree::deleteSelected);
        drain();
        assertEquals(0, ide.getFileTextFinder().search("alpha", false).size());
        await("node removed", () -> !shown(notes));
    }

    @Test
    void copiedFileIsPastedUnderANewNameAndAFolderWithWhatIsInIt() throws Exception {
        // Each pass copies one item and pastes it into the project root where it already lives, so
        // the copy gets a copy_ prefix; for the folder, its inner util folder comes along.
        for (String name : List.of("notes.txt", "util")) {
            select(p.resolve(name));
            fx(ide.explorerTree::copySelected);
            select(p);
            fx(ide.explorerTree::pasteSelected);
        }
        assertEquals("alpha\n", Files.readString(p.resolve("copy_notes.txt")));
        assertTrue(Files.isDirectory(p.resolve("copy_util/util")));
        await("node", () -> shown(p.resolve("copy_notes.txt")));
    }

    @Test
    void queuedFilesOpenPastAnUnreadableOneAndAnOpenOne() throws Exception {
        String notes = p.resolve("notes.txt").toString();
        String later = Files.writeString(p.resolve("later.txt"), "x").toString();
        fx(() -> ide.explorerTree.getFileOperations().openFiles(new File(notes), null));
        // a file whose read fails, even for root, who runs the tests; opened with "Edit text"
        answer(null);
        // notes is already open from the first call and later opens after the read of the first
        // file fails, so each path appears once, in queue order. The queue is passed as a mutable
        // list.
        fx(() -> ide.explorerTree.getFileOperations().openFiles(new File("/proc/self/mem"), new ArrayList<>(List.of(notes, later))));
        assertEquals(List.of(notes, later), ide.openPaths);
    }

    @Test
    void fileWithAQuoteInItsExtensionOpensInTheEditor() throws Exception {
        // The quote in the extension has to get through to the editor page's script intact.
        Path file = Files.writeString(p.resolve("notes.it's"), "alpha");
        answer(null);
        fx(() -> ide.explorerTree.getFileOperations().openFiles(file.toFile(), null));
        WebView view = (WebView) ide.getFileEditorTabMap().get(file.toString()).getContent();
        DebugFixture.pageCopyUnlessServed(view, home.resolve("web"));
        // The script returns an empty string until the Ace editor exists, so this keeps polling
        // until the page has loaded and shows the file's text.
        await("editor made", () -> "alpha".equals(view.getEngine().executeScript("window.editor && editor.getValue ? editor.getValue() : ''")));
    }

    @Test
    void copyPathPutsTheAbsolutePathOnTheClipboard() throws Exception {
        select(p.resolve("notes.txt"));
        fx(menu.copyPathItem::fire);
        // The clipboard is read back through AWT, the same system clipboard the menu item writes
        // to.
        assertEquals(p.resolve("notes.txt").toString(),
                Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }

    @Test
    void refreshAllRebuildsTreeTextIndexAndFileList() throws Exception {
        // With the watch service closed, the new file can reach the tree, index and file list only
        // through the refresh.
        ide.getWatchService().close();
        Path later = p.resolve("src/later.txt");
        Files.writeString(later, "omega\n");
        choose(p, menu.refreshItem, null);
        drain();
        assertTrue(fx(() -> shown(later)));
        assertEquals(1, ide.getFileTextFinder().search("omega", false).size());
        assertTrue(Registry.scannedFiles.contains(later.toFile()));
    }

    @Test
    void diskChangesReachBothTreeAndExplorerTab() throws Exception {
        fx(ide::createExplorerTab);
        awaitWatching(FolderWatcher.class);
        awaitWatching(FileWatcher.class);
        Path outside = p.resolve("outside.txt");
        Files.writeString(outside, "x");
        await("tree node", () -> shown(outside));
        FileBrowserPane pane = ide.getExplorerTab().getExplorerPane();
        // Each column of the explorer pane is a ListView of FileItem; contains with a new FileItem
        // matches only if FileItem equality compares the file.
        await("column item", () -> pane.getItems().stream().anyMatch(c -> ((javafx.scene.control.ListView<FileItem>) c)
                .getItems().contains(new FileItem(outside.toFile()))));
    }

    @Test
    void newFolderIsWatched() throws Exception {
        awaitWatching(FolderWatcher.class);
        Path dir = Files.createDirectory(p.resolve("fresh"));
        await("folder node", () -> shown(dir));
        // The new folder must be registered with the watcher before the inner file is written, so
        // a file inside it is seen too.
        drain();
        Files.writeString(dir.resolve("inner.txt"), "x");
        await("node of a file in the new folder", () -> shown(dir.resolve("inner.txt")));
    }
}
