package com.belredex;

import com.belredex.about.OpenProjectDialog;
import com.belredex.about.ProjectSettingsDialog;
import com.belredex.classindex.MetaReloader;
import com.belredex.build.CompilerRunner;
import com.belredex.build.ToolbarButtons;
import com.belredex.debug.DebuggerTab;
import com.belredex.explorer.ExplorerTab;
import com.belredex.explorer.FileContextMenu;
import com.belredex.explorer.FileTree;
import com.belredex.menu.EditMenu;
import com.belredex.menu.FileMenu;
import com.belredex.menu.HelpMenu;
import com.belredex.menu.NavigateMenu;
import com.belredex.menu.SearchMenu;
import com.belredex.menu.SettingsMenu;
import com.belredex.search.ContentIndexer;
import com.belredex.search.ContentSearcher;
import com.belredex.search.ProjectFile;
import com.belredex.search.SearchResult;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;
import com.belredex.shortcuts.Registry;
import com.belredex.shortcuts.ShortcutHandler;
import com.belredex.search2.FileSearchTask;
import com.belredex.terminal.TerminalTab;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.nio.file.FileSystems;
import java.nio.file.Paths;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.application.Platform;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuBar;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;

import lombok.Data;

import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.store.RAMDirectory;

/**
 * Editor controller helper
 */
@Data
public class EditorControllerHelper {
    //Tabs containing edited files
    public TabPane editorTabPane;
    //FxML main toolbar
    private ToolBar mainToolbar;
    //FxML compile build toolbar
    public ToolBar compileBuildToolbar;
    //FxML compile build console
    private TextFlow compileBuildConsole;
    //FxML build debug tabs
    private TabPane buildDebugTabs;
    //FxML file search field
    private TextField txtFileSearch;
    //File search results list
    private ListView<ProjectFile> listFileSearch;
    //Text search field
    private TextField txtTextSearch;
    //Text Search Regex
    private CheckBox txtTextSearchRegex;
    //Project text search results
    private TreeView<SearchResult> treeTextSearch;
    //List of running processes
    private ListView<String> listProcesses;
    //Errors tab
    private Tab errorsTab;
    //Project listing
    private TreeView projectTreeView;
    //Main Menu bar
    public MenuBar mainMenuBar;
    //Tab containing project explorer resource tree
    private ExplorerTab explorerTab;
    //Resource tree
    public FileTree explorerTree;
    //Main toolbar component
    private EditorToolbar mainToolBarComponent;
    //FxML compile build toolbar component
    private ToolbarButtons compileBuildToolbarComponent;
    //Build resources
    private CompilerRunner builder = new CompilerRunner(this);
    //List of the paths of opened tabs, in tab order
    public List<String> openPaths = new ArrayList<>();
    //List of build debug tabs
    private List<DebuggerTab> debuggerTabList = new ArrayList<>();
    //File text finder
    private ContentSearcher fileTextFinder;
    //Number of text searches started, so that only the latest one shows its results
    private int textSearchCount;
    //File text indexer
    private ContentIndexer fileTextIndexer;
    //File search task
    private FileSearchTask fileSearchRunnable;
    //Application shortcut handler
    ShortcutHandler keyHandler = new ShortcutHandler();
    //Map of created lucene directories
    private Map<String, Directory> luceneDirectories = new HashMap<>();
    //Watch service for watching changes in file system
    private WatchService watchService;
    //List of comboboxes with run configs
    private List<ComboBox<String>> runConfigComboList = new ArrayList<>();
    //Main terminal tab
    private TerminalTab terminalTab;
    //Map, associating file paths with editor tabs
    private Map<String, EditorTab> fileEditorTabMap = new HashMap<>();

    /**
     * Initializes key components managed by the controller.
     *
     * @param editorTabPane     The editor tab pane
     * @param buildToolbar      The build toolbar
     * @param compileOutput     The compile output text flow
     * @param buildDebugTabPane The build and debug tab pane
     * @param fileSearchField   The file search field
     * @param fileSearchList    The file search list
     * @param textSearchField   The text search field
     * @param textSearchRegex   The checkbox for regex text search
     * @param textSearchTree    The tree view for text search results
     * @param processesList     The processes list
     * @param errorsTab         The errors tab
     * @param fileTreeView      The file tree view
     * @param menuBar           The main menu bar
     */
    public void initialize(TabPane editorTabPane, ToolBar buildToolbar, TextFlow compileOutput, TabPane buildDebugTabPane, TextField fileSearchField, ListView<ProjectFile> fileSearchList, TextField textSearchField, CheckBox textSearchRegex, TreeView<SearchResult> textSearchTree, ListView<String> processesList, Tab errorsTab, TreeView fileTreeView, MenuBar menuBar) {

        this.editorTabPane = editorTabPane;
        this.mainMenuBar = menuBar;
        this.compileBuildToolbar = buildToolbar;
        this.compileBuildConsole = compileOutput;
        this.buildDebugTabs = buildDebugTabPane;
        this.txtFileSearch = fileSearchField;
        this.listFileSearch = fileSearchList;
        this.txtTextSearch = textSearchField;
        this.txtTextSearchRegex = textSearchRegex;
        this.treeTextSearch = textSearchTree;
        this.listProcesses = processesList;
        this.projectTreeView = fileTreeView;
        this.errorsTab = errorsTab;
        //Bind helper to CoreUtils
        CoreUtils.init(this);
        //Open project dialog
        if (CoreUtils.settings.loadSettings()) {
            new OpenProjectDialog().show(CoreUtils.settings.getProjectList(), null, false);
        } else {
            new OpenProjectDialog().show(CoreUtils.settings.getProjectList(), null, false);
        }
        //Populate search tree root
        this.treeTextSearch.setRoot(new SearchResult(new File(AppConstants.selectedPath), null, null, true));
        this.treeTextSearch.getRoot().setExpanded(true);
        treeTextSearch.setShowRoot(false);
        //Scan project structure
        CoreUtils.scanFiles(new File(AppConstants.selectedPath));
        //Check run settings
        if (!CoreUtils.settings.isConfigured()) {
            // An unconfigured project opens settings on its first tab before the index, tabs and
            // tree are built.
            new ProjectSettingsDialog().showTab(0);
        }
        //Create lucene instance
        try {
            Directory luceneDir;
            //Check if RAM cache is needed
            if ("RAM".equalsIgnoreCase(CoreUtils.settings.getIndexStorage())) {
                luceneDir = new RAMDirectory();
            } else {
                luceneDir = FSDirectory.open(Paths.get(AppConstants.getIndexDirectory()));
            }
            // The directory is keyed by the project path so getLuceneDirectory finds it only while
            // AppConstants.selectedPath still equals this path; if opening failed, nothing is
            // stored and that lookup returns null.
            this.luceneDirectories.put(AppConstants.selectedPath, luceneDir);
        } catch (Exception e) {
            Log.logException(e);
        }
        //Create build and debug tab
        createBuildDebugTab();
        //Create buttons in compile build toolbar
        this.compileBuildToolbarComponent = new ToolbarButtons(this);
        //Create watch service
        try {
            this.watchService = FileSystems.getDefault().newWatchService();
        } catch (Exception e) {
            Log.logException(e);
        }
        //Create project tree
        createProjectTree();
        //Create menus
        createMenus();

        //Bind handlers to search fields
        fileSearchList.setOnMouseClicked(new FileListClickHandler(this, fileSearchList));

        //Run file search on each change of the search text
        fileSearchField.textProperty().addListener((observable, oldValue, newValue) -> {
            // An empty field clears results instead of searching; any running search is marked
            // cancelled so its late results are dropped in favour of the newest text.
            if (newValue.length() > 0) {
                if (fileSearchRunnable != null) {
                    fileSearchRunnable.setCancelled(true);
                }
                if (newValue.length() > 0) {
                    fileSearchRunnable = new FileSearchTask(newValue, this);
                    // Each keystroke starts a fresh background thread; only the flag on the
                    // previous task stops it, so several may briefly run at once.
                    new Thread(fileSearchRunnable).start();
                }
            } else {
                fileSearchList.getItems().clear();
            }
        });

        // Toggling regex reruns the search with the current text so results match the new mode.
        textSearchField.textProperty().addListener((observable, oldValue, newValue) -> runTextSearch(newValue));
        textSearchRegex.selectedProperty().addListener((ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) -> runTextSearch(txtTextSearch.getText()));
        textSearchTree.setOnMouseClicked(event -> {
            if (event.getClickCount() == 2) {
                SearchResult selectedItem = (SearchResult) textSearchTree.getSelectionModel().getSelectedItem();
                // File group nodes carry no line number, so only line nodes open.
                if (selectedItem != null && selectedItem.getLineNumber() != null) {
                    if (selectedItem.getReadOnly()) {
                        // Result line numbers are one-based while the open methods take a
                        // zero-based line, hence the minus one.
                        explorerTree.getFileOperations().openFilePreview(selectedItem.getFile().getAbsolutePath(), selectedItem.getLineNumber() - 1, 0L);
                    } else {
                        if (!selectedItem.getTextMatch()) {
                            explorerTree.getFileOperations().openFileAtPosition(selectedItem.getFile().getAbsolutePath(), selectedItem.getLineNumber() - 1, 0L);
                        } else {
                            // Text matches open with the current search text highlighted, so
                            // changing the field before double-clicking highlights the new text.
                            explorerTree.getFileOperations().openFileForReplace(selectedItem.getFile(), txtTextSearch.getText(), selectedItem.getLineNumber() - 1);
                        }
                    }
                }
            }
        });

        //Index all files
        this.fileTextIndexer = new ContentIndexer();
        fileTextIndexer.indexProject(this);
        //Create lucene searcher instance
        this.fileTextFinder = new ContentSearcher();

        //Create terminal tab
        this.createTerminalTab();

        //Create URL stream handler factory
        URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
            @Override
            public URLStreamHandler createURLStreamHandler(String protocol) {
                // Only the exact lowercase "belredex" protocol is routed to the IDE handler; the
                // comparison is case-sensitive.
                if (isBelreDexScheme(protocol)) {
                    return new BelreDexUrlStreamHandler(EditorControllerHelper.this);
                } else {
                    // Returning null for every other protocol lets the JVM fall back to its
                    // built-in handlers, so http, file and jar URLs keep working.
                    return null;
                }
            }
        });

        //Init meta info reloader (class indexer thread)
        if (CoreUtils.settings.isJavaEnabled()) {
            // The errors tab is usable only while meta indexing is enabled, because that indexer
            // is what feeds it.
            errorsTab.setDisable(false);
            new MetaReloader().startIndexing();
        } else {
            errorsTab.setDisable(true);
        }

        //Init sentry
        Log.initSentry();

        //Check opened editor tabs
        if ((CoreUtils.settings.getOpenedFiles() != null) && (CoreUtils.settings.getOpenedFiles().size() > 0)) {
            List<String> filesToOpen = new ArrayList<>(CoreUtils.settings.getOpenedFiles());
            // Files renamed or deleted since are left out.
            filesToOpen.removeIf(path -> !new File(path).exists());
            // The first remembered file becomes the selected tab and the rest open behind it;
            // the opening chain consumes this copy, not the helper's list.
            if (!filesToOpen.isEmpty()) {
                String selectedFileName = filesToOpen.get(0);
                filesToOpen.remove(0);
                explorerTree.getFileOperations().openFiles(new File(selectedFileName), filesToOpen);
            }
        }

        //Set file search field placeholder
        fileSearchField.setPromptText("Type to search (" + CoreUtils.getModifierKeyName() + "+Shift+R)");
    }

    /**
     * Creates menus for the main menu bar.
     */
    private void createMenus() {
        mainMenuBar.getMenus().addAll(new FileMenu(this), new EditMenu(this),
                new SearchMenu(this), new NavigateMenu(this), new SettingsMenu(), new HelpMenu());
    }

    /**
     * Binds a key handler to the scene.
     */
    public void bindKeyHandler() {
        CoreUtils.getScene().addEventFilter(KeyEvent.KEY_PRESSED, new KeyboardShortcutHandler(this));
    }

    /**
     * Reloads the project by opening a project dialog and refreshing necessary components.
     */
    public void reloadProject() {
        //Open project dialog
        String oldPath = AppConstants.selectedPath;
        new OpenProjectDialog().show(CoreUtils.settings.getProjectList(), null, true);
        //Check if selected path the same as opened
        if (!AppConstants.selectedPath.equals(oldPath)) {
            if (!CoreUtils.settings.isConfigured()) {
                new ProjectSettingsDialog().showTab(0);
            }
            //Create lucene instance
            try {
                //Close old lucene instance (if exist)
                if (this.luceneDirectories.get(oldPath) != null) {
                    //Close lucene directory
                    this.luceneDirectories.get(oldPath).close();
                    //Remove it from a list of available indexes
                    this.luceneDirectories.remove(oldPath);
                }

                Directory luceneDir;
                //Check if RAM cache is needed
                if ("RAM".equalsIgnoreCase(CoreUtils.settings.getIndexStorage())) {
                    luceneDir = new RAMDirectory();
                } else {
                    luceneDir = FSDirectory.open(Paths.get(AppConstants.getIndexDirectory()));
                }
                // If opening the new directory throws, the old entry is already removed, so the
                // map holds no index for either path.
                this.luceneDirectories.put(AppConstants.selectedPath, luceneDir);
            } catch (Exception e) {
                Log.logException(e);
            }
            //Recreate build and debug tab
            this.removeBuildDebugTabs();
            createBuildDebugTab();

            //Create watch service
            try {
                try {
                    // The old watch service is closed in its own try so a failure here is logged
                    // and a new service is still created.
                    watchService.close();
                } catch (Exception e) {
                    Log.logException(e);
                }
                this.watchService = FileSystems.getDefault().newWatchService();
            } catch (Exception e) {
                Log.logException(e);
            }

            //Rebuild project tree
            removeExplorerTab();
            createProjectTree();
            createExplorerTab();
            //Index file contents
            this.fileTextIndexer = new ContentIndexer();
            fileTextIndexer.indexProject(this);
            //Create lucene searcher instance
            this.fileTextFinder = new ContentSearcher();
            //Reopen terminal window
            removeTerminalTab();
            createTerminalTab();

            //Init meta info reloader (class indexer thread)
            if (CoreUtils.settings.isJavaEnabled()) {
                errorsTab.setDisable(false);
                new MetaReloader().startIndexing();
            } else {
                errorsTab.setDisable(true);
            }

            //Scan project structure
            Registry.scannedFiles.clear();
            CoreUtils.scanFiles(new File(AppConstants.selectedPath));
            //Init sentry
            Log.initSentry();

            //Clear text search tree
            treeTextSearch.getRoot().getChildren().clear();
            txtTextSearch.clear();
        }
    }

    /**
     * Retrieves the lucene directory.
     *
     * @return The lucene directory
     */
    public Directory getLuceneDirectory() {
        // Returns null when opening the index failed or the selected path changed without going
        // through reloadProject.
        return luceneDirectories.get(AppConstants.selectedPath);
    }


    /**
     * Runs text search in a separate thread.
     */
    private void runTextSearch(String searchText) {
        int searchNumber = ++textSearchCount;
        if (searchText.length() > 0) {
            // Searching runs off the FX thread, and the tree is updated only inside
            // Platform.runLater because JavaFX nodes may be touched only on the application
            // thread.
            new Thread(() -> {
                List<SearchResult> searchResults = fileTextFinder.search(searchText, txtTextSearchRegex.isSelected());
                Platform.runLater(() -> {
                    // A search started later, or a cleared field, replaces these results
                    if (searchNumber != textSearchCount) {
                        return;
                    }
                    //Clear all search results from treeview
                    treeTextSearch.getRoot().getChildren().clear();
                    if (searchText.length() > 0) {
                        for (SearchResult searchResult : searchResults) {
                            SearchResult targetNode = null;
                            // Matches are grouped under one parent node per file; the inner loop
                            // finds an existing parent for the file, so lookup costs grow with the
                            // number of files.
                            for (TreeItem<SearchResult> treeItem : treeTextSearch.getRoot().getChildren()) {
                                // The cast holds because only SearchResult nodes are ever added as
                                // root children.
                                SearchResult result = (SearchResult) treeItem;
                                if (result.getFile().equals(searchResult.getFile())) {
                                    targetNode = result;
                                }
                            }
                            if (targetNode == null) {
                                targetNode = new SearchResult(searchResult.getFile(), null, null, true);
                                treeTextSearch.getRoot().getChildren().add(targetNode);
                            }
                            targetNode.getChildren().add(searchResult);
                            // Children are re-sorted after each insert so each file's matches stay
                            // ordered by the shared name comparator.
                            targetNode.getChildren().sort(CoreUtils.nameComparator);
                        }
                    }
                });
            }).start();
        } else {
            treeTextSearch.getRoot().getChildren().clear();
        }
    }

    /**
     * Checks if the scheme is the belredex scheme.
     *
     * @param scheme The scheme to check
     * @return True if the scheme is belredex, false otherwise
     */
    private boolean isBelreDexScheme(String scheme) {
        return "belredex".equals(scheme);
    }

    /**
     * Shows file search results in the list.
     *
     * @param searchResults List of found file results
     */
    public void showFileSearchResults(List<ProjectFile> searchResults) {
        listFileSearch.getItems().clear();
        listFileSearch.getItems().addAll(searchResults);
    }

    /**
     * Creates and adds a build debug tab.
     *
     * @return The created build debug tab
     */
    public DebuggerTab createBuildDebugTab() {
        DebuggerTab buildTab = new DebuggerTab(this);
        buildDebugTabs.getTabs().add(buildTab);
        debuggerTabList.add(buildTab);
        // A shared refresh is triggered after each new tab so the helper state reflects the added
        // tab.
        CoreUtils.settings.refresh();
        return buildTab;
    }

    /**
     * Removes all build debug tabs.
     */
    public void removeBuildDebugTabs() {
        // Tabs are gathered first and removed afterwards, since removing during the index loop
        // would skip the tab after each removal.
        List<Tab> toRemove = new ArrayList<>();
        for (int i = 0; i < buildDebugTabs.getTabs().size(); i++) {
            Tab currentTab = buildDebugTabs.getTabs().get(i);
            if (currentTab instanceof DebuggerTab) {
                DebuggerTab tab = (DebuggerTab) currentTab;
                // Running sessions are stopped before the tab is dropped so no debug process is
                // left without its tab.
                if (tab.isRunning()) {
                    tab.finishRun();
                }
                toRemove.add(currentTab);
            }
        }
        //Remove all build tabs from tab pane
        buildDebugTabs.getTabs().removeAll(toRemove);
        // The same tabs are also dropped from debuggerTabList so build messages are no longer sent
        // to removed tabs.
        debuggerTabList.removeAll(toRemove);
    }

    /**
     * Creates a main terminal tab.
     *
     * @return The created terminal tab
     */
    public TerminalTab createTerminalTab() {
        terminalTab = new TerminalTab(this);
        buildDebugTabs.getTabs().add(terminalTab);
        return terminalTab;
    }

    /**
     * Removes the terminal tabs from the tab pane; a command run opens a spare tab, so the one
     * kept in terminalTab may not be the one still shown.
     */
    public void removeTerminalTab() {
        buildDebugTabs.getTabs().removeIf(tab -> tab instanceof TerminalTab);
    }

    /**
     * Creates an explorer tab.
     */
    public void createExplorerTab() {
        this.explorerTab = new ExplorerTab(this);
        buildDebugTabs.getTabs().add(this.explorerTab);
    }

    /**
     * Creates a hierarchical tree of the current project's contents.
     */
    public void createProjectTree() {
        explorerTree = new FileTree(this);
        projectTreeView.setRoot(explorerTree);

        //Create context menu for tree view
        FileContextMenu contextMenu = new FileContextMenu(projectTreeView, explorerTree);
        projectTreeView.setContextMenu(contextMenu);
        //Define on context
        projectTreeView.setOnContextMenuRequested(contextMenuEvent -> contextMenu.updateItemStates(projectTreeView));

        //Handle double click events
        projectTreeView.setOnMouseClicked(mouseEvent -> {
            if (mouseEvent.getClickCount() == 2) {
                explorerTree.openSelected(projectTreeView);
            }
        });
        //Handle keys
        projectTreeView.setOnKeyReleased(event -> {
            // The combinations are built on every key release so a change to the shortcut modifier
            // setting applies at once.
            KeyCombination copy = new KeyCodeCombination(KeyCode.C, getModifierKey());
            KeyCombination paste = new KeyCodeCombination(KeyCode.V, getModifierKey());
            // Both Delete and Backspace delete, so the key works on keyboards that lack a separate
            // Delete key.
            if (event.getCode().equals(KeyCode.DELETE) || event.getCode().equals(KeyCode.BACK_SPACE)) {
                explorerTree.deleteSelected();
            } else if (event.getCode().equals(KeyCode.ENTER)) {
                explorerTree.openSelected(projectTreeView);
            } else if (copy.match(event)) {
                explorerTree.copySelected();
            } else if (paste.match(event)) {
                explorerTree.pasteSelected();
            }
        });

        explorerTree.setExpanded(true);
    }

    /**
     * Get modifier key for keyboard shortcuts in OS
     */
    public KeyCombination.Modifier getModifierKey() {
        KeyCombination.Modifier key = KeyCombination.CONTROL_DOWN;
        // Only the exact setting "Command" switches to the Meta key; any other value, including
        // null, keeps Control.
        if ("Command".equals(CoreUtils.settings.getControlKey())) {
            key = KeyCombination.META_DOWN;
        }
        return key;
    }

    /**
     * Removes the explorer tab from the tab pane.
     */
    public void removeExplorerTab() {
        buildDebugTabs.getTabs().remove(this.explorerTab);
        // Its watcher has a watch service of its own, closed here to end its thread.
        if (this.explorerTab != null) {
            this.explorerTab.getExplorerPane().getWatcher().close();
        }
    }

    /**
     * Removes a build tab from the tab pane.
     *
     * @param buildTab The build tab to remove
     */
    public void removeBuildTab(DebuggerTab buildTab) {
        // The index is read before removal; selecting it afterwards picks the tab that slid into
        // that slot. If the tab was last, the index is now out of range; if the tab was absent, it
        // is -1.
        int previousTabId = buildDebugTabs.getTabs().indexOf(buildTab);
        //Remove tab from tab pane
        buildDebugTabs.getTabs().remove(buildTab);
        //Remove tab from tabs list
        debuggerTabList.remove(buildTab);
        //Select previously selected tab
        buildDebugTabs.getSelectionModel().select(previousTabId);
        //Remove related run combobox config
        runConfigComboList.remove(buildTab.getDebuggerToolbar().getRunConfigCombo());
    }

    /**
     * Closes a terminal tab and removes it from the tab pane.
     *
     * @param terminalTab The terminal tab to close
     */
    public void closeTerminalTab(TerminalTab terminalTab) {
        // As with build tabs, selecting the old index after removal moves focus to the
        // neighbouring tab.
        int previousTabId = buildDebugTabs.getTabs().indexOf(terminalTab);
        //Remove tab from tab pane
        buildDebugTabs.getTabs().remove(terminalTab);
        //Select previously selected tab
        buildDebugTabs.getSelectionModel().select(previousTabId);
    }

    /**
     * Prints an error message to the compile build console.
     *
     * @param errorMessage The error message to print
     */
    public void printError(String errorMessage) {
        Text textError = new Text();
        textError.setStyle("-fx-fill: RED;-fx-font-weight:normal;");
        textError.setText(errorMessage + "\n");
        compileBuildConsole.getChildren().addAll(textError);
    }

    /**
     * Prints a success message to the compile build console.
     *
     * @param successMessage The success message to print
     */
    public void printSuccess(String successMessage) {
        Text textSuccess = new Text();
        textSuccess.setStyle("-fx-fill: GREEN;-fx-font-weight:normal;");
        textSuccess.setText(successMessage + "\n");
        compileBuildConsole.getChildren().addAll(textSuccess);
    }

    /**
     * Prints a link to the source of a compilation or build process, along with a copy button.
     *
     * @param startChar The start character index of the link
     * @param endChar   The end character index of the link
     * @param message   The message to display with the link
     * @param filePath  The file path of the link source
     */
    public void printLink(long startChar, long endChar, String message, String filePath) {
        // Newlines are turned into ", " so a multi-line compiler message fits in one link, while
        // Copy still puts the full original text on the clipboard.
        Hyperlink err = new Hyperlink(message.replaceAll("\n", ", "));
        err.setStyle("-fx-fill: RED;-fx-font-weight:normal;");
        // Clicking the link opens the file at the given start and end character offsets.
        err.setOnAction(event -> explorerTree.getFileOperations().openFileAtPosition(filePath, startChar, endChar));
        compileBuildConsole.getChildren().add(err);
        //Create copy button
        compileBuildConsole.getChildren().add(new Text("  "));
        Hyperlink copy = new Hyperlink("Copy");
        copy.setOnAction(event -> {
            //Copy message to clipboard
            StringSelection ss = new StringSelection(message);
            // The AWT clipboard is used here, which works from the FX thread but needs a
            // non-headless AWT toolkit.
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
        });
        compileBuildConsole.getChildren().add(copy);
        // The trailing line separator ends the entry so the next console output starts on a new
        // line.
        compileBuildConsole.getChildren().add(new Text(System.lineSeparator()));
    }

    /**
     * Prints a message to the compile build console.
     *
     * @param infoMessage The message to print
     */
    public void printText(String infoMessage) {
        Text textInfo = new Text();
        textInfo.setStyle("-fx-fill: BLACK;-fx-font-weight:normal;");
        textInfo.setText(infoMessage + "\n");
        compileBuildConsole.getChildren().addAll(textInfo);
    }

    /**
     * Clears the compile build console.
     */
    public void clearConsole() {
        compileBuildConsole.getChildren().clear();
    }

    /**
     * Resets the text search components.
     */
    public void resetTextSearch() {
        txtTextSearch.setDisable(false);
        txtTextSearch.clear();
        txtTextSearchRegex.setDisable(false);
        //Set placeholder text
        txtTextSearch.setPromptText("Type to search (" + CoreUtils.getModifierKeyName() + "+Shift+H)");
    }

    /**
     * Adds a process to the list of processes.
     *
     * @param processName The name of the process to add
     */
    public void addProcess(String processName) {
        // Process list changes are posted to the FX thread, so callers may report processes from
        // any thread.
        Platform.runLater(() -> listProcesses.getItems().add(processName));
    }

    /**
     * Removes a process from the list of processes.
     *
     * @param processName The name of the process to remove
     */
    public void removeProcess(String processName) {
        Platform.runLater(() -> listProcesses.getItems().remove(processName));
    }

    /**
     * Creates a runConfig combobox and adds it to the list of runConfig comboboxes.
     *
     * @return The created runConfig combobox
     */
    public ComboBox<String> createRunConfigCombo() {
        ComboBox<String> combo = new ComboBox<>();
        runConfigComboList.add(combo);
        return combo;
    }

    /**
     * Tells the debug session of each debugger tab that a breakpoint was removed.
     *
     * @param line The breakpoint's line
     * @param path The file the breakpoint was in
     */
    public void notifyBreakpointRemoved(Integer line, String path) {
        // Messages go to every debugger tab; tabs whose toolbar has no debug session are
        // skipped.
        if (!debuggerTabList.isEmpty()) {
            for (DebuggerTab debuggerTab : debuggerTabList) {
                if (debuggerTab.getDebuggerToolbar().getDebugger() != null) {
                    debuggerTab.getDebuggerToolbar().getDebugger().onBreakpointRemoved(line, path);
                }
            }
        }
    }

    /**
     * Tells the debug session of each debugger tab that a breakpoint was added.
     *
     * @param line The breakpoint's line
     * @param path The file the breakpoint is in
     */
    public void notifyBreakpointAdded(Integer line, String path) {
        if (!debuggerTabList.isEmpty()) {
            for (DebuggerTab debuggerTab : debuggerTabList) {
                if (debuggerTab.getDebuggerToolbar().getDebugger() != null) {
                    debuggerTab.getDebuggerToolbar().getDebugger().onBreakpointSet(line, path);
                }
            }
        }
    }

    /**
     * Selects a tab by name
     */
    public void selectTabByName(String tabName) {
        for (Tab t : buildDebugTabs.getTabs()) {
            // Matching ignores case and stops at the first tab with that title; a tab with null
            // text would throw here.
            if (t.getText().equalsIgnoreCase(tabName)) {
                buildDebugTabs.getSelectionModel().select(t);
                break;
            }
        }
    }

    /**
     * Test action handler
     */
    @FXML
    private void test(ActionEvent actionEvent) {
        System.out.println("lollolol");
    }
}
