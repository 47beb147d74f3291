/*
 * Builds the whole main window in code: a menu bar and toolbar on top, a project tree over a
 * process list on the left, the editor tabs on the right, and a bottom tab pane with the file
 * finder, the text finder and an errors console. Once the layout is done, the scene is published
 * through CoreUtils. Then an EditorControllerHelper is set up with the toolbar, every other
 * control, the EditorToolbar, the key handler and the explorer tab, in that order. Only then is
 * the settings style applied and the stage shown.
 */
package com.belredex;

import com.belredex.search.ProjectFile;
import com.belredex.search.SearchResult;
import com.belredex.shortcuts.CoreUtils;

import javafx.application.Application;
import javafx.geometry.Orientation;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuBar;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.SplitPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.control.TreeView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextFlow;
import javafx.stage.Stage;

/**
 * Builds the main window in code and hands its controls to EditorControllerHelper.
 */
public class BelreDexApp extends Application {

    @Override
    public void start(Stage stage) {
        MenuBar mainMenuBar = new MenuBar();
        ToolBar mainToolbar = new ToolBar();
        TabPane editorTabPane = new TabPane();
        TreeView projectTreeView = new TreeView();
        ListView<String> listProcesses = new ListView<>();

        // Bottom panel: file finder, text finder and the compile console
        TextField txtFileSearch = new TextField();
        ListView<ProjectFile> listFileSearch = new ListView<>();
        // Without a vertical grow priority the list would keep its preferred height instead of
        // filling the rest of the tab under the search field.
        VBox.setVgrow(listFileSearch, Priority.ALWAYS);
        Tab fileFinderTab = new Tab("File finder", new VBox(txtFileSearch, listFileSearch));

        TextField txtTextSearch = new TextField();
        // The text field widens with the row while the Regex check box keeps its own width; the 5
        // passed to the HBox below is the spacing between them.
        HBox.setHgrow(txtTextSearch, Priority.ALWAYS);
        CheckBox txtTextSearchRegex = new CheckBox("Regex");
        TreeView<SearchResult> treeTextSearch = new TreeView<>();
        VBox.setVgrow(treeTextSearch, Priority.ALWAYS);
        Tab textFinderTab = new Tab("Text finder", new VBox(new HBox(5, txtTextSearch, txtTextSearchRegex), treeTextSearch));

        ToolBar compileBuildToolbar = new ToolBar();
        TextFlow compileBuildConsole = new TextFlow();
        ScrollPane consoleScroll = new ScrollPane(compileBuildConsole);
        // Fitting to width makes the TextFlow wrap at the visible width instead of scrolling
        // sideways.
        consoleScroll.setFitToWidth(true);
        BorderPane errorsPane = new BorderPane(consoleScroll);
        errorsPane.setTop(compileBuildToolbar);
        Tab errorsTab = new Tab("Errors", errorsPane);

        TabPane buildDebugTabs = new TabPane(fileFinderTab, textFinderTab, errorsTab);
        // None of the three bottom tabs can be closed, so the finders and the console stay
        // reachable.
        for (Tab tab : buildDebugTabs.getTabs()) {
            tab.setClosable(false);
        }

        // The divider positions are fractions of each split pane's size: the tree gets 0.85 of the
        // left column's height and the process list 0.15; the left column gets 0.2 of the width;
        // the top part gets 0.7 of the center height and the bottom tabs 0.3.
        SplitPane leftPane = new SplitPane(projectTreeView, listProcesses);
        leftPane.setOrientation(Orientation.VERTICAL);
        leftPane.setDividerPositions(0.85);
        SplitPane topPane = new SplitPane(leftPane, editorTabPane);
        topPane.setDividerPositions(0.2);
        SplitPane centerPane = new SplitPane(topPane, buildDebugTabs);
        centerPane.setOrientation(Orientation.VERTICAL);
        centerPane.setDividerPositions(0.7);

        BorderPane root = new BorderPane(centerPane);
        root.setTop(new VBox(mainMenuBar, mainToolbar));
        // The scene opens at 1280 by 800 pixels, so the left column starts at about 256 pixels
        // wide (0.2 of 1280).
        Scene scene = new Scene(root, 1280, 800);
        stage.setTitle("BelreDex");
        stage.setScene(scene);
        // The scene is stored before the helper is created, so it is already available while the
        // helper is set up.
        CoreUtils.scene = scene;

        // The toolbar is handed over before initialize, and EditorToolbar is built only after
        // initialize has received every control.
        EditorControllerHelper helper = new EditorControllerHelper();
        helper.setMainToolbar(mainToolbar);
        helper.initialize(editorTabPane, compileBuildToolbar, compileBuildConsole, buildDebugTabs,
                txtFileSearch, listFileSearch, txtTextSearch, txtTextSearchRegex, treeTextSearch,
                listProcesses, errorsTab, projectTreeView, mainMenuBar);
        helper.setMainToolBarComponent(new EditorToolbar(helper));
        helper.bindKeyHandler();
        helper.createExplorerTab();
        // The style is read from the settings and set on the root after the helper setup, just
        // before the window is shown.
        root.setStyle(CoreUtils.settings.getDialogStyle());

        // Watcher and worker threads would keep the program alive
        stage.setOnCloseRequest(event -> System.exit(0));
        // The stage is shown last, after the scene, the helper wiring and the close handler are
        // all in place.
        stage.show();
    }
}
