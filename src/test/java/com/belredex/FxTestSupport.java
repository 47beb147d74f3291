package com.belredex;

import static org.junit.jupiter.api.Assertions.fail;

import com.belredex.shortcuts.CoreUtils;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

/**
 * Helpers shared by the test fixtures: start the toolkit once, run on the FX thread, wait for a condition, point
 * user.home at a temporary folder and open a project.
 */
public class FxTestSupport {
    private static String realHome;

    protected FxTestSupport() {
    }

    public static void startFx() {
        // Platform.startup may run only once per JVM; a second call throws IllegalStateException,
        // which is caught so every test class can call this.
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // started by another test class
        }
        // Keeps the toolkit running when the last window of a test closes, so later tests can
        // still use the FX thread.
        Platform.setImplicitExit(false);
        // AWT, which the clipboard buttons use, writes its font cache under the user home when its fonts first load:
        // loaded here, before a test points the home at its temporary folder, so that the cache does not land there
        new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 12).getFamily();
    }

    /** Points user.home, under which the settings live, at the folder; restoreHome puts the real one back. */
    public static void useHome(Path home) {
        // Only the first call records the home, so a second useHome before restoreHome does not
        // save a temporary folder as the real one.
        if (realHome == null) {
            realHome = System.getProperty("user.home");
        }
        System.setProperty("user.home", home.toString());
    }

    public static void restoreHome() {
        // Without an earlier useHome there is nothing to put back and the property is left as it
        // is.
        if (realHome != null) {
            System.setProperty("user.home", realHome);
        }
    }

    /** Opens the folder as a new project in the helper, as the open-project dialog does. */
    public static EditorControllerHelper openProject(EditorControllerHelper ide, String name, Path folder) {
        CoreUtils.init(ide);
        CoreUtils.settings.addProject(name, folder.toString(), true);
        return ide;
    }

    /** Runs on the FX thread and waits for the result. */
    public static <T> T fx(Callable<T> call) throws Exception {
        // Already on the FX thread: queueing the task and waiting for it here would block the
        // thread that has to run it.
        if (Platform.isFxApplicationThread()) {
            return call.call();
        }
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        try {
            // A task the FX thread has not finished within 30 seconds ends in a TimeoutException
            // instead of hanging the test.
            return task.get(30, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Rethrows the task's own exception so the test reports the original failure; an Error
            // is wrapped instead.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
        }
    }

    public static void fx(Runnable run) throws Exception {
        fx(() -> {
            run.run();
            return null;
        });
    }

    /** Polls a condition on the FX thread for up to 20 seconds. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        // The condition runs on the FX thread; a null result counts as not yet.
        while (!Boolean.TRUE.equals(fx(condition))) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /**
     * Copies the editor page and the Ace files it loads from the class path into the folder (the program serves
     * them through belredex://app/) and gives the page's file: address.
     */
    public static String editorPageCopy(Path web) throws Exception {
        // Each file keeps its class-path location below the folder.
        for (String name : List.of("ace.js", "ext-language_tools.js", "ext-searchbox.js", "ext-modelist.js", "mode-java.js", "theme-dawn.js")) {
            String ace = "webjars/ace/1.2.8/src-noconflict/" + name;
            Path target = web.resolve(ace);
            Files.createDirectories(target.getParent());
            try (InputStream in = ClassLoader.getSystemResourceAsStream("META-INF/resources/" + ace)) {
                Files.copy(in, target);
            }
        }
        try (InputStream in = ClassLoader.getSystemResourceAsStream("editor.html")) {
            Files.copy(in, web.resolve("editor.html"));
        }
        return web.resolve("editor.html").toUri().toString();
    }
}
