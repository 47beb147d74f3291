/*
 * Carries out the explorer tree's file actions and opens files in editor tabs. Create, delete and
 * rename ask through JavaFX dialogs, copy and paste go through the system clipboard, and each
 * returns the new File, true, or null or false when nothing happened. Every open variant ends in
 * openFileInEditor, which keeps ide.openPaths, the path-to-tab map and the tab pane in step: a
 * path is added before its tab loads, removed on failure, delete or close, and an already open
 * file is found by its index in openPaths. A list of remaining paths opens one at a time, each
 * after the previous tab has loaded or been skipped.
 */
package com.belredex.explorer;

import com.belredex.EditorTab;
import com.belredex.EditorControllerHelper;
import com.belredex.editor.JavaEditorListener;
import com.belredex.editor.JavaScriptEditorListener;
import com.belredex.editor.SimpleEditorListener;
import com.belredex.editor.TypeScriptEditorListener;
import com.belredex.navigation.NavigationLocation;
import com.belredex.diagnostics.DiagnosticMarkers;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.FileTransferable;
import com.belredex.shortcuts.FileUtils;
import com.belredex.shortcuts.Log;

import java.awt.Desktop;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javafx.concurrent.Worker;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.ChoiceDialog;
import javafx.scene.control.TextInputDialog;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.web.WebView;

import netscape.javascript.JSObject;

import org.w3c.dom.html.HTMLElement;

public class TreeFileOperations {

    /**
     * Shared editor state used by every method here: the tab pane, the ordered openPaths list, the
     * path-to-tab map and the explorer tree.
     */
    private EditorControllerHelper ide;

    public TreeFileOperations(EditorControllerHelper ide) {
        this.ide = ide;
    }

    /**
     * Asks for a name and creates the file inside folder file; returns the new File, or null on
     * cancel, an empty name, a name already taken or an I/O error.
     */
    public File createFile(File file){
        TextInputDialog dialog = new TextInputDialog();
        dialog.setTitle("New File");
        dialog.setHeaderText(null);
        dialog.setGraphic(null);
        dialog.setContentText("Enter name for new file:");
        dialog.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());
        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()) {
            String fileName = result.get();
            if(!fileName.equals("")) {
                File newFile = new File(file.getAbsolutePath() + File.separator + fileName);
                if(!newFile.exists()) {
                    try {
                        if(newFile.createNewFile()) {
                            // Only a .java file, in any letter case, gets content and is opened
                            // here; any other new file stays empty.
                            String extension = CoreUtils.getFileExtension(newFile);
                            if(extension.equalsIgnoreCase("java")) {
                                // The package comes from the folder's path relative to the Java
                                // source folder, with separators turned into dots. For example, a
                                // file at src/main/java/com/app/Foo.java gives "com.app". A file
                                // directly in the source folder, or outside it, has no package.
                                Path sourceDir = Paths.get(CoreUtils.settings.getSourceDir());
                                Path folder = newFile.getParentFile().toPath();
                                String packageName = folder.startsWith(sourceDir) ?
                                        CoreUtils.getPackageOf(sourceDir.relativize(folder).toString()) : "";
                                // A new .java file gets a package line (none without a package)
                                // and an empty class named after the file without its extension,
                                // and then opens in a tab.
                                FileUtils.writeFile(newFile, (packageName.isEmpty() ? "" : "package " + packageName + ";\n\n") + "public class " + newFile.getName()
                                        .replace("." + extension, "") +
                                                             "{\n\t\n}");

                                // Opened through the explorer tree's own file operations, with no
                                // queue of further files.
                                this.ide.explorerTree.getFileOperations().openFiles(newFile, null);
                            }
                        }
                    }catch (IOException e){
                        // If writing fails after createNewFile succeeded, the empty file stays on
                        // disk but null is returned.
                        Log.logException(e);
                        return null;
                    }
                    return newFile;
                }
            }
        }
        return null;
    }

    /**
     * Deletes only after Yes, the preselected choice, and returns true then; No or a closed dialog
     * returns false.
     */
    public Boolean deleteFile(File file){
        ArrayList<String> choices = new ArrayList<String>(Arrays.asList("Yes", "No"));

        ChoiceDialog<String> dialog = new ChoiceDialog<>(choices.get(0), choices);
        dialog.setTitle("Confirmation");
        dialog.setHeaderText(null);
        dialog.setGraphic(null);
        dialog.setContentText("Do you really want to delete this file/folder?\n\n" +
                                      "Name: "+file.getName()+"\n");
        dialog.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());
        Optional<String> result = dialog.showAndWait();
        if (result.isPresent() && result.get().toString().equals("Yes")){
            FileUtils.deleteRecursively(file);

            // isFile is tested after deleteRecursively has run; once a file is gone isFile is
            // false, so a deleted file's tab is closed by the loop below through its equals test,
            // and this branch covers a file still on disk.
            if(file.isFile() && ide.openPaths.contains(file.getAbsolutePath())) {
                EditorTab tab = ide.getFileEditorTabMap().get(file.getAbsolutePath());
                ide.editorTabPane.getTabs().remove(tab);
                ide.openPaths.remove(file.getAbsolutePath());
            }else{
                // Closes the tab of the deleted path and every tab under it. The matches are
                // gathered first and removed after the loop, so ide.openPaths is not changed while it
                // is being iterated.
                List<String> removedFiles = new ArrayList<>();
                for(String tab: ide.openPaths){
                    // The separator suffix keeps sibling names apart: deleting /p/src closes
                    // /p/src/A.java but not /p/src2/B.java.
                    if(tab.equals(file.getAbsolutePath()) || tab.startsWith(file.getAbsolutePath() + File.separator)){
                        EditorTab tabToRemove = ide.getFileEditorTabMap().get(tab);
                        ide.editorTabPane.getTabs().remove(tabToRemove);
                        removedFiles.add(tab);
                    }

                }
                ide.openPaths.removeAll(removedFiles);
            }

            return true;
        }else if(!result.isPresent()){
            return false;
        }else{
            return false;
        }
    }

    /**
     * pasteFromClipboard reads back only the Java file list flavor.
     */
    public void copyToClipboard(File file) {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

        clipboard.setContents(new FileTransferable(file), null);

    }

    /**
     * Copies each file or folder listed on the clipboard into destinationFile and returns the
     * top-level copies; returns null when there is no file list or when reading or copying fails,
     * and copies already made then stay.
     */
    public ArrayList<File> pasteFromClipboard(File destinationFile) {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        DataFlavor[] flavors = clipboard.getAvailableDataFlavors();

        for(DataFlavor flavor: flavors){
            if(flavor.equals(DataFlavor.javaFileListFlavor)){
                try {
                    List<File> files = (List<File>) clipboard.getData(DataFlavor.javaFileListFlavor);
                    ArrayList<File> copiedFiles = new ArrayList<>();
                    for(File file: files) {
                        File destFile = new File(destinationFile.getAbsolutePath() + File.separator + file.getName());
                        // Each clash adds another copy_ prefix: pasting a.txt where a.txt and
                        // copy_a.txt exist gives copy_copy_a.txt.
                        while(destFile.exists()){
                            destFile = new File(destinationFile.getAbsolutePath() +
                                                                File.separator + "copy_"+ destFile.getName());
                        }
                        // A folder is copied with everything under it, each path to the same place
                        // under the copy. The walk is listed in full first, so a folder pasted into
                        // itself does not copy its own copy. REPLACE_EXISTING is not used.
                        Path source = file.toPath();
                        // Files.walk gives each folder before its contents and starts with source
                        // itself, whose relative path is empty and so resolves to destFile;
                        // copying a folder makes an empty folder, so every parent exists before
                        // its children are copied.
                        for(Path path: Files.walk(source).collect(Collectors.toList())){
                            Files.copy(path, destFile.toPath().resolve(source.relativize(path)), StandardCopyOption.COPY_ATTRIBUTES);
                        }
                        copiedFiles.add(destFile);
                    }
                    return copiedFiles;
                } catch (UnsupportedFlavorException | IOException e) {
                    Log.logException(e);
                }
            }
        }

        return null;
    }

    /**
     * Returns the new folder, or null on cancel, an empty name or a name already taken.
     */
    public File createFolder(File file) {
        TextInputDialog dialog = new TextInputDialog();
        dialog.setTitle("New Folder");
        dialog.setHeaderText(null);
        dialog.setGraphic(null);
        dialog.setContentText("Enter name for new folder:");
        dialog.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());
        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()) {
            String dirName = result.get();
            if(dirName != null && !dirName.equals("")) {
                File newFolder = new File(file.getAbsolutePath() + File.separator + dirName);
                if(!newFolder.exists()) {
                    newFolder.mkdir();
                    return newFolder;
                }
            }
        }
        return null;
    }

    /**
     * The dialog starts with the current name; returns the renamed File, or null with a warning
     * when the file is gone or the new name is taken, and null alone on cancel.
     */
    public File renameFile(File file){
        TextInputDialog dialog = new TextInputDialog(file.getName());
        dialog.setTitle("Rename");
        dialog.setHeaderText(null);
        dialog.setGraphic(null);
        dialog.setContentText("Enter a new name:");
        dialog.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());
        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()) {
            String newName = result.get();
            String fullPath = file.getAbsolutePath();
            File curFile = new File(fullPath);
            if(curFile.exists()) {
                // The parent folder of the renamed file.
                String pathWithoutBaseName = curFile.getParent();
                // Keeping the same name finds an existing path and shows the warning, and so does
                // an empty name, which resolves to the parent folder itself.
                if(!new File(pathWithoutBaseName + File.separator + newName).exists()) {
                    File destFile = new File(pathWithoutBaseName + File.separator + newName);
                    curFile.renameTo(destFile);
                    return destFile;
                }
            }
            Alert alert = new Alert(Alert.AlertType.NONE, "A file with this name already exists.", ButtonType.OK);
            alert.setTitle("Warning");
            alert.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());
            alert.show();
        }
        return null;
    }

    public void openExternally(File file) {
        // On Linux Desktop.open waits for the GTK lock the JavaFX thread holds, so it runs on a
        // thread of its own.
        new Thread(() -> {
            try {
                // Every ".\" in the path is removed, so .\docs\a.pdf is opened as docs\a.pdf.
                Desktop.getDesktop().open(new File(file.getPath().replace(".\\", "")));
            } catch (IOException e) {
                Log.logException(e);
            }
        }).start();
    }

    /**
     * The wrappers below all call openFileInEditor and differ only in flags; this one resolves
     * filePath against the project path and marks the line as a break line.
     */
    public void openProjectFileAtLine(String filePath, long lineNumber){
        openFileInEditor(new File(CoreUtils.settings.getProjectPath() + File.separator + filePath), lineNumber, 0L, true, false, null, false, false, false, false, null);
    }

    public void openFileAtLine (String filePath, long lineNumber) {
        openFileInEditor(new File(filePath), lineNumber, 0, true, false, null, false, false, false, false, null);
    }

    public void openFileAtPosition (String filePath, long line, long column) {
        openFileInEditor(new File(filePath), line, column, false, false, null, false, false, false, false, null);
    }

    /**
     * Preview and breakpoint opens are read-only; the breakpoint open also marks the line.
     */
    public void openFilePreview (String path, long line, long column) {
        openFileInEditor(new File(path), line, column, false, false, null, false, false, true, false, null);
    }

    public void openFileWithBreakpoint(String filePath, long line) {
        openFileInEditor(new File(filePath), line, 0L, true, false, null, false, false, true, false, null);
    }

    /**
     * Opens with the replace box filled with wordToReplace; lineNumber is unboxed to a long.
     */
    public void openFileForReplace(File file, String wordToReplace, Integer lineNumber) {
        openFileInEditor(file, lineNumber, 0, false, true, wordToReplace, false, false, false, false, null);
    }

    /**
     * remaining is the queue of paths to open after this one and is consumed from the front.
     */
    public void openFiles(File file, List<String> remaining) {
        openFileInEditor(file, 0L, 0L, false, false, null, false, false, false, false, remaining);
    }

    /**
     * reOpen rebuilds the tab of an already open file in place from the file on disk.
     */
    public void reloadFile(File file) {
        openFileInEditor(file, 0L, 0L, false, false, null, false, true, false, false, null);
    }

    /**
     * ignoreRestoreCheck is true, so returning to a stored location pushes nothing new onto the
     * back stack.
     */
    public void restorePosition(NavigationLocation position){
        // File file, long line, long column, boolean breakLine, boolean showReplaceBox, String wordToReplace, Boolean ignoreExtension, Boolean reOpen, Boolean readOnly
        openFileInEditor(position.getFile(), position.getLineNumber(), position.getColumnNumber(), position.isBreakLine(), position.isShowReplaceBox(),
                         position.getSearchedText(), position.getIgnoreExtension(), position.getReOpen(), position.getReadOnly(), true, null);
    }

    /**
     * Three cases: an existing file that is not a folder, has a listed extension or
     * ignoreFileExtension, and is not yet open, or is open with reOpen set, gets a new tab; an
     * existing file already open otherwise has its tab selected and moved to the position; any
     * other existing path, such as an unlisted extension or a folder, brings a dialog. A path that
     * does not exist opens nothing.
     */
    public void openFileInEditor(File file, long lineNumber, long columnNumber, boolean breakLine,
                                  boolean replaceEnabled, String wordToReplace, Boolean ignoreFileExtension,
                                  Boolean reOpen, Boolean readOnly, Boolean ignoreRestoreCheck,
                                  List<String> remaining) {
        String extension = CoreUtils.getFileExtension(file);
        // Set once a new tab's page loads; its load listener then opens the next queued file.
        boolean loading = false;
        // ignoreFileExtension lets a file chosen as "Edit text" past the extension list, and
        // reOpen lets an already open file through so its tab is rebuilt.
        if((ignoreFileExtension || AppConstants.FILE_EXTENSIONS.contains(extension)) &&
                   file.exists() && (!ide.openPaths.contains(file.getAbsolutePath()) || reOpen) &&
                   !file.isDirectory()){
            if(!reOpen){
                // The path is recorded before loading so that repeated calls do not open duplicate
                // tabs. The already-open branch below relies on ide.openPaths order matching the tab
                // order.
                ide.openPaths.add(file.getAbsolutePath());
            }

            Log.info("Opening file - "+file.getPath());
            try {
                // The bytes are decoded with the platform's default charset.
                String text = new String(Files.readAllBytes(Paths.get(file.getPath())));
                WebView editor = new WebView();
                editor.getEngine().setJavaScriptEnabled(true);
                EditorTab tab = new EditorTab(file, file.getName(), editor);

                // The shown name is the part before the first "::::", so Foo.java::::preview is
                // shown as Foo.java; saving is suppressed for the tab.
                if(readOnly) {
                    String[] names = file.getName().split("::::");
                    tab.setTooltip(new Tooltip(names[0]));
                    tab.setText(names[0]);
                    tab.setSaveSuppressed(true);
                }

                // Runs later, when the page has loaded, so what it throws is not caught by the
                // catch below; the next queued file opens only from here, once the state reaches
                // SUCCEEDED.
                editor.getEngine().getLoadWorker().stateProperty().addListener((ov, oldState, newState) -> {
                    if (newState == Worker.State.SUCCEEDED) {
                        HTMLElement element = ((HTMLElement) editor.getEngine().getDocument().getElementById("editor"));
                        element.setTextContent(text);

                        // The chosen listener is exposed to the page as window.bridge; it is
                        // picked by extension, ignoring case: java, then js or jsx, then ts, with
                        // a simple listener for the rest.
                        JSObject window = (JSObject) editor.getEngine().executeScript("window");
                        if (extension.equalsIgnoreCase("java")) {
                            tab.setJavaEditorListener(new JavaEditorListener(editor.getEngine(), file, ide));
                            window.setMember("bridge", tab.getJavaEditorListener());
                        } else if (extension.equalsIgnoreCase("js") || extension.equalsIgnoreCase("jsx")) {
                            tab.setJavaScriptEditorListener(new JavaScriptEditorListener(editor.getEngine(), file));
                            window.setMember("bridge", tab.getJavaScriptEditorListener());
                        } else if (extension.equalsIgnoreCase("ts")) {
                            tab.setTypeScriptEditorListener(new TypeScriptEditorListener(editor.getEngine(), file));
                            window.setMember("bridge", tab.getTypeScriptEditorListener());
                        } else {
                            tab.setSimpleEditorListener(new SimpleEditorListener(editor.getEngine(), file));
                            window.setMember("bridge", tab.getSimpleEditorListener());
                        }

                        String theme = AppConstants.getEditorThemes().get(CoreUtils.settings.getEditorTheme());
                        // escape the extension so it stays inside the JavaScript string literal
                        String escapedExtension = extension.replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r");
                        editor.getEngine().executeScript("initEditor('" + theme + "', '" + escapedExtension + "', "+readOnly.toString()+");");
                        editor.getEngine().executeScript("editor.gotoLine(" + (lineNumber+1) + ", "+columnNumber+");");
                        editor.requestFocus();
                        // The marker spans columns 0 to 2000 of row lineNumber, and its id is kept
                        // in breakPointMarkerIds.
                        if(breakLine){
                            editor.getEngine().executeScript(
                                    "breakPointMarkerIds.push(editor.getSession().addMarker(new Range(" +
                                            lineNumber + ", " + 0 + ", " + lineNumber + ", " + 2000+ "), " +
                                                                     "'break-line', 'fullLine'));");
                        }

                        if(replaceEnabled){
                            // escape the word so it stays inside the JavaScript string literal
                            String escapedWord = wordToReplace == null ? null : wordToReplace.replace("\\", "\\\\")
                                    .replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
                            editor.getEngine().executeScript("showReplaceBox('" + escapedWord + "', '');");
                        }

                        editor.getEngine().executeScript("editor.focus();");

                        markBreakpoints(file, editor);

                        if(extension.equalsIgnoreCase("java")) {
                            DiagnosticMarkers diagnosticMarkers = new DiagnosticMarkers();
                            diagnosticMarkers.annotate(ide, file, editor.getEngine());
                        }

                        // Only plain opens enter navigation history, not break-line, reopen,
                        // replace or restore opens; opening A then B leaves A on the back stack
                        // and B as the current location.
                        if(!breakLine && !reOpen && !replaceEnabled && !ignoreRestoreCheck){
                            if(CoreUtils.currentLocation != null){
                                CoreUtils.backStack.push(CoreUtils.currentLocation);
                            }
                            CoreUtils.currentLocation = new NavigationLocation(file, lineNumber, columnNumber, breakLine,
                                                                          replaceEnabled, wordToReplace, ignoreFileExtension, reOpen, readOnly);
                        }

                        // The list is shared and shrinks by one per file, so the caller's list is
                        // emptied as the files open.
                        if(remaining != null && remaining.size() > 0){
                            String nextFile = remaining.get(0);
                            remaining.remove(0);
                            openFiles(new File(nextFile), remaining);
                        }
                    }
                });
                editor.getEngine().load("belredex://app/editor.html");
                loading = true;
                Button button = createCloseButton();
                // Closing saves the tab's content first, then removes the tab, its openPaths entry
                // and the file from the settings' open-file list.
                button.setOnAction(event -> {
                    tab.saveContent();
                    ide.editorTabPane.getTabs().remove(tab);
                    ide.openPaths.remove(file.getAbsolutePath());
                    CoreUtils.settings.removeOpenFile(file);
                });
                if(reOpen){
                    // Replaces the old tab at its same index so the tab order stays aligned with
                    // ide.openPaths.
                    EditorTab oldTab = ide.getFileEditorTabMap().get(file.getAbsolutePath());
                    int index = ide.editorTabPane.getTabs().indexOf(oldTab);
                    ide.editorTabPane.getTabs().set(index, tab);
                }else {
                    ide.editorTabPane.getTabs().add(tab);
                    ide.editorTabPane.getSelectionModel().select(tab);
                }
                // Set after the tab is placed, so a reopen first finds the old tab here and then
                // overwrites its entry.
                ide.getFileEditorTabMap().put(file.getAbsolutePath(), tab);
                tab.setGraphic(button);
                // Read-only tabs are not added to the settings' list of open files.
                if(!readOnly) {
                    CoreUtils.settings.addOpenFile(file);
                }
            } catch (Exception e) {
                // No tab was made, so the path recorded above goes again and can be opened later.
                if(!reOpen){
                    ide.openPaths.remove(file.getAbsolutePath());
                }
                Log.logException(e);
            }
        }else if(file.exists() && ide.openPaths.contains(file.getAbsolutePath())){
            // already open: select its tab and move to the requested position
            int index = ide.openPaths.indexOf(file.getAbsolutePath());
            // Assumes that the index in ide.openPaths equals the index in the tab pane.
            ide.editorTabPane.getSelectionModel().select(index);
            // The content of every EditorTab made above is its WebView, which this cast relies on.
            WebView editor = (WebView) ((EditorTab) ide.editorTabPane.getSelectionModel().getSelectedItem()).getContent();
            try {
                editor.getEngine().executeScript("editor.navigateTo(" + lineNumber + ", " + columnNumber + ");");
            } catch (Exception e) {
                Log.logException(e);
                Log.info(file.getAbsolutePath());
            }
            editor.requestFocus();
            if(breakLine){
                // Earlier break-line markers are cleared first, since an open tab may already show
                // one.
                editor.getEngine().executeScript("clearBreakPointMarkers();");
                editor.getEngine().executeScript(
                        "breakPointMarkerIds.push(editor.getSession().addMarker(new Range(" +
                                lineNumber + ", " + 0 + ", " + lineNumber + ", " + 2000+ "), " +
                                                         "'break-line', 'fullLine'));");
            }

            if(!breakLine && !reOpen && !replaceEnabled && !ignoreRestoreCheck){
                if(CoreUtils.currentLocation != null){
                    CoreUtils.backStack.push(CoreUtils.currentLocation);
                }
                CoreUtils.currentLocation = new NavigationLocation(file, lineNumber, columnNumber, breakLine,
                                                              replaceEnabled, wordToReplace, ignoreFileExtension, reOpen, readOnly);
            }
        }else if(file.exists()){
            // Reached for an existing path that is not open and has an unlisted extension or is a
            // folder; "Edit text" is preselected.
            ArrayList<String> choices = new ArrayList<String>(Arrays.asList("Edit text", "Open in default app"));

            ChoiceDialog<String> dialog = new ChoiceDialog<>(choices.get(0), choices);
            dialog.setTitle("Unsupported File");
            dialog.setHeaderText(null);
            dialog.setGraphic(null);
            dialog.setContentText("Do you really want to edit this file?\n\n" +
                                          "Name: "+file.getName()+"\n");
            dialog.getDialogPane().setStyle(CoreUtils.settings.getDialogStyle());
            Optional<String> result = dialog.showAndWait();
            if (result.isPresent()){
                if(result.get().equals("Edit text")){
                    // Retries with ignoreFileExtension true and reOpen and readOnly false;
                    // remaining is not passed, so this outer call hands the queue on at its end
                    // while the text tab is still loading.
                    openFileInEditor(file, lineNumber, columnNumber, breakLine, replaceEnabled, wordToReplace,
                                     true, false, false, ignoreRestoreCheck, null);
                }else{
                    // Off the JavaFX thread, as in openExternally.
                    new Thread(() -> {
                        try {
                            // The isFile check keeps a folder from being handed to the desktop;
                            // the same ".\" removal as in openExternally applies.
                            if(new File(file.getPath().replace(".\\", "")).isFile()) {
                                Desktop.getDesktop()
                                        .open(new File(file.getPath().replace(".\\", "")));
                            }
                        } catch (IOException e) {
                            Log.logException(e);
                        }
                    }).start();
                }
            }
        }

        // A file that gets no new tab (already open, missing, unsupported or unreadable) hands
        // the queue on at once, so the files after it still open.
        if(!loading && remaining != null && remaining.size() > 0){
            String nextFile = remaining.get(0);
            remaining.remove(0);
            openFiles(new File(nextFile), remaining);
        }
    }

    /**
     * Loads the close icon through the system class loader from a resource named closetab plus the
     * settings' icon suffix and fits it to 16 by 16 pixels; setting the minimum width to the
     * preferred width keeps the button from shrinking when tabs crowd.
     */
    private Button createCloseButton() {
        Button button = new Button();
        ImageView image = new ImageView(new Image(ClassLoader.getSystemResourceAsStream("closetab"+CoreUtils.settings.getIconSuffix())));
        image.setFitHeight(16);
        image.setFitWidth(16);
        button.setGraphic(image);
        button.setMinWidth(Button.USE_PREF_SIZE);
        return button;
    }

    /**
     * Breakpoints are looked up by the path left after cutting AppConstants.selectedPath and a
     * separator out of the absolute path: with /p selected, /p/src/A.java is looked up as
     * src/A.java. Each stored number is lowered by one for the editor, so 12 is sent as
     * toggleBreakpoint(11, false).
     */
    private void markBreakpoints(File file, WebView editor) {
        String fileName = file.getAbsolutePath().replace(AppConstants.selectedPath + File.separator, "");
        List<Integer> list = CoreUtils.settings.getBreakpoints(fileName);
        for (Integer e: list) {
            editor.getEngine().executeScript("toggleBreakpoint(" + (e-1) + ", false);");
        }
    }
}
