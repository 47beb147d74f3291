/*
 * Builds a JavaFX toolbar that starts, steps and stops run and debug sessions for the run
 * configuration picked in a combo box, and also offers clear, copy and search for the console tab.
 * Run and Debug read the selected RunConfig from CoreUtils.settings and branch on its language:
 * java work is wrapped in a build task that may compile first, while js sessions start at once.
 * The active process is kept in runner and the active debug session in debugger. resetAfterStop
 * tears down one of them and restores the idle buttons, while enableStepControls and
 * disableDebugControls switch the stepping controls. The breakpoint toggle lives in
 * breakpointsEnabled and is copied into each new session.
 */
package com.belredex.debug;

import com.belredex.EditorControllerHelper;
import com.belredex.EditorTab;
import com.belredex.about.BreakpointsDialog;
import com.belredex.about.DebuggerConfigDialog;
import com.belredex.about.ExpressionDialog;
import com.belredex.c.devtools.DevToolsDebugger;
import com.belredex.c.devtools.ProcessDebugSession;
import com.belredex.c.session.BreakpointSession;
import com.belredex.c.session.DebugSession;
import com.belredex.parser.context.CompilationUnitContext;
import com.belredex.parser.context.JavaLexer;
import com.belredex.parser.context.JavaParser2;
import com.belredex.parser.context.ReportingAstVisitor;
import com.belredex.parser.helper.SnippetImporter;
import com.belredex.serializable.ClassData;
import com.belredex.serializable.RunConfig;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;
import com.belredex.task.Task;
import com.belredex.task.process.ProcessRunner;
import com.belredex.task.script.ScriptRunner;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import javafx.application.Platform;
import javafx.geometry.Orientation;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Separator;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyCode;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;

/**
 * Lombok generates accessors, toString, equals and hashCode from the fields. getRunConfigCombo
 * below is written by hand, so Lombok does not generate that getter.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class DebuggerToolBar extends ToolBar {

    /**
     * Every button comes back disabled from createButton, and the constructor re-enables only
     * those usable while idle.
     */
    public Button btnAdd;
    public Button btnEdit;
    public Button btnRun;
    public Button btnDebug;
    public Button btnStop;
    public Button btnStepOver;
    public Button btnStepInto;
    public Button btnStepOut;
    public Button btnContinue;
    public Button btnEvaluate;
    public Button btnEvaluateWindow;
    public Button btnViewBreakpoints;
    public Button btnDisableBreakpoints;
    public Button btnClear;
    /**
     * Its text is sent to the session by Inspect and prefills the inspect window. It is only
     * enabled for configurations whose language is not java.
     */
    public TextField txtExecute = new TextField();

    /**
     * Process started by Run, which resetAfterStop stops and clears. For java it is assigned
     * inside the build task, after any compile.
     */
    private Task runner;
    /**
     * Session started by Debug. The step, continue and inspect buttons call it directly, and the
     * breakpoint toggle notifies it when it is set.
     */
    private DebugListener debugger;

    private ComboBox<String> runConfigCombo;
    /**
     * Holds the last dialog opened by Add or Edit; each opening replaces it.
     */
    private DebuggerConfigDialog runConfigWindow;
    /**
     * Current breakpoint toggle, true at start, handed to each new session before onStart.
     */
    private Boolean breakpointsEnabled = true;
    private Button btnCopy;
    private TextField txtSearch = new TextField();

    public DebuggerToolBar(EditorControllerHelper editorControllerHelper, DebuggerTab tabController) {
        btnAdd = createButton("Add debugger configuration", "add_run");
        btnAdd.setDisable(false);
        btnAdd.setOnAction(event -> createConfigFromSelection());
        btnEdit = createButton("Edit selected debugger configuration", "edit");
        // Edit, Run and Debug start enabled only when at least one run configuration is saved.
        btnEdit.setDisable(CoreUtils.settings.getRunConfigs().isEmpty());
        btnEdit.setOnAction(event -> editSelectedConfig());
        btnRun = createButton("Run (F2)", "apprun");
        btnRun.setDisable(CoreUtils.settings.getRunConfigs().isEmpty());
        btnRun.setOnAction(event -> {
            // If getRunConfig gives null for the selection, the click does nothing.
            String configSelection = runConfigCombo.getSelectionModel().getSelectedItem();
            RunConfig config = CoreUtils.settings.getRunConfig(configSelection);
            if (config != null) {
                String command = config.getCommand();
                String workingDir = config.getWorkingDir();
                tabController.setText("Run:" + configSelection);
                tabController.setRunning(true);
                tabController.clearConsole();
                tabController.setSisterTab(editorControllerHelper.createBuildDebugTab());
                tabController.appendError("Starting " + config.getName());
                // The match ignores case, so "Java" and "JAVA" both match. Any other language
                // starts nothing, although the tab title, console and running state have already
                // been updated above.
                if (config.getLanguage().equalsIgnoreCase("java")) {
                    // The work is wrapped in a Thread passed to CoreUtils.runBuildTask, so the
                    // compile and the process start happen in that task and not in this handler.
                    CoreUtils.runBuildTask(new Thread(() -> {
                        // Build the project first when the configuration asks for it
                        if (config.isBuildBeforeRun()) {
                            editorControllerHelper.getBuilder().compile(CoreUtils.settings.getCompilerVersion());
                            // takeErrorFlag reports a failed compile. On failure, the console line
                            // and finishRun are posted with Platform.runLater so they run on the
                            // JavaFX application thread, and return skips starting the process.
                            if (editorControllerHelper.getBuilder().takeErrorFlag()) {
                                Platform.runLater(() -> {
                                    tabController.getConsole().appendLine("ERROR: Compilation failed");
                                    tabController.finishRun();
                                });
                                return;
                            }
                        }
                        // ProcessRunner gets the tab for output plus the command, working dir and
                        // extra class path, and run() is called directly inside the task.
                        runner = new ProcessRunner(tabController, command, workingDir, config.getExtraClassPath());
                        runner.run();
                    }));
                    // These controls are turned off as soon as the task is handed off, before the
                    // build finishes, and stay off until resetAfterStop.
                    btnRun.setDisable(true);
                    runConfigCombo.setDisable(true);
                    btnAdd.setDisable(true);
                    btnEdit.setDisable(true);
                    btnDisableBreakpoints.setDisable(true);
                    btnDebug.setDisable(true);
                    tabController.getDebugVarsExplorerPane().setLanguage(config.getLanguage());
                } else if (config.getLanguage().equalsIgnoreCase("js")) {
                    // Scripts start straight away in this handler with no build step, and Stop is
                    // enabled here.
                    runner = new ScriptRunner(tabController, command, workingDir);
                    runner.run();
                    btnRun.setDisable(true);
                    runConfigCombo.setDisable(true);
                    btnAdd.setDisable(true);
                    btnEdit.setDisable(true);
                    btnDisableBreakpoints.setDisable(true);
                    btnDebug.setDisable(true);
                    btnStop.setDisable(false);
                    tabController.getDebugVarsExplorerPane().setLanguage(config.getLanguage());
                }
            }
        });
        btnDebug = createButton("Debug (F3)", "debug");
        btnDebug.setDisable(CoreUtils.settings.getRunConfigs().isEmpty());
        btnDebug.setOnAction(event -> {
            String configSelection = runConfigCombo.getSelectionModel().getSelectedItem();
            RunConfig config = CoreUtils.settings.getRunConfig(configSelection);
            if (config != null) {
                String command = config.getCommand();
                String workingDir = config.getWorkingDir();
                String port = config.getPort();
                tabController.appendError("Starting " + config.getName() + " in debug mode");
                if (config.getLanguage().equalsIgnoreCase("java")) {
                    CoreUtils.runBuildTask(new Thread(() -> {
                        // Remote configs attach a BreakpointSession to the configured port and
                        // skip the build. Local ones may compile first, then launch through
                        // DebugSession with command, working dir, port and extra class path.
                        if (config.isRemote()) {
                            debugger = new BreakpointSession(tabController, editorControllerHelper, port);
                        } else {
                            if (config.isBuildBeforeRun()) {
                                editorControllerHelper.getBuilder().compile(CoreUtils.settings.getCompilerVersion());
                                if (editorControllerHelper.getBuilder().takeErrorFlag()) {
                                    Platform.runLater(() -> {
                                        tabController.getConsole().appendLine("ERROR: Compilation failed");
                                        tabController.finishRun();

                                    });
                                    return;
                                }
                            }
                            debugger = new DebugSession(tabController, editorControllerHelper, command, workingDir, port, config.getExtraClassPath());
                        }
                        // The breakpoint state is passed before onStart, so the new session
                        // starts with the current toggle value.
                        debugger.setBreakpointsEnabled(breakpointsEnabled);
                        debugger.onStart();
                    }));
                    // These UI updates run right after the task is handed off, so the console is
                    // cleared and the tab renamed while the build or attach may still be in
                    // progress.
                    tabController.clearConsole();
                    tabController.setText("Debug:" + configSelection);
                    tabController.setRunning(true);
                    tabController.setSisterTab(editorControllerHelper.createBuildDebugTab());
                    tabController.getDebugVarsExplorerPane().setLanguage(config.getLanguage());
                    btnRun.setDisable(true);
                    runConfigCombo.setDisable(true);
                    btnAdd.setDisable(true);
                    btnEdit.setDisable(true);
                    btnDebug.setDisable(true);
                } else if (config.getLanguage().equalsIgnoreCase("js")) {
                    // For js the session is created and started in this handler. Remote configs
                    // connect to the remote URL through DevToolsDebugger, and local ones start a
                    // process through ProcessDebugSession with an exit command. Both get the
                    // TypeScript map file, flag and output.
                    if (config.isRemote()) {
                        debugger = new DevToolsDebugger(tabController, editorControllerHelper, config.getRemoteUrl(), config.getTypeScriptMapFile(), config.isTypeScript(), config.getTypeScriptOutput());
                    } else {
                        debugger = new ProcessDebugSession(tabController, editorControllerHelper, command, workingDir, config.getExitCommand(), config.getTypeScriptMapFile(), config.isTypeScript(), config.getTypeScriptOutput());
                    }
                    debugger.setBreakpointsEnabled(breakpointsEnabled);
                    debugger.onStart();
                    tabController.clearConsole();
                    tabController.setText("Debug:" + configSelection);
                    tabController.setRunning(true);
                    tabController.setSisterTab(editorControllerHelper.createBuildDebugTab());
                    tabController.getDebugVarsExplorerPane().setLanguage(config.getLanguage());
                    btnRun.setDisable(true);
                    runConfigCombo.setDisable(true);
                    btnAdd.setDisable(true);
                    btnEdit.setDisable(true);
                    btnDebug.setDisable(true);
                    btnStop.setDisable(false);
                }
            }
        });
        btnStop = createButton("Stop debugger (F9)", "appstop");
        // Stop delegates to tabController.finishRun; this class's own teardown of runner and
        // debugger is in resetAfterStop.
        btnStop.setOnAction(event -> tabController.finishRun());
        btnStepOver = createButton("Step over (F6)", "step_over");
        // Step and continue go straight to the current session. These buttons start disabled and
        // only enableStepControls turns them on.
        btnStepOver.setOnAction(event -> {
            debugger.onStepOver();
        });
        btnStepInto = createButton("Step into (F5)", "step_into");
        btnStepInto.setOnAction(event -> {
            debugger.onStepInto();
        });
        btnStepOut = createButton("Step out (F7)", "step_out");
        btnStepOut.setOnAction(event -> {
            debugger.onStepOut();
        });

        // Starts disabled. The combo handler and enableStepControls enable it for non-java
        // configs.
        txtExecute.setDisable(true);
        btnEvaluate = createButton("Inspect", "inspect");
        btnEvaluate.setOnAction(event -> {
            debugger.onEvaluate(txtExecute.getText());
        });
        btnEvaluateWindow = createButton("Open inspect window", "edit");
        btnEvaluateWindow.setOnAction(event -> {
            // No dialog opens while no session exists, for example before the java build task has
            // assigned debugger.
            if (debugger != null) {
                new ExpressionDialog(debugger).promptExpression(txtExecute.getText());
            }
        });
        btnContinue = createButton("Continue (F8)", "continue");
        btnContinue.setOnAction(event -> {
            debugger.onContinue();
        });
        btnClear = createButton("Clear console", "clearconsole");
        btnClear.setDisable(false);
        btnClear.setOnAction(event -> tabController.clearConsole());
        btnViewBreakpoints = createButton("View breakpoints", "list");
        btnViewBreakpoints.setDisable(false);
        btnViewBreakpoints.setOnAction(event -> {
            new BreakpointsDialog().show();
        });
        btnDisableBreakpoints = createButton("Disable breakpoints", "breakpoints-on");
        btnDisableBreakpoints.setDisable(false);
        btnDisableBreakpoints.setOnAction(event -> {
            // When breakpoints are on, the button switches to the off icon and an Enable tooltip,
            // clears the flag and tells any live session; the else branch does the reverse.
            // Sessions created later read the flag when Debug is clicked.
            if (breakpointsEnabled) {
                btnDisableBreakpoints.setTooltip(new Tooltip("Enable breakpoints"));
                // As in createButton, the icon name gets the settings' icon suffix and the image
                // is scaled to 16x16 to match the other buttons.
                ImageView offImage = new ImageView(new Image(ClassLoader.getSystemResourceAsStream("breakpoints-off" + CoreUtils.settings.getIconSuffix())));
                offImage.setFitHeight(16);
                offImage.setFitWidth(16);
                btnDisableBreakpoints.setGraphic(offImage);
                breakpointsEnabled = false;
                if (debugger != null) {
                    debugger.onBreakpointsDisabled();
                }
            } else {
                btnDisableBreakpoints.setTooltip(new Tooltip("Disable breakpoints"));
                ImageView onImage = new ImageView(new Image(ClassLoader.getSystemResourceAsStream("breakpoints-on" + CoreUtils.settings.getIconSuffix())));
                onImage.setFitHeight(16);
                onImage.setFitWidth(16);
                btnDisableBreakpoints.setGraphic(onImage);
                breakpointsEnabled = true;
                if (debugger != null) {
                    debugger.onBreakpointsEnabled();
                }
            }
        });
        runConfigCombo = editorControllerHelper.createRunConfigCombo();
        runConfigCombo.setOnAction(event -> {
            String configSelection = runConfigCombo.getSelectionModel().getSelectedItem();
            RunConfig config = CoreUtils.settings.getRunConfig(configSelection);
            if (config != null) {
                // Run is enabled only for a local config while nothing is running. For example,
                // picking a remote js config disables Run, and if the tab is running it also
                // enables the inspect controls.
                if (!config.isRemote() && !tabController.isRunning()) {
                    btnRun.setDisable(false);
                } else {
                    btnRun.setDisable(true);
                }
                // Inspect controls are turned off for java and turned on for other languages only
                // while running. For a non-java config while idle, they keep whatever state they
                // had.
                if ( "java".equalsIgnoreCase(config.getLanguage()) ) {
                    txtExecute.setDisable(true);
                    btnEvaluate.setDisable(true);
                    btnEvaluateWindow.setDisable(true);
                } else {
                    if ( tabController.isRunning() ) {
                        txtExecute.setDisable(false);
                        btnEvaluate.setDisable(false);
                        btnEvaluateWindow.setDisable(false);
                    }
                }
            }
        });
        btnCopy = createButton("Copy console output", "copy");
        btnCopy.setDisable(false);
        btnCopy.setOnAction(event -> {
            // Copies the console's full text to the AWT system clipboard; a null owner means no
            // callback when the clipboard contents are later replaced.
            StringSelection stringSelection = new StringSelection(tabController.getConsole().getOutputText());
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, null);
        });
        txtSearch.setPromptText("Search console");
        // Highlighting runs only when Enter is released, not on each keystroke.
        txtSearch.setOnKeyReleased(event -> {
            if (event.getCode().equals(KeyCode.ENTER)) {
                tabController.getConsole().highlightMatches(txtSearch.getText());
            }
        });
        // Items are added in display order: config and session controls, then breakpoints, a
        // separator, stepping and inspect, another separator, then console tools.
        this.getItems().add(btnAdd);
        this.getItems().add(runConfigCombo);
        this.getItems().add(btnEdit);
        this.getItems().add(btnRun);
        this.getItems().add(btnDebug);
        this.getItems().add(btnStop);
        this.getItems().add(btnViewBreakpoints);
        this.getItems().add(btnDisableBreakpoints);
        this.getItems().add(new Separator(Orientation.VERTICAL));
        this.getItems().add(btnStepOver);
        this.getItems().add(btnStepInto);
        this.getItems().add(btnStepOut);
        this.getItems().add(btnContinue);
        this.getItems().add(txtExecute);
        this.getItems().add(btnEvaluate);
        this.getItems().add(btnEvaluateWindow);
        this.getItems().add(new Separator(Orientation.VERTICAL));
        this.getItems().add(btnClear);
        this.getItems().add(btnCopy);
        this.getItems().add(txtSearch);
    }

    /**
     * Loads the icon named iconName plus the settings' icon extension from the system class path
     * and scales it to 16x16. The button is returned disabled.
     */
    private Button createButton(String tooltip, String iconName) {
        Button button = new Button();

        button.setTooltip(new Tooltip(tooltip));
        if (iconName != null) {
            ImageView image = new ImageView(new Image(ClassLoader.getSystemResourceAsStream(iconName + CoreUtils.settings.getIconSuffix())));
            image.setFitHeight(16);
            image.setFitWidth(16);
            button.setGraphic(image);
        }
        // NEGATIVE_INFINITY is JavaFX's USE_PREF_SIZE, so the toolbar never shrinks a button below
        // its preferred width.
        button.setMinWidth(Double.NEGATIVE_INFINITY);
        button.setDisable(true);

        return button;
    }

    public void resetAfterStop() {
        /**
         * Re-enable controls and disable debugging controls
         */
        if (runner != null) {
            runner.stop();
            runner = null;
        } else if (debugger != null) {
            debugger.onTerminate();
            debugger = null;
        }
        // Idle controls are re-enabled whatever config is selected, Stop goes off, and all
        // stepping and inspect controls are disabled.
        btnRun.setDisable(false);
        runConfigCombo.setDisable(false);
        btnAdd.setDisable(false);
        btnEdit.setDisable(false);
        btnDisableBreakpoints.setDisable(false);
        btnDebug.setDisable(false);
        btnStop.setDisable(true);
        disableDebugControls();
    }

    /**
     * Turns off every stepping and inspect control, whatever the selected language.
     */
    public void disableDebugControls() {
        txtExecute.setDisable(true);
        btnContinue.setDisable(true);
        btnEvaluate.setDisable(true);
        btnEvaluateWindow.setDisable(true);
        btnStepOver.setDisable(true);
        btnStepInto.setDisable(true);
        btnStepOut.setDisable(true);
    }

    /**
     * Continue and the three step buttons are always enabled, and the inspect field and buttons
     * are enabled only when the selected config exists and is not java. For example, a js config
     * enables all seven controls, while a java or unknown config enables four.
     */
    public void enableStepControls() {
        String configSelection = runConfigCombo.getSelectionModel().getSelectedItem();
        RunConfig config = CoreUtils.settings.getRunConfig(configSelection);
        if (config != null ) {
            if ( !"java".equalsIgnoreCase(config.getLanguage()) ) {
                txtExecute.setDisable(false);
                btnEvaluate.setDisable(false);
                btnEvaluateWindow.setDisable(false);
            }
        }
        btnContinue.setDisable(false);
        btnStepOver.setDisable(false);
        btnStepInto.setDisable(false);
        btnStepOut.setDisable(false);
    }

    public ComboBox getRunConfigCombo() {
        return runConfigCombo;
    }

    private void createConfigFromSelection() {
        // Prefills the new configuration from the editor tab currently selected in the IDE; the
        // cast assumes that tab is an EditorTab.
        EditorTab tabController = (EditorTab) CoreUtils.ide.getEditorTabPane().getSelectionModel().getSelectedItem();
        if (tabController != null) {
            // For a .java file, ANTLR lexes and parses the source, ReportingAstVisitor walks the
            // tree and reports into SnippetImporter, and the resulting ClassData supplies the
            // class's short and full names.
            if ("java".equalsIgnoreCase(CoreUtils.getFileExtension(tabController.getFile()))) {
                try {
                    JavaLexer lexer = new JavaLexer(CharStreams.fromPath(tabController.getFile().toPath()));
                    CommonTokenStream tokens = new CommonTokenStream(lexer);
                    JavaParser2 parser = new JavaParser2(tokens);
                    CompilationUnitContext cu = parser.compilationUnit();
                    ReportingAstVisitor visitor = new ReportingAstVisitor();
                    SnippetImporter importer = new SnippetImporter(null, tabController.getFile(), true, true);
                    visitor.setReporter(importer);
                    visitor.visit(cu);
                    ClassData detailsHolder = importer.getClassData();
                    runConfigWindow = new DebuggerConfigDialog();
                    // The second and third slots get the class name and full name. Every other
                    // field stays empty, and the seventh flag is false here but true in
                    // editSelectedConfig.
                    runConfigWindow.show(null, detailsHolder.getName(), detailsHolder.getFullName(), null, null, null, false, null, false, null, null, false, null, null, false, null, null);
                } catch (Exception ex) {
                    Log.logException(ex);
                }
            } else if ("js".equalsIgnoreCase(CoreUtils.getFileExtension(tabController.getFile()))) {
                runConfigWindow = new DebuggerConfigDialog();
                // For a js file, the first slot gets the file name and the fourth gets its parent
                // folder; in editSelectedConfig that fourth slot carries the working dir.
                runConfigWindow.show(tabController.getFile().getName(), null, null, tabController.getFile().getParent(), null, null, false, null, false, null, null, false, null, null, false, null, null);
            } else {
                // Any other extension, or no selected tab, opens a blank dialog.
                runConfigWindow = new DebuggerConfigDialog();
                runConfigWindow.show(null, null, null, null, null, null, false, null, false, null, null, false, null, null, false, null, null);
            }
        } else {
            runConfigWindow = new DebuggerConfigDialog();
            runConfigWindow.show(null, null, null, null, null, null, false, null, false, null, null, false, null, null, false, null, null);
        }
    }

    private void editSelectedConfig() {
        String configSelection = runConfigCombo.getSelectionModel().getSelectedItem();
        RunConfig config = CoreUtils.settings.getRunConfig(configSelection);
        if (config != null) {
            runConfigWindow = new DebuggerConfigDialog();
            // The arguments follow the dialog's positional order. That is the name twice and no
            // full name, then working dir, port, language, true, command, remote flag, URL, exit
            // command and build flag. The global compiler version, TypeScript settings and extra
            // class path come last.
            runConfigWindow.show(config.getName(), config.getName(), null, config.getWorkingDir(), config.getPort(), config.getLanguage(), true, config.getCommand(), config.isRemote(), config.getRemoteUrl(), config.getExitCommand(), config.isBuildBeforeRun(), CoreUtils.settings.getCompilerVersion(), config.getTypeScriptMapFile(), config.isTypeScript(), config.getTypeScriptOutput(), config.getExtraClassPath());
        }
    }
}
