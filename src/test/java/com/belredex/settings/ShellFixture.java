package com.belredex.settings;

import com.belredex.FxTestSupport;

import com.belredex.EditorControllerHelper;
import com.belredex.shortcuts.CoreUtils;

import java.nio.file.Files;
import java.nio.file.Path;

import javafx.scene.control.TabPane;
import javafx.stage.Stage;
import javafx.stage.Window;

/** Shared set-up of the shell area's tests: the FX toolkit, a temporary home and an open project. */
public final class ShellFixture extends FxTestSupport {
    private static String realHome;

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
