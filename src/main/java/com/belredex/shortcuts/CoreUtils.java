package com.belredex.shortcuts;

import com.belredex.EditorControllerHelper;
import com.belredex.navigation.NavigationLocation;
import com.belredex.search.SearchResult;
import com.belredex.settings.SettingsStore;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TreeItem;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;
import javafx.scene.control.Tooltip;

/**
 * Global state of the running IDE and small helpers shared by all packages.
 */
public class CoreUtils {

    /**
     * Set by init; helpers below that read settings throw NullPointerException before init has
     * run.
     */
    public static EditorControllerHelper ide;
    // Settings of the known projects.
    public static SettingsStore settings;

    // Navigation history.
    public static NavigationLocation currentLocation;
    public static Stack<NavigationLocation> backStack = new Stack<>();
    public static Stack<NavigationLocation> forwardStack = new Stack<>();
    // The main window's scene, set by the start class
    public static Scene scene;

    // Orders search results: line hits by line number, other items by their text.
    public static Comparator<TreeItem> nameComparator = (a, b) -> {
        // Line order applies only when both items are SearchResults with line numbers; any other
        // pair is ordered by text.
        if (a instanceof SearchResult && b instanceof SearchResult
                && ((SearchResult) a).getLineNumber() != null && ((SearchResult) b).getLineNumber() != null) {
            return ((SearchResult) a).getLineNumber().compareTo(((SearchResult) b).getLineNumber());
        }
        // String.valueOf turns a null value into "null", so items without a value sort as that
        // word.
        return String.valueOf(a.getValue()).compareToIgnoreCase(String.valueOf(b.getValue()));
    };
    // Orders completion items by caption.
    public static Comparator<Map<String, String>> completionComparator =
            Comparator.comparing(item -> String.valueOf(item.get("caption")), String.CASE_INSENSITIVE_ORDER);

    /**
     * One shared mapper that ignores unknown JSON fields, as the ignoreUnknown serializable
     * classes do.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    // Background queues: build/debug, text index, class metadata.
    private static final ExecutorService buildQueue = Executors.newSingleThreadExecutor(daemon("primary"));
    /**
     * Each queue has one thread, so tasks on the same queue run in submission order, while the
     * three queues run alongside each other.
     */
    private static final ExecutorService indexQueue = Executors.newSingleThreadExecutor(daemon("secondary"));
    private static final ExecutorService metadataQueue = Executors.newSingleThreadExecutor(daemon("tertiary"));

    /**
     * volatile, so a flag set on a worker thread is seen by the UI thread without locking.
     */
    private static volatile boolean indexing;
    private static volatile boolean loading;

    /**
     * Daemon threads let the JVM exit without the queues being shut down.
     */
    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    /** Binds the IDE and creates and loads the settings store. */
    public static void init(EditorControllerHelper editorControllerHelper) {
        ide = editorControllerHelper;
        settings = new SettingsStore(ide);
        settings.loadSettings();
    }

    /** Display name of the shortcut modifier key. */
    public static String getModifierKeyName() {
        // Any value other than "Command", null included, shows Ctrl.
        return "Command".equals(settings.getControlKey()) ? "Cmd" : "Ctrl";
    }

    /** 16x16 icon from the class path resource name + the theme's icon suffix. */
    public static Node createIcon(String name) {
        // A resource that does not exist gives a null stream, and Image rejects it with an
        // exception.
        ImageView icon = new ImageView(new Image(ClassLoader.getSystemResourceAsStream(name + settings.getIconSuffix())));
        icon.setFitHeight(16);
        icon.setFitWidth(16);
        return icon;
    }

    /** A toolbar button that starts disabled; callers enable it. */
    public static Button createToolbarButton(String tooltip, String image, String text) {
        Button button = new Button();
        button.setTooltip(new Tooltip(tooltip));
        if (text != null) {
            button.setText(text);
        }
        if (image != null) {
            button.setGraphic(createIcon(image));
        }
        // NEGATIVE_INFINITY is Region.USE_PREF_SIZE, so the button never shrinks below its
        // preferred width.
        button.setMinWidth(Double.NEGATIVE_INFINITY);
        button.setDisable(true);
        return button;
    }

    public static ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    /** Extension without the dot; empty when there is none. */
    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Example: a.tar.gz gives gz, and .gitignore gives gitignore, because a leading dot counts
        // as the separator.
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** Replaces Registry.scannedFiles with the files under root. */
    public static void scanFiles(File root) {
        List<File> files = new ArrayList<>();
        collectFiles(root, files);
        // The walk finishes before the list is swapped, so readers see the old files until then;
        // between clear and addAll the list is briefly empty.
        Registry.scannedFiles.clear();
        Registry.scannedFiles.addAll(files);
    }

    private static void collectFiles(File folder, List<File> files) {
        File[] children = folder.listFiles();
        // listFiles returns null for a plain file or an unreadable folder, which ends that branch.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // isDirectory follows symbolic links, so a linked folder is walked as well.
            if (child.isDirectory()) {
                collectFiles(child, files);
            } else {
                files.add(child);
            }
        }
    }

    public static void runBuildTask(Runnable task) {
        buildQueue.execute(task);
    }

    public static void runIndexTask(Runnable task) {
        indexQueue.execute(task);
    }

    public static void runMetadataTask(Runnable task) {
        metadataQueue.execute(task);
    }

    /** True while the text index is being built. */
    public static boolean isIndexing() {
        return indexing;
    }

    public static void setIndexing(boolean value) {
        indexing = value;
    }

    /** True while class metadata is being loaded. */
    public static boolean isLoading() {
        return loading;
    }

    public static void setLoading(boolean value) {
        loading = value;
    }

    public static void logInfo(String message) {
        Log.info(message);
    }

    public static void logDebug(String message) {
        Log.debug(message);
    }

    /** The main window's scene. */
    public static Scene getScene() {
        return scene;
    }

    public static void bringToFront() {
        // Window calls must run on the FX thread, and this method may be called from any thread.
        Platform.runLater(() -> {
            Stage stage = (Stage) getScene().getWindow();
            stage.setIconified(false);
            stage.toFront();
        });
    }

    /** Fully qualified class name of a .java file under the project's Java source folder. */
    public static String getPackageAndClassName(File javaFile) {
        Path sourceRoot = Paths.get(settings.getSourceDir()).toAbsolutePath().normalize();
        // A file outside the source root relativizes to a path starting with "..", and its name
        // then starts with dots.
        String relative = sourceRoot.relativize(javaFile.toPath().toAbsolutePath().normalize()).toString();
        return getPackageOf(relative);
    }

    /** Dotted name of a source path such as com/a/B.java. */
    public static String getPackageOf(String sourcePath) {
        // Example: com/a/B.java becomes com.a.B; 5 is the length of ".java".
        String name = sourcePath.endsWith(".java") ? sourcePath.substring(0, sourcePath.length() - 5) : sourcePath;
        return name.replace('/', '.').replace('\\', '.');
    }

    public static String getSimpleName(String fullName) {
        // When there is no dot, lastIndexOf returns -1 and the whole name is returned.
        return fullName.substring(fullName.lastIndexOf('.') + 1);
    }
}
