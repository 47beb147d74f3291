/*
 * Writes the given files and a settings file that names one preset project, starts the program on
 * the FX thread and then waits for the program's windows by their exact titles. The static fields
 * keep the home, project, main stage and controller from the first call, so every test class in
 * the JVM that calls start shares one running program. The windows are found by polling, so start
 * returns only once the main window is showing.
 */
package com.belredex.start;

import com.belredex.BelreDexApp;
import com.belredex.FxTestSupport;
import com.belredex.EditorControllerHelper;
import com.belredex.serializable.ProjectSettings;
import com.belredex.shortcuts.CoreUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.control.ListView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * Starts the whole program once per JVM (the URL handler factory can be set only once) on a
 * project in a temp folder, with its settings under a temp user.home, and picks that project in
 * the open-project dialog the way a user does: a double click on its entry.
 */
public final class ProgramFixture extends FxTestSupport {
    public static Path home;
    public static Path project;
    public static EditorControllerHelper ide;
    public static Stage stage;

    private ProgramFixture() {
    }

    /** Files (relative path -> text) are written into the project; remembered ones reopen at start. */
    public static synchronized EditorControllerHelper start(Map<String, String> files, List<String> remembered) throws Exception {
        // Later calls return the running controller and ignore their files and remembered
        // arguments.
        if (ide != null) {
            return ide;
        }
        home = Files.createTempDirectory("belredex-home");
        // The resolved real path serves both as the settings key and as the base of the remembered
        // file paths, so the program reads back the same spelling of the folder.
        project = Files.createTempDirectory("belredex-project").toRealPath();
        useHome(home);
        for (Map.Entry<String, String> file : files.entrySet()) {
            // Parent folders are created first so nested keys such as src/demo/Shape.java can be
            // written.
            Files.createDirectories(project.resolve(file.getKey()).getParent());
            Files.writeString(project.resolve(file.getKey()), file.getValue());
        }
        ProjectSettings settings = new ProjectSettings();
        settings.setName("demo");
        settings.setPath(project.toString());
        settings.setId("demo-id");
        settings.setReviewed(true);
        settings.setEnableLogs(false);
        settings.setLuceneLocation("RAM");
        settings.setJavaEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setMavenEnabled(false);
        settings.setIdeTheme("Default");
        settings.setEditorTheme("Dawn");
        settings.setCtrlKeyName("Control");
        settings.setCompilerVersion(17);
        settings.setJavaSourceLocation(project.resolve("src").toString());
        settings.setJavaBinaryLocation(project.resolve("bin").toString());
        // Remembered names become absolute project paths. A name whose file was never written is
        // kept as well.
        settings.setOpenFiles(remembered.stream().map(f -> project.resolve(f).toString()).collect(java.util.stream.Collectors.toList()));
        Map<String, ProjectSettings> all = new HashMap<>();
        all.put(project.toString(), settings);
        Files.createDirectories(home.resolve(".belredex"));
        // The settings file is a JSON map from project path to its settings, written with the
        // program's own ObjectMapper.
        Files.writeString(home.resolve(".belredex").resolve("settings.json"), CoreUtils.getObjectMapper().writeValueAsString(all));

        Runnable startProgram = () -> new BelreDexApp().start(new Stage());
        try {
            // Platform.startup throws IllegalStateException once the FX toolkit is already
            // running. In that case the program is started on the existing FX thread instead.
            Platform.startup(startProgram);
        } catch (IllegalStateException alreadyRunning) {
            Platform.runLater(startProgram);
        }
        // Closing the last window no longer ends the FX toolkit, so it stays up when the
        // open-project dialog closes or when a test hides the main stage.
        Platform.setImplicitExit(false);
        await("open-project dialog", () -> dialog() != null);
        fx(() -> {
            // The dialog's list holds the one project from the settings file, at index 0.
            ListView<?> list = (ListView<?>) dialog().getScene().getRoot().lookup(".list-view");
            list.getSelectionModel().select(0);
            // The synthetic click has primary button down and a click count of 2, which is what
            // the list's double-click handling sees.
            Event.fireEvent(list, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 2,
                    false, false, false, false, true, false, false, false, false, false, null));
        });
        await("main window", () -> mainWindow() != null);
        stage = fx(ProgramFixture::mainWindow);
        // The program stores its controller in CoreUtils.ide once the project is open.
        ide = CoreUtils.ide;
        return ide;
    }

    /**
     * Returns null until a showing stage with exactly this title exists.
     */
    private static Stage dialog() {
        return (Stage) Window.getWindows().stream().filter(w -> w instanceof Stage && w.isShowing()
                && "BelreDex (Community Version)".equals(((Stage) w).getTitle())).findFirst().orElse(null);
    }

    /**
     * The main window is told apart from the dialog only by its exact title.
     */
    private static Stage mainWindow() {
        return (Stage) Window.getWindows().stream().filter(w -> w instanceof Stage && w.isShowing()
                && "BelreDex".equals(((Stage) w).getTitle())).findFirst().orElse(null);
    }

}
