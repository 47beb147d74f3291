package com.belredex.settings;

import com.belredex.FxTestSupport;

import com.belredex.EditorControllerHelper;

import java.nio.file.Files;
import java.nio.file.Path;

import javafx.scene.control.TabPane;
import javafx.stage.Stage;
import javafx.stage.Window;

/** Shared set-up of the shell area's tests: the FX toolkit, a temporary home and an open project. */
public final class ShellFixture extends FxTestSupport {

    /** Points user.home at a temp dir and opens a new project in it. */
    public static EditorControllerHelper openNewProject(Path home, String name) throws Exception {
        // The home is set before the helper is made so the project's settings go to the temporary
        // folder.
        useHome(home);
        EditorControllerHelper ide = new EditorControllerHelper();
        // The helper is built without its layout, so the editor tab pane is set by hand.
        ide.editorTabPane = new TabPane();
        return openProject(ide, name, Files.createDirectories(home.resolve(name)));
    }

    /** The showing window with this title, once it is up. */
    public static Stage window(String title) throws Exception {
        // A one-element array lets the condition lambda hand the found stage back.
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
