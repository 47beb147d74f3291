/*
 * Builds a "Run/Debug" tab with a debugger toolbar on top and a split pane holding console output,
 * a call stack list and a variable tree. Double-clicking a stack frame opens its source line,
 * empties the variable tree and passes the frame to the toolbar's debugger. Each tab carries a
 * running flag and a paired sister tab. When a run ends, finishRun clears the debug views, resets
 * the toolbar and removes one tab of the pair from the editor.
 */
package com.belredex.debug;

import com.belredex.ConsoleWebView;
import com.belredex.EditorControllerHelper;
import javafx.application.Platform;
import javafx.scene.control.ListView;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.SplitPane;
import javafx.scene.control.Tab;
import javafx.scene.layout.BorderPane;
import javafx.scene.web.WebView;
import lombok.Data;

/**
 * Lombok generates only the accessors not written by hand below, plus equals, hashCode and
 * toString over these fields.
 */
@Data
public class DebuggerTab extends Tab {
    /**
     * Created in the field initializer, so it exists before the constructor calls loadView on it.
     */
    private ConsoleWebView console = new ConsoleWebView();

    private VariableTree debugVarsExplorerPane;
    private DebuggerToolBar debuggerToolbar;
    private ListView<DebugFrame> debugCallStackList;
    private ListView<ThreadItem> debugThreadList;
    private EditorControllerHelper editorControllerHelper;
    private SplitPane splitPane;
    private ScrollPane varsScrollPane;
    private ScrollPane callStackScrollPane;
    private ScrollPane threadScrollPane;
    /**
     * The other tab of a pair; finishRun reads its running flag to pick which of the two tabs to
     * remove.
     */
    private DebuggerTab sisterTab;

    /**
     * Set from outside through setRunning; finishRun acts only while it is true and clears it when
     * done.
     */
    private boolean isRunning = false;

    public DebuggerTab(EditorControllerHelper editorControllerHelper) {
        this.editorControllerHelper = editorControllerHelper;

        this.setText("Run/Debug");

        BorderPane borderPane = new BorderPane();

        // The toolbar gets this tab so it can reach the views built here.
        debuggerToolbar = new DebuggerToolBar(editorControllerHelper, this);
        debuggerToolbar.setPrefHeight(40);
        borderPane.setTop(debuggerToolbar);

        splitPane = new SplitPane();
        ScrollPane consoleScroll = new ScrollPane();
        // The fit flags below make the loaded view fill the scroll pane instead of keeping its
        // preferred size.
        consoleScroll.setContent(console.loadView());
        consoleScroll.setFitToHeight(true);
        consoleScroll.setFitToWidth(true);
        splitPane.getItems().add(consoleScroll);
        splitPane.setDividerPositions(0.5, 0.75);

        varsScrollPane = new ScrollPane();
        debugVarsExplorerPane = new VariableTree();
        varsScrollPane.setContent(debugVarsExplorerPane);
        varsScrollPane.setFitToHeight(true);
        varsScrollPane.setFitToWidth(true);

        callStackScrollPane = new ScrollPane();
        debugCallStackList = new ListView<>();
        // Single clicks only change the selection; the handler reacts to the second click of a
        // double click and reads the item selected at that moment.
        debugCallStackList.setOnMouseClicked(event -> {
            if(event.getClickCount() == 2) {
                DebugFrame frame = debugCallStackList.getSelectionModel().getSelectedItem();
                // Frame line numbers are passed minus one, so a frame reporting line 10 opens
                // editor line 9. The variable tree is emptied before the debugger selects the
                // frame, so it can be refilled for the new frame. A Java frame holds a path
                // relative to its source root, so its session resolves and shows that source.
                if (frame.getStackFrame() == null)
                    editorControllerHelper.explorerTree.getFileOperations().openFileAtLine(frame.getSourcePath(), frame.getLineNumber() - 1);
                debugVarsExplorerPane.clearVariables();
                debuggerToolbar.getDebugger().onFrameSelected(frame);
            }
        });
        callStackScrollPane.setContent(debugCallStackList);
        callStackScrollPane.setFitToHeight(true);
        callStackScrollPane.setFitToWidth(true);

        threadScrollPane = new ScrollPane();
        debugThreadList = new ListView<>();
        // This handler reads the call stack list's selection, not the thread list's.
        debugThreadList.setOnMouseClicked(event -> {
            if(event.getClickCount() == 2) {
                DebugFrame frame = debugCallStackList.getSelectionModel().getSelectedItem();
                editorControllerHelper.explorerTree.getFileOperations().openFileAtLine(frame.getSourcePath(), frame.getLineNumber() - 1);
            }
        });
        threadScrollPane.setContent(debugThreadList);
        threadScrollPane.setFitToHeight(true);
        threadScrollPane.setFitToWidth(true);

        splitPane.getItems().add(callStackScrollPane);
        splitPane.getItems().add(varsScrollPane);


        borderPane.setCenter(splitPane);
        this.setContent(borderPane);
    }


    /**
     * Output is written to the console view as one line per call.
     */
    public void appendOutput(String text) {
        console.appendLine(text);
    }

    public void appendError(String text) {
        console.appendLine(text);
    }

    public void clearConsole() {
        console.clearOutput();
    }

    public VariableTree getDebugVarsExplorerPane() {
        return debugVarsExplorerPane;
    }

    public ListView<DebugFrame> getDebugCallStackList() {
        return debugCallStackList;
    }

    /**
     * Delegates to the toolbar to enable its step controls.
     */
    public void refreshToolbar() {
        debuggerToolbar.enableStepControls();
    }

    /**
     * A call while the flag is false does nothing, so a second call changes nothing. The sister
     * tab must be set before this runs, because its running flag is read.
     */
    public void finishRun() {
        if(isRunning) {
            resetDebugUi();
            debuggerToolbar.resetAfterStop();
            // Remove the sister tab unless it is still running, otherwise remove this one
            if(!sisterTab.isRunning()) {
                editorControllerHelper.removeBuildTab(sisterTab);
            } else {
                editorControllerHelper.removeBuildTab(this);
            }

            // Restores the tab title and clears the flag only after a tab has been removed, so a
            // later run starts from the default state.
            this.setText("Run/Debug");
            isRunning = false;
        }
    }

    /**
     * Disables the toolbar's debug controls and then queues the view clearing on the FX thread.
     */
    private void resetDebugUi() {
        debuggerToolbar.disableDebugControls();
        clearDebugView();
    }

    public void clearDebugView() {
        // Queued with runLater so it can be called from a non-FX thread; the clearing happens
        // later on the FX thread, not before this method returns.
        Platform.runLater(() -> {
            debugCallStackList.getItems().clear();
            debugVarsExplorerPane.clearVariables();
            // Every tab in the editor tab pane must hold a WebView whose page defines
            // clearBreakPointMarkers, otherwise the cast or the script call fails.
            for (Tab tab : editorControllerHelper.editorTabPane.getTabs()) {
                ((WebView) tab.getContent()).getEngine().executeScript("clearBreakPointMarkers();");
            }
        });
    }

    public void setRunning(boolean isRunning) {
        this.isRunning = isRunning;
    }

    /**
     * Pairing is one-way here, so each tab of a pair needs its own call.
     */
    public void setSisterTab(DebuggerTab sisterTab) {
        this.sisterTab = sisterTab;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public ConsoleWebView getConsole() {
        return console;
    }

    public DebuggerToolBar getDebuggerToolbar() {
        return debuggerToolbar;
    }

    public ListView<ThreadItem> getDebugThreadList() {
        return debugThreadList;
    }

    public EditorControllerHelper getEditorControllerHelper() {
        return editorControllerHelper;
    }

    public SplitPane getSplitPane() {
        return splitPane;
    }

    public ScrollPane getVarsScrollPane() {
        return varsScrollPane;
    }

    public ScrollPane getCallStackScrollPane() {
        return callStackScrollPane;
    }

    public ScrollPane getThreadScrollPane() {
        return threadScrollPane;
    }

    public DebuggerTab getSisterTab() {
        return sisterTab;
    }

    /**
     * Replaces only the field; the scroll pane built in the constructor still shows the view of
     * the previous console.
     */
    public void setConsole(ConsoleWebView console) {
        this.console = console;
    }

    public void setDebugVarsExplorerPane(VariableTree debugVarsExplorerPane) {
        this.debugVarsExplorerPane = debugVarsExplorerPane;
    }

    public void setDebuggerToolbar(DebuggerToolBar debuggerToolbar) {
        this.debuggerToolbar = debuggerToolbar;
    }

    public void setDebugCallStackList(ListView<DebugFrame> debugCallStackList) {
        this.debugCallStackList = debugCallStackList;
    }

    public void setDebugThreadList(ListView<ThreadItem> debugThreadList) {
        this.debugThreadList = debugThreadList;
    }

    public void setEditorControllerHelper(EditorControllerHelper editorControllerHelper) {
        this.editorControllerHelper = editorControllerHelper;
    }

    public void setSplitPane(SplitPane splitPane) {
        this.splitPane = splitPane;
    }

    public void setVarsScrollPane(ScrollPane varsScrollPane) {
        this.varsScrollPane = varsScrollPane;
    }

    public void setCallStackScrollPane(ScrollPane callStackScrollPane) {
        this.callStackScrollPane = callStackScrollPane;
    }

    public void setThreadScrollPane(ScrollPane threadScrollPane) {
        this.threadScrollPane = threadScrollPane;
    }
}
