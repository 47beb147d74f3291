package com.belredex.explorer;

import com.belredex.FxTestSupport;

import com.belredex.EditorControllerHelper;
import com.belredex.search.ContentIndexer;
import com.belredex.search.ContentSearcher;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.stage.Window;

import org.apache.lucene.store.ByteBuffersDirectory;

/**
 * Explorer and search test set-up: the FX toolkit, a temporary home, a new project opened the way
 * the open-project dialog does, and the helper's controls, index and watch service as
 * BelreDexApp and initialize wire them.
 */
public final class ExplorerFixture extends FxTestSupport {

    /**
     * Starts the toolkit and switches home before anything is made under it, then opens project
     * "p" under home. Each caller must hand the result to close.
     */
    public static EditorControllerHelper open(Path home) throws Exception {
        startFx();
        useHome(home);
        Files.createDirectories(home.resolve(".belredex"));
        // A JDK metadata file is present, so the class indexer does not build one.
        Files.writeString(Path.of(AppConstants.getJdkJsonPath()), "{}");
        Path project = home.resolve("p");
        Files.createDirectories(project.resolve("src/main/java/com/app"));
        EditorControllerHelper ide = new EditorControllerHelper();
        fx(() -> {
            ide.editorTabPane = new TabPane();
            ide.setBuildDebugTabs(new TabPane());
            ide.setProjectTreeView(new TreeView<>());
            ide.setTxtTextSearch(new TextField());
            ide.setTxtTextSearchRegex(new CheckBox());
            ide.setListFileSearch(new ListView<>());
            ide.setTreeTextSearch(new TreeView<>(new TreeItem<>()));
        });
        openProject(ide, "p", project);
        // The project's text index is kept in memory, keyed by the project path, and is put in
        // place before indexProject runs below.
        ide.getLuceneDirectories().put(project.toString(), new ByteBuffersDirectory());
        ide.setWatchService(FileSystems.getDefault().newWatchService());
        ide.setFileTextIndexer(new ContentIndexer());
        ide.getFileTextIndexer().indexProject(ide);
        ide.setFileTextFinder(new ContentSearcher());
        // Lets the indexing queued by indexProject finish, so a test's first search sees the whole
        // project.
        drain();
        return ide;
    }

    public static void close(EditorControllerHelper ide) throws Exception {
        // Closing the watch service first makes any watcher thread blocked in take() get
        // ClosedWatchServiceException. The home is restored only after the queues drain.
        ide.getWatchService().close();
        fx(ide::removeExplorerTab);
        drain();
        restoreHome();
    }

    /** Waits until the index queue and the class-index queue have run what was queued so far. */
    public static void drain() throws Exception {
        // One count per queue. Each task runs only after the work queued ahead of it, so the latch
        // reaches zero once both queues are past this point.
        CountDownLatch done = new CountDownLatch(2);
        CoreUtils.runIndexTask(done::countDown);
        CoreUtils.runMetadataTask(done::countDown);
        // The result of await is ignored: after 20 seconds this returns without failing.
        done.await(20, TimeUnit.SECONDS);
    }

    /** Fills the next dialog's text field, if it has one, and presses OK. */
    public static void answer(String text) {
        answer(text, 2000);
    }

    /**
     * Re-posts itself to the FX queue up to 2000 times, so it can be queued before the dialog
     * shows. If no dialog appears, it gives up silently.
     */
    private static void answer(String text, int tries) {
        Platform.runLater(() -> {
            for (Window w : Window.getWindows()) {
                // Acts on the first showing window whose root is a DialogPane.
                if (w.isShowing() && w.getScene().getRoot() instanceof DialogPane) {
                    DialogPane pane = (DialogPane) w.getScene().getRoot();
                    // A null text only presses OK, as for an alert or a confirmation.
                    if (text != null) {
                        ((TextField) pane.lookup(".text-field")).setText(text);
                    }
                    ((Button) pane.lookupButton(ButtonType.OK)).fire();
                    return;
                }
            }
            if (tries > 0) {
                answer(text, tries - 1);
            }
        });
    }

}
