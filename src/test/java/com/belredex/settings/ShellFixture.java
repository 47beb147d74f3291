package com.belredex.settings;

import com.belredex.EditorControllerHelper;
import com.belredex.shortcuts.CoreUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.TabPane;
import javafx.stage.Stage;
import javafx.stage.Window;

import static org.junit.jupiter.api.Assertions.fail;

/** Shared set-up of the shell area's tests: the FX toolkit, a temporary home and an open project. */
public final class ShellFixture {
    private static String realHome;

    public static void startFx() {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // started by another test class
        }
        Platform.setImplicitExit(false);
    }

    /** Points user.home (where the settings live) at a temp dir and opens a new project in it, as the open-project dialog does. */
    public static EditorControllerHelper openNewProject(Path home, String name) throws Exception {
        if (realHome == null) {
            realHome = System.getProperty("user.home");
        }
        System.setProperty("user.home", home.toString());
        Path dir = Files.createDirectories(home.resolve(name));
        EditorControllerHelper ide = new EditorControllerHelper();
        ide.editorTabPane = new TabPane();
        CoreUtils.init(ide);
        CoreUtils.helper.addProject(name, dir.toString(), true);
        return ide;
    }

    public static void restoreHome() {
        if (realHome != null) {
            System.setProperty("user.home", realHome);
        }
    }

    /** Runs on the FX thread and waits for the result. */
    public static <T> T fx(Callable<T> call) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(20, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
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
        while (!fx(condition)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /** The showing window with this title, once it is up. */
    public static Stage window(String title) throws Exception {
        Stage[] found = new Stage[1];
        await("window " + title, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Stage && w.isShowing() && title.equals(((Stage) w).getTitle())) {
                    found[0] = (Stage) w;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
