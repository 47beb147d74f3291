/*
 * Drives the project settings dialog the way a user does, then rebuilds the settings store and
 * checks that the saved values read back. The open helper fires a Settings menu item and finds the
 * dialog by its window title. The page helper returns a tab's content, and kids picks controls
 * from that page by type and position. The save helper clicks the first button and waits for the
 * window to close. The restart helper then initialises CoreUtils again and adds the project, which
 * gives a store read afresh. One test edits every page, and the other edits the list of extra
 * class paths.
 */
package com.belredex.settings;

import com.belredex.EditorControllerHelper;
import com.belredex.menu.SettingsMenu;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.ListView;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.belredex.settings.ShellFixture.fx;
import static org.junit.jupiter.api.Assertions.*;

/** Settings dialog: Save applies every pane, and the values survive a restart. */
class ShellSettingsDialogTest {

    @TempDir
    Path home;

    @BeforeAll
    static void startFx() {
        ShellFixture.startFx();
    }

    @AfterEach
    void restore() {
        ShellFixture.restoreHome();
    }

    /**
     * Only direct children are searched, in their child order, so an index such as get(2) means
     * the third control of that type on the page. A page that is not a Parent fails the cast.
     */
    private static <T extends Node> List<T> kids(Node pane, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Node n : ((Parent) pane).getChildrenUnmodifiable()) {
            if (type.isInstance(n)) {
                found.add(type.cast(n));
            }
        }
        return found;
    }

    /** Opens Settings at a tab through its Settings menu item (the first two items both open tab 0). */
    private static DialogPane open(int tab) throws Exception {
        SettingsMenu menu = fx(SettingsMenu::new);
        // The click is queued without waiting for it, and the dialog is found afterwards by
        // polling for its title. For example, open(6) fires item 7, which the test then checks as
        // the "Logs" tab.
        Platform.runLater(() -> menu.getItems().get(tab + 1).fire());
        Stage stage = ShellFixture.window("Project settings");
        // The dialog pane is found by its style class under the scene root.
        return fx(() -> (DialogPane) stage.getScene().getRoot().lookup(".dialog-pane"));
    }

    private static Node page(DialogPane dialog, int index) {
        return ((TabPane) dialog.getContent()).getTabs().get(index).getContent();
    }

    private static void save(DialogPane dialog) throws Exception {
        javafx.stage.Window window = fx(() -> dialog.getScene().getWindow());
        // Button type 0 is the dialog's Save button.
        fx(() -> ((Button) dialog.lookupButton(dialog.getButtonTypes().get(0))).fire());
        // The method waits for the window to close, so every pane has been applied before a store
        // is read.
        ShellFixture.await("dialog closed", () -> !window.isShowing());
    }

    /** Opens the saved project again in a fresh store, as a restart does. */
    private SettingsStore restart(EditorControllerHelper ide) {
        // The program's state is initialised from scratch with the given helper, and the project
        // is then registered again at the selected path. CoreUtils.settings is the store this
        // produces.
        CoreUtils.init(ide);
        CoreUtils.settings.addProject("proj", AppConstants.selectedPath, false);
        return CoreUtils.settings;
    }

    @Test
    @SuppressWarnings("unchecked")
    void savedPanesSurviveRestart() throws Exception {
        // The source, JDK, Maven repository and Maven home paths are created as real folders, so
        // each path field names an existing directory.
        ShellFixture.openNewProject(home, "proj");
        String src = Files.createDirectories(home.resolve("proj/src")).toString();
        String jdk = Files.createDirectories(home.resolve("jdk")).toString();
        String repo = Files.createDirectories(home.resolve("repo")).toString();
        String mvn = Files.createDirectories(home.resolve("mvn")).toString();

        DialogPane dialog = open(6);
        assertEquals("Logs", fx(() -> ((TabPane) dialog.getContent()).getSelectionModel().getSelectedItem().getText()));
        fx(() -> {
            // Page 0 has two combo boxes, the IDE theme first and the editor theme second, as the
            // getThemeName and getEditorTheme asserts show.
            List<ComboBox> theme = kids(page(dialog, 0), ComboBox.class);
            theme.get(0).getSelectionModel().select("Black");
            theme.get(1).getSelectionModel().select("Monokai");
            // The checkboxes on page 1 are addressed by position: the first is unchecked and the
            // third is checked.
            List<CheckBox> langs = kids(page(dialog, 1), CheckBox.class);
            langs.get(0).setSelected(false);
            langs.get(2).setSelected(true);
            // Text field 0 on page 2 holds the source folder and field 2 holds the JDK path. The
            // first combo box on that page takes the compiler version as an Integer.
            List<TextField> paths = kids(page(dialog, 2), TextField.class);
            paths.get(0).setText(src);
            paths.get(2).setText(jdk);
            kids(page(dialog, 2), ComboBox.class).get(0).getSelectionModel().select(Integer.valueOf(11));
            List<TextField> maven = kids(page(dialog, 3), TextField.class);
            maven.get(0).setText(repo);
            maven.get(1).setText(mvn);
            kids(page(dialog, 4), ComboBox.class).get(0).getSelectionModel().select("Disk");
            kids(page(dialog, 5), ComboBox.class).get(0).getSelectionModel().select("Command");
            // The Logs page's combo box "No" is read back below as isErrorReportingEnabled() being
            // false.
            kids(page(dialog, 6), ComboBox.class).get(0).getSelectionModel().select("No");
        });
        save(dialog);

        // Every value below comes from the rebuilt store, not from the dialog.
        SettingsStore store = restart(new EditorControllerHelper());
        assertEquals("Black", store.getThemeName());
        assertEquals("Monokai", store.getEditorTheme());
        // The dialog style is not set anywhere in the dialog, yet it reads back as this exact
        // string after choosing the "Black" theme.
        assertEquals("-fx-base: rgba(50, 50, 50, 1);", store.getDialogStyle());
        assertFalse(store.isJavaEnabled());
        assertTrue(store.isJavaScriptEnabled());
        assertTrue(store.isMavenProject());
        assertEquals(src, store.getSourceDir());
        assertEquals(jdk, store.getJdkPath());
        assertEquals(11, store.getCompilerVersion());
        assertEquals(repo, store.getMavenRepository());
        assertEquals(mvn, store.getMavenHome());
        assertEquals("Disk", store.getIndexStorage());
        assertEquals("Command", store.getControlKey());
        assertFalse(store.isErrorReportingEnabled());
        assertTrue(store.isConfigured());
    }

    @Test
    @SuppressWarnings("unchecked")
    void extraClassPathsAreListedAndKeptOverSave() throws Exception {
        ShellFixture.openNewProject(home, "proj");
        String jdk = Files.createDirectories(home.resolve("jdk")).toString();
        SettingsStore store = CoreUtils.settings;
        // Two extra class paths are stored before the dialog opens, while the other Java settings
        // keep their values.
        store.setJavaSettings(store.getSourceDir(), store.getClassesDir(), jdk, 17, new ArrayList<>(List.of("/opt/a.jar", "/opt/b")));

        DialogPane dialog = open(2);
        // The first ListView on page 2 lists the stored extra paths in their stored order.
        ListView<String> extra = fx(() -> kids(page(dialog, 2), ListView.class).get(0));
        assertEquals(List.of("/opt/a.jar", "/opt/b"), fx(() -> new ArrayList<>(extra.getItems())));
        fx(() -> {
            extra.getSelectionModel().select("/opt/a.jar");
            // The buttons sit in the first GridPane on page 2. The second button's text is checked
            // before it is fired, so a changed layout fails on the assertion instead of firing
            // some other button.
            Node buttons = kids(page(dialog, 2), javafx.scene.layout.GridPane.class).get(0);
            Button remove = kids(buttons, Button.class).get(1);
            assertEquals("Remove", remove.getText());
            remove.fire();
        });
        save(dialog);

        // Reopening the dialog shows the list after the save. The window is then hidden before the
        // store is rebuilt.
        DialogPane again = open(2);
        assertEquals(List.of("/opt/b"), fx(() -> new ArrayList<>(((ListView<String>) kids(page(again, 2), ListView.class).get(0)).getItems())));
        fx(() -> again.getScene().getWindow().hide());
        // The removal also holds in the sources of the project settings loaded from disk after a
        // restart.
        assertEquals(List.of("/opt/b"), restart(new EditorControllerHelper()).loadProjectSettings(AppConstants.selectedPath).getSources());
    }
}
