/*
 * Adds the editor's main toolbar buttons to the controller's toolbar, in the order they appear on
 * screen, with vertical separators between groups. Most handlers act on the selected tab: they
 * cast its content to a WebView and run JavaScript against the page's global editor object through
 * its WebEngine. Cut, copy and paste move text between that editor and the AWT system clipboard.
 * Previous and next walk a history of locations kept in the static CoreUtils.backStack,
 * forwardStack and currentLocation, which this class shares with other code.
 */
package com.belredex;

import com.belredex.about.AboutDialog;
import com.belredex.about.ProjectSettingsDialog;
import com.belredex.editor.EditorTextAccessor;
import com.belredex.navigation.DefinitionNavigator;
import com.belredex.navigation.NavigationLocation;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;

import javafx.geometry.Orientation;
import javafx.print.PageOrientation;
import javafx.print.Paper;
import javafx.print.Printer;
import javafx.print.PrinterJob;
import javafx.scene.control.Button;
import javafx.scene.control.Separator;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.web.WebView;

public class EditorToolbar {

    /**
     * Public so holders of the toolbar can reach each button; every field except printButton stays
     * null until the constructor body assigns it.
     */
    public Button undoButton;
    public Button redoButton;
    public Button cutButton;
    public Button copyButton;
    public Button pasteButton;
    public Button deleteButton;
    public Button findButton;
    public Button replaceButton;
    /**
     * Built in the field initializer, which runs before the constructor body, so the handler can
     * be attached on the first line of the constructor.
     */
    public Button printButton=createToolButton("Print (" + CoreUtils.getModifierKeyName() + "+P)","print", null);
    public Button settingsButton;
    public Button aboutButton;
    public Button openProjectButton;
    public Button navigateButton;
    public Button previousButton;
    public Button nextButton;

    /**
     * Each button is created, given its handler and then added to controller.getMainToolbar(), so
     * the order of these statements is the left-to-right order of the toolbar.
     */
    public EditorToolbar(EditorControllerHelper controller){

        printButton.setOnAction(event -> {
            // Without open tabs there is no selected EditorTab to cast, so the action does
            // nothing; the same guard opens most handlers below.
            if (controller.editorTabPane.getTabs().size() < 1) {
                return;
            }
            // The tab's content is assumed to be the WebView hosting the editor page; a tab
            // holding any other node would fail this cast.
            WebView web = (WebView) ((EditorTab)controller.editorTabPane.getSelectionModel().getSelectedItem()).getContent();

                PrinterJob printerJob = PrinterJob.createPrinterJob();
                // no job is created when no printer is available
                if ( printerJob != null) {
                    Printer printer = Printer.getDefaultPrinter();
                    printerJob.setPrinter(printer);
                    printer.createPageLayout(Paper.A4, PageOrientation.PORTRAIT, Printer.MarginType.HARDWARE_MINIMUM);
                    // The engine renders its page into the job, and endJob then completes it so
                    // the output is sent to the printer.
                    web.getEngine().print(printerJob);
                    printerJob.endJob();
                }
        });

        openProjectButton=createToolButton("Open project ("+CoreUtils.getModifierKeyName()+"+Shift+O)","folderopen", null);
        openProjectButton.setOnAction(event -> {
            controller.reloadProject();
        });
        // The open-project button is added before undo, so it sits first on the toolbar even
        // though the print button was built earlier.
        controller.getMainToolbar().getItems().add(openProjectButton);


        undoButton=createToolButton("Undo last action ("+CoreUtils.getModifierKeyName()+"+Z)","undo", null);
        undoButton.setOnAction(event -> {
            if (controller.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView editorView = (WebView) ((EditorTab)controller.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            // Runs the page's undo manager inside the selected tab's engine, so only that tab's
            // history changes; redo below mirrors this.
            editorView.getEngine().executeScript("editor.session.getUndoManager().undo(true);");
        });
        controller.getMainToolbar().getItems().add(undoButton);
        redoButton=createToolButton("Redo last action ("+CoreUtils.getModifierKeyName()+"+Y)","redo", null);
        redoButton.setOnAction(event -> {
            if (controller.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView editorView = (WebView) ((EditorTab)controller.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            editorView.getEngine().executeScript("editor.session.getUndoManager().redo(true);");
        });
        controller.getMainToolbar().getItems().add(redoButton);
        // A separator ends the undo/redo group before the clipboard group.
        controller.getMainToolbar().getItems().add(new Separator(Orientation.VERTICAL));
        cutButton=createToolButton("Cut text ("+CoreUtils.getModifierKeyName()+"+X)","cut", null);
        cutButton.setOnAction(event -> {
            if (controller.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView editorView = (WebView) ((EditorTab)controller.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            // The selection is read before anything is removed, so the clipboard gets the text
            // that the following script deletes.
            String selectedText = (String) editorView.getEngine().executeScript("editor.getSelectedText();");
            StringSelection selection = new StringSelection(selectedText);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            // A null owner means this code gets no notice when another program later replaces the
            // clipboard contents.
            clipboard.setContents(selection, null);
            // Replacing the selection range with an empty string deletes it; focus goes back to
            // the editor so typing resumes there after the button click.
            editorView.getEngine().executeScript("editor.session.replace(editor.selection.getRange(), '');"
                    +"editor.focus();");
        });
        controller.getMainToolbar().getItems().add(cutButton);
        copyButton=createToolButton("Copy text ("+CoreUtils.getModifierKeyName()+"+C)","copy", null);
        copyButton.setOnAction(event -> {
            if (controller.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView editorView = (WebView) ((EditorTab)controller.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            // Same clipboard copy as the cut handler, but the editor text is left unchanged.
            String selectedText = (String) editorView.getEngine().executeScript("editor.getSelectedText();");
            StringSelection selection = new StringSelection(selectedText);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(selection, null);
        });
        controller.getMainToolbar().getItems().add(copyButton);
        pasteButton=createToolButton("Paste text ("+CoreUtils.getModifierKeyName()+"+V)","paste", null);
        pasteButton.setOnAction(event -> {
            try {
                Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                // Non-text clipboard contents make getData throw, which the catch below logs, so
                // paste then does nothing.
                String paste = (String) clipboard.getData(DataFlavor.stringFlavor);
                if (controller.editorTabPane.getTabs().size() < 1) {
                    return;
                }
                WebView editorView = (WebView) ((EditorTab)controller.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
                // the clipboard text is passed as a quoted string literal, never as script code
                editorView.getEngine().executeScript("editor.session.insert(editor.getCursorPosition(), " + CoreUtils.getObjectMapper().writeValueAsString(paste) + ");");
            } catch (Exception ex) {
                // Any failure here is only logged; no message reaches the user.
                Log.logException(ex);
            }
        });
        controller.getMainToolbar().getItems().add(pasteButton);
        deleteButton=createToolButton("Delete text (Delete/Backspace)","delete", null);
        deleteButton.setOnAction(event -> {
            if (controller.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView editorView = (WebView) ((EditorTab)controller.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            // Only the selected range is removed; with an empty selection the range is empty and
            // the text stays unchanged.
            editorView.getEngine().executeScript("editor.session.replace(editor.selection.getRange(), '');"
                    +"editor.focus();");
        });
        controller.getMainToolbar().getItems().add(deleteButton);
        controller.getMainToolbar().getItems().add(new Separator(Orientation.VERTICAL));
        findButton=createToolButton("Find text ("+CoreUtils.getModifierKeyName()+"+F)","find", null);
        findButton.setOnAction(event -> {
            if (controller.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView editorView = (WebView) ((EditorTab)controller.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            // Runs the editor's own find command; the replace handler below does the same with the
            // replace command.
            editorView.getEngine().executeScript("editor.execCommand('find')");
        });
        controller.getMainToolbar().getItems().add(findButton);
        replaceButton=createToolButton("Replace text ("+CoreUtils.getModifierKeyName()+"+Shift+F)","replace", null);
        replaceButton.setOnAction(event -> {
            if (controller.editorTabPane.getTabs().size() < 1) {
                return;
            }
            WebView editorView = (WebView) ((EditorTab)controller.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            editorView.getEngine().executeScript("editor.execCommand('replace')");
        });
        controller.getMainToolbar().getItems().add(replaceButton);
        controller.getMainToolbar().getItems().add(new Separator(Orientation.VERTICAL));
        navigateButton=createToolButton("Navigate ("+CoreUtils.getModifierKeyName()+"+Shift+N)","navigate", null);
        navigateButton.setOnAction(event -> {
            if (controller.editorTabPane.getTabs().size() < 1) {
                return;
            }
            EditorTab editorTab = (EditorTab) controller.editorTabPane.getSelectionModel().getSelectedItem();
            WebView currentEditor = (WebView) editorTab.getContent();
            // The selected text is taken as the symbol whose definition is looked up.
            String text = (String) currentEditor.getEngine().executeScript("editor.getSelectedText();");
            DefinitionNavigator navigator = new DefinitionNavigator(editorTab.getFile(), new EditorTextAccessor(currentEditor.getEngine()));
            // WebEngine returns whole JavaScript numbers as Integer, which is why the column and
            // row are cast to Integer.
            Integer endColumn = (Integer) currentEditor.getEngine().executeScript("editor.selection.getRange().end.column;");
            Integer line = (Integer) currentEditor.getEngine().executeScript("editor.selection.getRange().end.row;");
            // The shared current location gets the row of the selection's end before the navigator
            // runs, so it reflects where the caret was when navigation started.
            CoreUtils.currentLocation.setLineNumber(Long.valueOf(line));
            // The symbol is looked up using the selection's end column and text in the tab's file,
            // with the editor text read through the accessor over the same engine.
            navigator.navigateToSymbol(endColumn, text);
        });
        controller.getMainToolbar().getItems().add(navigateButton);
        previousButton=createToolButton("Previous ("+CoreUtils.getModifierKeyName()+"+Shift+B)","left", null);
        previousButton.setOnAction(e -> {
            // Example: with back stack [A] and current B, one click leaves the back stack empty,
            // the forward stack [B] and the current location A, then reopens A.
            if(!CoreUtils.backStack.empty()) {
                NavigationLocation location = CoreUtils.backStack.pop();
                // The location being left is pushed before current is overwritten, so next can
                // return to it.
                CoreUtils.forwardStack.push(CoreUtils.currentLocation);
                CoreUtils.currentLocation = location;
                controller.explorerTree.getFileOperations().restorePosition(location);
            }
        });
        controller.getMainToolbar().getItems().add(previousButton);
        nextButton=createToolButton("Next ("+CoreUtils.getModifierKeyName()+"+Shift+M)","right", null);
        nextButton.setOnAction(e -> {
            // Mirror of previous: forward stack [B] with current A gives back stack [A] and
            // current B.
            if(!CoreUtils.forwardStack.empty()) {
                NavigationLocation location = CoreUtils.forwardStack.pop();
                CoreUtils.backStack.push(CoreUtils.currentLocation);
                CoreUtils.currentLocation = location;
                controller.explorerTree.getFileOperations().restorePosition(location);
            }
        });
        controller.getMainToolbar().getItems().add(nextButton);
        controller.getMainToolbar().getItems().add(new Separator(Orientation.VERTICAL));
        settingsButton=createToolButton("Settings","gear", null);
        // A new settings dialog is built on each click and opened on its first tab.
        settingsButton.setOnAction(event -> new ProjectSettingsDialog().showTab(0));
        controller.getMainToolbar().getItems().add(settingsButton);
        controller.getMainToolbar().getItems().add(new Separator(Orientation.VERTICAL));
        aboutButton=createToolButton("About BelreDex","coreicon_about", null);
        aboutButton.setOnAction(event -> new AboutDialog().show());
        controller.getMainToolbar().getItems().add(aboutButton);
    }

    /**
     * Builds a toolbar button with a tooltip, optional text and an optional 16x16 icon loaded from
     * the system class loader using the settings' icon extension.
     */
    private Button createToolButton(String tooltip,String image, String text){
        Button button= new Button();
        button.setTooltip(new Tooltip(tooltip));
        if(text!=null){
            button.setText(text);
        }
        if(image!=null){
            // The resource name is the image key plus the icon suffix from settings, looked up
            // through the system class loader; the icon is then scaled to 16 by 16 pixels.
            ImageView imageToolbar = new ImageView(new Image(ClassLoader.getSystemResourceAsStream(image+CoreUtils.settings.getIconSuffix())));
            imageToolbar.setFitHeight(16);
            imageToolbar.setFitWidth(16);
            button.setGraphic(imageToolbar);
        }
        // Negative infinity is the value of Region.USE_PREF_SIZE, so the minimum width follows the
        // preferred width and the button does not shrink in a narrow toolbar.
        button.setMinWidth(Double.NEGATIVE_INFINITY);
        button.setDisable(false);
        return button;
    }
}
