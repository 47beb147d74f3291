/*
 * Builds a terminal tab that runs one external command at a time in a tracked working directory,
 * shows its output in a console view, and keeps a command history stored in the settings. Enter in
 * the command field calls runCommand. That method starts a process when none is running and
 * otherwise writes the line to the running process's standard input. Starting a process asks the
 * host for a fresh terminal tab, and three background threads wait for exit and feed stderr and
 * stdout to the console through Platform.runLater. On exit, processRunning is cleared on the
 * JavaFX thread and one of the two tabs is closed.
 */
package com.belredex.terminal;

import com.belredex.ConsoleWebView;
import com.belredex.EditorControllerHelper;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.Log;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.SplitPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TextField;
import javafx.scene.control.ToolBar;
import javafx.scene.control.Tooltip;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.BorderPane;

public class TerminalTab extends Tab {
    private ConsoleWebView console = new ConsoleWebView();
    private TextField commandField = new TextField();
    /**
     * Package-private so HistoryClickHandler can read the selection.
     */
    ListView<String> historyList;
    private SplitPane splitPane;
    private ScrollPane historyScroll;
    private ScrollPane consoleScroll;
    /**
     * The last process started from this tab; the Stop button and the Kill menu item both destroy
     * it.
     */
    private Process process;
    /**
     * Writer to the standard input of the current process, used by sendToProcess for lines entered
     * while processRunning is true.
     */
    private PrintWriter processInput;
    /**
     * Starts at the selected path and changes only through cd; every process is started in it.
     */
    private String workingDirectory = AppConstants.selectedPath;
    /**
     * Set when a process starts and cleared on the JavaFX thread after it exits; while true,
     * entered lines are fed to the process and not saved to history.
     */
    private boolean processRunning = false;
    private EditorControllerHelper tabHost;
    private TerminalTab spareTab;
    private Button stopButton;
    private Button copyButton;
    private TextField searchField = new TextField();

    public TerminalTab(EditorControllerHelper tabHost) {
        this.tabHost = tabHost;
        setText("Terminal");
        final BorderPane layout = new BorderPane();
        final ToolBar toolbar = new ToolBar();
        final CheckBox saveCheckBox = new CheckBox("Save");
        saveCheckBox.setSelected(true);
        toolbar.getItems().add(saveCheckBox);
        stopButton = CoreUtils.createToolbarButton("Stop process", "appstop", "Stop");
        copyButton = CoreUtils.createToolbarButton("Copy console output", "copy", "Copy");
        copyButton.setDisable(false);
        // Stop only destroys the process; the waiter thread started in runCommand resets the tab
        // once it sees the exit.
        stopButton.setOnAction(e -> {
            if (process != null) {
                process.destroy();
                console.appendLine("Process killed successfully.");
            }
        });

        copyButton.setOnAction(e -> {
            // Copies the console text through the AWT system clipboard rather than the JavaFX
            // clipboard.
            final StringSelection strSel = new StringSelection(console.getOutputText());
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(strSel, null);
        });

       searchField.setPromptText("Search console");
       searchField.setOnKeyReleased(keyEvent -> {
           // Searching happens only when Enter is released, and highlights matches of the field's
           // text in the console.
           if(keyEvent.getCode().equals(KeyCode.ENTER)){
               console.highlightMatches(searchField.getText());
           }
       });

        toolbar.getItems().addAll(stopButton, copyButton, searchField);
        layout.setTop(toolbar);
        splitPane = new SplitPane();
        consoleScroll = new ScrollPane();
        consoleScroll.setContent(console.loadView());
        consoleScroll.setFitToHeight(true);
        consoleScroll.setFitToWidth(true);
        splitPane.getItems().add(consoleScroll);
        // The console gets the first 70% of the split and the history list the rest.
        splitPane.setDividerPositions(0.7);
        historyScroll = new ScrollPane();
        historyList = new ListView<>();
        historyList.setOnMouseClicked(new HistoryClickHandler(this));
        historyScroll.setContent(historyList);
        historyScroll.setFitToHeight(true);
        historyScroll.setFitToWidth(true);
        splitPane.getItems().add(historyScroll);
        layout.setCenter(splitPane);
        commandField.setPromptText("Enter your command/input here and press enter/return key to execute");
        layout.setBottom(commandField);
        this.setContent(layout);
        commandField.setOnKeyPressed(e -> {
            if (e.getCode() == KeyCode.ENTER) {
                final String text = commandField.getText();
                // Only commands typed while idle are saved; lines sent as input to a running
                // process are not.
                if (saveCheckBox.isSelected() && !processRunning) {
                    // Duplicate commands are skipped, so each history entry appears once in the
                    // list and once in the settings store.
                    if (!historyList.getItems().contains(text)) {
                        historyList.getItems().add(text);
                        CoreUtils.settings.addHistoryCommand(text);
                    }
                }
                runCommand(text);
                commandField.clear();

            }
        });
        // History loads after the list exists and before the menus are attached; loading does no
        // duplicate check.
        loadHistory();
        buildConsoleMenu();
        buildHistoryMenu();
        // Enter reruns the selected entry; Delete or Backspace removes it from both the list and
        // the settings store.
        historyList.setOnKeyReleased(k -> {
            if (k.getCode().equals(KeyCode.ENTER)) {
                final String val = historyList.getSelectionModel().getSelectedItem();
                if (val != null) {
                    runCommand(val);
                }
            } else if (k.getCode().equals(KeyCode.DELETE) || k.getCode().equals(KeyCode.BACK_SPACE)) {
                final String val = historyList.getSelectionModel().getSelectedItem();
                if (val != null) {
                    historyList.getItems().remove(val);
                    CoreUtils.settings.removeHistoryCommand(val);
                }
            }
        });
    }

    public void loadHistory() {
        final List<String> list = CoreUtils.settings.getHistoryCommands();
        if (list != null && !list.isEmpty()) {
            for (final String str : list) {
                historyList.getItems().add(str);
            }
        }
    }

    /**
     * Error and output lines both go through appendLine, so they look the same in the console.
     */
    public void appendErrorLine(final String str) {
        console.appendLine(str);
    }

    public void appendOutputLine(final String str) {
        console.appendLine(str);
    }

    /**
     * Runs on the JavaFX thread; processRunning decides whether cmd is a new command or input to
     * the running process.
     */
    public void runCommand(final String cmd) {
        if (processRunning) {
            sendToProcess(cmd);
        } else {
            try {
                // Splitting on single spaces with no shell means quotes, pipes and redirection
                // reach the program as plain arguments, and two spaces give an empty argument: git
                // status becomes git, "", status.
                final String[] cmds = cmd.split(" ");
                // "cd" only changes the directory for later commands, relative to the current one;
                // no process is started for it. "cd" alone goes to the user's home, and a path that
                // is no folder leaves the directory as it was.
                if ("cd".equals(cmds[0])) {
                    // With workingDirectory /home/u/app, cd .. resolves to /home/u/app/.. and
                    // normalize makes it /home/u. An absolute path such as cd /tmp replaces the
                    // base. Both cd and cd followed by a space have length 3 or less and go to
                    // user.home.
                    final File dir = new File(workingDirectory).toPath().resolve(cmd.length() > 3 ? cmd.substring(3) : System.getProperty("user.home")).normalize().toFile();
                    if (dir.isDirectory()) {
                        workingDirectory = dir.toString();
                        appendOutputLine(workingDirectory + "> " + cmd);
                    } else {
                        appendOutputLine(workingDirectory + "> " + cmd);
                        appendErrorLine("No such folder: " + dir);
                    }
                    return;
                }
                final ProcessBuilder pb = new ProcessBuilder(Arrays.asList(cmds));
                pb.directory(new File(workingDirectory));
                appendOutputLine(workingDirectory + "> " + cmd);
                // If the program cannot be started, start throws and the outer catch prints
                // Command not found; processRunning stays false and no spare tab is opened.
                process = pb.start();
                processRunning = true;
                // This tab becomes busy, so a fresh tab is opened for further commands. That tab
                // is kept in spareTab so one of the two can be closed when this process exits.
                spareTab = tabHost.createTerminalTab();
                final TerminalTab tab = this;
                // Until exit, the title shows the program name and the tooltip shows the full
                // command.
                setText(cmds[0]);
                setTooltip(new Tooltip(cmd));
                stopButton.setDisable(false);
                new Thread(() -> {
                    try {
                        // Blocks only this helper thread; every UI change after exit is posted to
                        // the JavaFX thread.
                        process.waitFor();
                        Platform.runLater(() -> {
                            processRunning = false;

                            // If the spare tab is idle, it is closed and this tab goes back to
                            // plain Terminal; if the spare is running its own process, this tab is
                            // closed instead.
                            if (!spareTab.isProcessRunning()) {
                                tabHost.closeTerminalTab(spareTab);
                            } else {
                                tabHost.closeTerminalTab(tab);
                            }

                                tab.setText("Terminal");
                                tab.setTooltip(new Tooltip("Terminal"));
                                stopButton.setDisable(true);

                        });
                    } catch (Exception e) {
                        Log.logException(e);
                    }
                }).start();
                // stderr and stdout are drained on separate threads so that neither pipe fills and
                // stalls the process; the relative order of lines across the two streams is not
                // kept.
                new Thread(() -> {
                    final InputStream errors = process.getErrorStream();
                    final InputStreamReader iisr = new InputStreamReader(errors);
                    final BufferedReader br1 = new BufferedReader(iisr, 100);
                    String line1 = null;
                    try {
                        while ((line1 = br1.readLine()) != null) {
                            final String f = line1;
                            // Each line is appended on the JavaFX thread through runLater.
                            Platform.runLater(() -> appendErrorLine(f));
                        }
                    } catch (final IOException e) {
                        Log.logException(e);
                    }
                }).start();
                new Thread(() -> {
                    final InputStream input = process.getInputStream();
                    final InputStreamReader isr = new InputStreamReader(input);
                    final BufferedReader br = new BufferedReader(isr, 100);
                    String line = null;
                    try {
                        while ((line = br.readLine()) != null) {
                            final String f = line;
                            Platform.runLater(() -> appendOutputLine(f));
                        }
                    } catch (final IOException e) {
                        Log.logException(e);
                    }
                }).start();
                try {
                    final OutputStream processOutput = process.getOutputStream();
                    // Lines written here reach the process only when flushed, which sendToProcess
                    // does after each line.
                    processInput = new PrintWriter(processOutput);
                } catch (final Exception e1) {
                    Log.logException(e1);
                }
            } catch (final Exception e) {
                console.appendLine("Command not found.");
                Log.logException(e);
            }
        }
    }

    /**
     * Requires a started process, since processInput stays null until runCommand has started one;
     * the flush makes each line reach the process at once.
     */
    public void sendToProcess(final String cmd) {
        processInput.println(cmd);
        processInput.flush();
    }

    /**
     * Clear empties the console output; Kill process works like the Stop button.
     */
    private void buildConsoleMenu() {
        // Set context menu on the console.
        final ContextMenu ctxMenu = new ContextMenu();
        final MenuItem clearItem = new MenuItem("Clear");
        final MenuItem killItem = new MenuItem("Kill process");
        ctxMenu.getItems().addAll(clearItem, killItem);
        ctxMenu.setAutoHide(true);
        clearItem.setOnAction(t -> console.clearOutput());
        killItem.setOnAction(t -> {
            if (process != null) {
                process.destroy();
                console.appendLine("Process killed successfully.");
            }
        });
        console.bindContextMenu(ctxMenu);
    }

    /**
     * Each item acts on the selected history entry: Remove deletes it from the list and the
     * settings, and both copy items place it in the command field and focus it, one of them also
     * removing it.
     */
    private void buildHistoryMenu() {
        final ContextMenu hMenu = new ContextMenu();
        final MenuItem removeItem = new MenuItem("Remove");
        final MenuItem copyAndRemoveItem = new MenuItem("Copy to terminal and remove");
        final MenuItem copyItem = new MenuItem("Copy to terminal");
        hMenu.getItems().addAll(removeItem, copyAndRemoveItem, copyItem);
        hMenu.setAutoHide(true);
        removeItem.setOnAction(t -> {
            final String val = historyList.getSelectionModel().getSelectedItem();
            if (val != null) {
                historyList.getItems().remove(val);
                CoreUtils.settings.removeHistoryCommand(val);
            }
        });
        copyAndRemoveItem.setOnAction(t -> {
            final String val = historyList.getSelectionModel().getSelectedItem();
            if (val != null) {
                historyList.getItems().remove(val);
                CoreUtils.settings.removeHistoryCommand(val);
                commandField.setText(val);
                commandField.requestFocus();
            }
        });
        copyItem.setOnAction(t -> {
            final String val = historyList.getSelectionModel().getSelectedItem();
            if (val != null) {
                commandField.setText(val);
                commandField.requestFocus();
            }
        });
        historyList.setContextMenu(hMenu);
    }

    /**
     * Read by the other tab's exit handler to decide which tab to close.
     */
    public boolean isProcessRunning() {
        return processRunning;
    }
}
