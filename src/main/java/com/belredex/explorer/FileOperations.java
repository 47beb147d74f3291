/*
 * Performs the file browser's dialog-driven file actions and opens files as editor tabs. Every
 * open request passes through openFileInEditor with different flags. It either builds an EditorTab
 * around a WebView, which, once the editor page loads, takes the file text, a language-specific
 * "bridge" object and a cursor position, or it selects the tab already open for that path. State
 * is shared through the pane's ide (openPaths, path-to-tab map, tab pane), the static
 * currentLocation and backStack, and settings. Queued files open one after another.
 */
package com.belredex.explorer;

import com.belredex.EditorTab;
import com.belredex.diagnostics.DiagnosticMarkers;
import com.belredex.editor.JavaEditorListener;
import com.belredex.editor.JavaScriptEditorListener;
import com.belredex.editor.SimpleEditorListener;
import com.belredex.editor.TypeScriptEditorListener;
import com.belredex.navigation.NavigationLocation;
import com.belredex.shortcuts.AppConstants;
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
import javafx.scene.control.Alert.AlertType;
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

import static com.belredex.shortcuts.AppConstants.FILE_EXTENSIONS;
import static com.belredex.shortcuts.CoreUtils.backStack;
import static com.belredex.shortcuts.CoreUtils.currentLocation;
import static com.belredex.shortcuts.CoreUtils.getFileExtension;
import static com.belredex.shortcuts.CoreUtils.getPackageOf;
import static com.belredex.shortcuts.CoreUtils.settings;
import static com.belredex.shortcuts.Log.logException;

public class FileOperations
{
    /**
     * The pane whose ide state (open paths, path-to-tab map, tab pane) the delete and open methods
     * read and change; newFile also reaches its own FileOperations through it.
     */
    private FileBrowserPane explorerPane;

    public FileOperations(FileBrowserPane explorerPane)
    {
        this.explorerPane = explorerPane;
    }

    /**
     * Asks for a name and creates an empty file inside the folder `file`. It returns null when the
     * dialog is cancelled, the name is empty, the file already exists or creation throws. Only a
     * .java file gets content, a class skeleton, and is then opened in a tab; other files are
     * created and returned without being opened.
     */
    public File newFile(File file)
    {
        TextInputDialog newFileDialog = new TextInputDialog();
        newFileDialog.setTitle("New File");
        newFileDialog.setHeaderText(null);
        newFileDialog.setGraphic(null);
        newFileDialog.setContentText("Enter name for new file:");
        newFileDialog.getDialogPane().setStyle(settings.getDialogStyle());

        Optional<String> result = newFileDialog.showAndWait();

        if (result.isPresent())
        {
            String fileName = result.get();

            if (fileName.equals("") == false)
            {
                File newFile = new File(file.getAbsolutePath() + File.separator + fileName);

                if (newFile.exists() == false)
                {
                    try
                    {
                        if (newFile.createNewFile())
                        {
                            String extension = getFileExtension(newFile);

                            if (extension.equalsIgnoreCase("java"))
                            {
                                // The package is derived from the folder's path relative to the
                                // Java source folder, e.g. src/main/java/com/app/Foo.java gives
                                // "com.app". A file directly in that folder, or outside it, has
                                // no package and gets no package line.
                                Path sourceDir = Paths.get(settings.getSourceDir());
                                Path folder = newFile.getParentFile().toPath();
                                String packageName = folder.startsWith(sourceDir) ?
                                        getPackageOf(sourceDir.relativize(folder).toString()) : "";
                                // The class name is the file name with "." plus the extension
                                // removed, so Foo.java gives "public class Foo{".
                                String code = (packageName.isEmpty() ? "" : "package " + packageName + ";\n\n") +
                                        "public class " + newFile.getName().replace("." + extension, "") + "{\n" +
                                        "\t\n" +
                                        "}";

                                FileUtils.writeFile(newFile, code);
                                // filesToOpen is null, so only this new file is opened.
                                explorerPane.getFileOperations().openFiles(newFile, null);
                            }
                        }

                        return newFile;
                    }
                    catch (IOException e)
                    {
                        logException(e);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Deletes a file or folder, with everything under it, after a Yes/No choice. It returns true
     * only when Yes was chosen. Only a tab open for exactly that absolute path is closed, and its
     * path is dropped from openPaths.
     */
    public Boolean deleteFile(File file)
    {

        List<String> choices = new ArrayList<>(Arrays.asList("Yes", "No"));


        // Yes is preselected, so confirming the dialog without changing the choice deletes.
        ChoiceDialog<String> deleteConfirmDialog = new ChoiceDialog<>(choices.get(0), choices);
        deleteConfirmDialog.setTitle("Confirmation");
        deleteConfirmDialog.setHeaderText(null);
        deleteConfirmDialog.setGraphic(null);
        deleteConfirmDialog.setContentText("Do you really want to delete this file/folder?\n\n" +
                "Name: " + file.getName() + "\n");
        deleteConfirmDialog.getDialogPane().setStyle(settings.getDialogStyle());

        Optional<String> result = deleteConfirmDialog.showAndWait();

        if (result.isPresent() && result.get().toString().equals("Yes"))
        {
            FileUtils.deleteRecursively(file);

            // openPaths holds absolute paths, so the lookup uses the deleted file's absolute path.
            if (explorerPane.ide.openPaths.contains(file.getAbsolutePath()))
            {
                EditorTab tab = explorerPane.ide.getFileEditorTabMap().get(file.getAbsolutePath());
                explorerPane.ide.editorTabPane.getTabs().remove(tab);
                explorerPane.ide.openPaths.remove(file.getAbsolutePath());
            }

            return true;
        }

        return false;
    }

    public void copyToClipboard(File file)
    {
        // FileTransferable carries the file on the system clipboard; the null argument means no
        // clipboard owner is notified on loss of ownership.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new FileTransferable(file), null);
    }

    /**
     * Copies the files listed on the system clipboard into the folder `file`, keeping their names.
     * It returns the new top-level files, or null when the clipboard has no file list or reading
     * or copying throws.
     */
    public ArrayList<File> pasteFromClipboard(File file)
    {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        DataFlavor[] flavors = clipboard.getAvailableDataFlavors();

        for (DataFlavor flavor : flavors)
        {
            // Only the Java file-list flavour is handled; text or image content alone on the
            // clipboard gives null.
            if (flavor.equals(DataFlavor.javaFileListFlavor))
            {
                try
                {
                    List<File> fileList = (List<File>) clipboard.getData(DataFlavor.javaFileListFlavor);
                    ArrayList<File> filesToReturn = new ArrayList<>();

                    for (File clipboardFile : fileList)
                    {
                        File destFile = new File(file.getAbsolutePath() + File.separator + clipboardFile.getName());
                        // No REPLACE_EXISTING option is passed, so an existing target aborts the
                        // copy with an IOException. Files copied before that point stay, but null
                        // is returned. A folder is copied with everything under it; the walk is
                        // listed in full first, so a folder pasted into itself does not copy its
                        // own copy.
                        Path source = clipboardFile.toPath();
                        for (Path path : Files.walk(source).collect(Collectors.toList()))
                        {
                            // Each walked path goes to the same relative place under destFile;
                            // e.g. source /a/docs and path /a/docs/img/x.png land at
                            // <dest>/docs/img/x.png. Files.walk yields a folder before its
                            // contents, so parent folders exist before their files are copied.
                            Files.copy(path, destFile.toPath().resolve(source.relativize(path)), StandardCopyOption.COPY_ATTRIBUTES);
                        }
                        filesToReturn.add(destFile);
                    }

                    return filesToReturn;
                }
                catch (UnsupportedFlavorException | IOException e)
                {
                    logException(e);
                }

            }
        }

        return null;
    }

    /**
     * Creates one folder under `file` from the entered name. It returns null when the dialog is
     * cancelled, the name is empty or a file or folder of that name exists.
     */
    public File newFolder(File file)
    {
        TextInputDialog newFolderDialog = new TextInputDialog();
        newFolderDialog.setTitle("New Folder");
        newFolderDialog.setHeaderText(null);
        newFolderDialog.setGraphic(null);
        newFolderDialog.setContentText("Enter name for new folder:");
        newFolderDialog.getDialogPane().setStyle(settings.getDialogStyle());

        Optional<String> result = newFolderDialog.showAndWait();

        if (result.isPresent())
        {
            String folderName = result.get();

            if (folderName != null && folderName.equals("") == false)
            {
                File newFolder = new File(file.getAbsolutePath() + File.separator + folderName);

                if (newFolder.exists() == false)
                {
                    newFolder.mkdir();
                    return newFolder;
                }
            }
        }

        return null;
    }

    /**
     * Renames `file` within its own folder to the entered name, which starts out as the current
     * name, and returns the new File or null. If the source is missing or the target exists, a
     * non-blocking warning is shown and null is returned; accepting the prefilled name unchanged
     * lands there too, since the target is then the file itself.
     */
    public File renameFile(File file)
    {
        TextInputDialog newNameDialog = new TextInputDialog(file.getName());
        newNameDialog.setTitle("Rename");
        newNameDialog.setHeaderText(null);
        newNameDialog.setGraphic(null);
        newNameDialog.setContentText("Enter a new name:");
        newNameDialog.getDialogPane().setStyle(settings.getDialogStyle());

        Optional<String> result = newNameDialog.showAndWait();

        if (result.isPresent())
        {
            String newName = result.get();
            String fileName = file.getAbsolutePath();
            File selectedFile = new File(fileName);

            if (selectedFile.exists() == true && (new File(selectedFile.getParent() + File.separator + newName)).exists() == false)
            {
                File newFile = new File(selectedFile.getParent() + File.separator + newName);
                selectedFile.renameTo(newFile);
                return newFile;
            }
            else
            {
                Alert alert = new Alert(AlertType.NONE, "A file with this name already exists.", ButtonType.OK);
                alert.setTitle("Warning");
                alert.getDialogPane().setStyle(settings.getDialogStyle());
                alert.show();
            }
        }

        return null;
    }

    /**
     * Hands the file to the operating system's default application. Every ".\" in the path is
     * removed first, e.g. ".\docs\a.txt" becomes "docs\a.txt".
     */
    public void openInDesktop(File file)
    {
        // On Linux Desktop.open waits for the GTK lock the JavaFX thread holds, so it runs on a
        // thread of its own.
        new Thread(() ->
        {
            try
            {
                Desktop.getDesktop().open(new File(file.getPath().replace(".\\", "")));
            }
            catch (IOException e)
            {
                logException(e);
            }
        }).start();
    }

    /**
     * Resolves the name against the project path and opens it with breakLine true, so the line
     * gets a full-line break marker and the jump is not recorded in navigation history.
     */
    public void openProjectFile(String relativeFileName, long lineToSelect)
    {
        openFileInEditor(new File(settings.getProjectPath() + File.separator + relativeFileName), lineToSelect, 0, true, false, null, false, false, false, false, null);
    }

    /**
     * Like openProjectFile, but the path is used as given.
     */
    public void openAbsoluteFile(String absoluteFileName, long lineToSelect)
    {
        openFileInEditor(new File(absoluteFileName), lineToSelect, 0, true, false, null, false, false, false, false, null);
    }
    
    /**
     * Opens at a line and column without a break marker; this is a plain open, so it is recorded
     * in navigation history.
     */
    public void openFileAtLine(String absoluteFilePath, long line, long column) {
        openFileInEditor(new File(absoluteFilePath), line, column, false, false, null, false, false, false, false, null);
    }
    
   /**
    * Opens read-only at a line and column. The tab shows the name before "::::", saving is
    * suppressed, and the file is not added to the open files kept in settings.
    */
   public void openFileAtLineSilently(String fullFilePath, long lineToSelect, long columnToSelect)
    {
        openFileInEditor(new File(fullFilePath), lineToSelect, columnToSelect, false, false, null, false, false, true, false, null);
    }

    /**
     * Read-only like openFileAtLineSilently, but the line also gets the break marker and the
     * column is 0.
     */
    public void openFileSilently(String fileName, long lineToSelect)
    {
        openFileInEditor(new File(fileName), lineToSelect, 0, true, false, null, false, false, true, false, null);
    }

    /**
     * Opens with the page's replace box filled with searchedItem. lineToSelect is unboxed to long,
     * so it must not be null.
     */
    public void openFileWithReplace(File fileInProject, String searchedItem, Integer lineToSelect)
    {
        openFileInEditor(fileInProject, lineToSelect, 0, false, true, searchedItem, false, false, false, false, null);
    }

    /**
     * Opens fileToOpen, then each path in filesToOpen in order. The list is consumed with
     * remove(0) as files open, so it must be a list that supports removal.
     */
    public void openFiles(File fileToOpen, List<String> filesToOpen)
    {
        openFileInEditor(fileToOpen, 0, 0, false, false, null, false, false, false, false, filesToOpen);
    }

    /**
     * Builds a fresh tab for an already open file and puts it at the old tab's position. openPaths
     * and navigation history are left unchanged.
     */
    public void reloadFile(File file)
    {
        openFileInEditor(file, 0, 0, false, false, null, false, true, false, false, null);
    }

    /**
     * Replays a stored navigation location with noHistory true, so going back does not push that
     * location again.
     */
    public void openFromHistory(NavigationLocation location)
    {
        openFileInEditor(location.getFile(), location.getLineNumber(), location.getColumnNumber(),
                location.isBreakLine(), location.isShowReplaceBox(), location.getSearchedText(), location.getIgnoreExtension(),
                location.getReOpen(), location.getReadOnly(), true, null);
    }

    /**
     * There are three branches. A new tab is made when the extension is in FILE_EXTENSIONS or
     * ignoreExtension is set, the file exists, is not a directory, and is not already open unless
     * reOpen is set. Otherwise an already open path has its tab selected and cursor moved.
     * Otherwise an existing file prompts for text editing or the default app. lineNumber is
     * zero-based on this side.
     */
    public void openFileInEditor(File fileToOpen, long lineNumber, long columnNumber, boolean breakLine, boolean showReplaceBox,
            String searchedText, Boolean ignoreExtension, Boolean reOpen, Boolean readOnly,
            Boolean noHistory, List<String> filesToOpen)
    {
        String extension = getFileExtension(fileToOpen);
        // Set once a new tab's page loads; its load listener then opens the next queued file.
        boolean loading = false;

        if (((ignoreExtension == true || FILE_EXTENSIONS.contains(extension)) && fileToOpen.exists() &&
                (explorerPane.ide.openPaths.contains(fileToOpen.getAbsolutePath()) == false || reOpen == true) &&
                fileToOpen.isDirectory() == false))
        {
            // On reload the path is already registered, so it is not added a second time.
            if (reOpen == false)
            {
                explorerPane.ide.openPaths.add(fileToOpen.getAbsolutePath());
            }

            Log.info("Opening file - " + fileToOpen.getPath());

            try
            {

                final Path path = Paths.get(fileToOpen.getPath());
                // The whole file is read with the platform default charset before any tab exists,
                // so a read failure reaches the catch below with nothing added to the tab pane.
                final String content = new String(Files.readAllBytes(path));

                WebView view = new WebView();
                view.getEngine().setJavaScriptEnabled(true);
                EditorTab tab = new EditorTab(fileToOpen, fileToOpen.getName(), view);

                if (readOnly == true)
                {
                    // The tab title is the part of the file name before the "::::" marker
                    String fileName = fileToOpen.getName().split("::::")[0];
                    tab.setTooltip(new Tooltip(fileName));
                    tab.setText(fileName);
                    tab.setSaveSuppressed(true);
                }

                // Everything that touches the page waits for SUCCEEDED, because the "editor"
                // element and the page's script functions exist only once the page has loaded. The
                // listener is attached before load() is called, so that transition cannot be
                // missed.
                view.getEngine().getLoadWorker().stateProperty().addListener((observable, oldValue, newValue) ->
                {
                    if (newValue == Worker.State.SUCCEEDED)
                    {
                        HTMLElement element = (HTMLElement)view.getEngine().getDocument().getElementById("editor");
                        // setTextContent inserts the file as plain text, so any markup in it is
                        // not parsed as HTML.
                        element.setTextContent(content);
                        // The page's JavaScript calls back into Java through the window member
                        // "bridge". One listener is chosen per extension: java, js/jsx and ts each
                        // get their own, and any other extension gets SimpleEditorListener.
                        JSObject win = (JSObject)view.getEngine().executeScript("window");

                        if (extension.equalsIgnoreCase("java"))
                        {
                            tab.setJavaEditorListener(new JavaEditorListener(view.getEngine(), fileToOpen, explorerPane.ide));
                            win.setMember("bridge", tab.getJavaEditorListener());
                        }
                        else if (extension.equalsIgnoreCase("js") || extension.equalsIgnoreCase("jsx"))
                        {
                            tab.setJavaScriptEditorListener(
                                    new JavaScriptEditorListener(view.getEngine(), fileToOpen));
                            win.setMember("bridge", tab.getJavaScriptEditorListener());
                        }
                        else if (extension.equalsIgnoreCase("ts"))
                        {
                            tab.setTypeScriptEditorListener(
                                    new TypeScriptEditorListener(view.getEngine(), fileToOpen));
                            win.setMember("bridge", tab.getTypeScriptEditorListener());
                        }
                        else
                        {
                            tab.setSimpleEditorListener(new SimpleEditorListener(view.getEngine(), fileToOpen));
                            win.setMember("bridge", tab.getSimpleEditorListener());
                        }

                        // Escape the extension so it stays inside the JavaScript string literal
                        String escapedExtension = extension.replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r");
                        // The theme name from settings is mapped through AppConstants' editor
                        // theme table. readOnly is written into the call as a bare true or false
                        // literal.
                        view.getEngine().executeScript("initEditor('" + AppConstants.getEditorThemes().get(settings.getEditorTheme()) + "', '"
                                + escapedExtension + "', " + readOnly.toString() + ");");

                        view.getEngine().executeScript("editor.gotoLine(" + (lineNumber + 1) + ", " + columnNumber + "" + ");");
                        view.requestFocus();

                        if (breakLine)
                        {
                            // Highlights the whole line from column 0 to 2000 with a 'break-line'
                            // marker. The marker id is kept in breakPointMarkerIds, and the Range
                            // takes the zero-based lineNumber unchanged.
                            view.getEngine().executeScript("breakPointMarkerIds.push(editor.getSession().addMarker(new Range(" +
                                    "" + lineNumber + ", " + "0" + ", " + lineNumber + ", " + 2000 + ")," +
                                    " 'break-line', " + "'fullLine'));");
                        }

                        if (showReplaceBox)
                        {
                            // Escape the search text so it stays inside the JavaScript string literal
                            String escapedText = String.valueOf(searchedText).replace("\\", "\\\\").replace("'", "\\'");
                            view.getEngine().executeScript("showReplaceBox('" + escapedText + "', '');");
                        }

                        view.getEngine().executeScript("editor.focus();");

                        // Re-applies the breakpoints stored in settings for this file to the fresh
                        // page.
                        applyBreakpoints(fileToOpen, view);

                        // Diagnostic annotations are added only to Java files.
                        if (extension.equalsIgnoreCase("java"))
                        {
                            DiagnosticMarkers diagnosticMarkers = new DiagnosticMarkers();
                            diagnosticMarkers.annotate(explorerPane.ide, fileToOpen, view.getEngine());
                        }

                        // Only plain opens enter history; a break-line jump, reload, replace-box
                        // open or history replay leaves currentLocation and backStack alone. The
                        // previous location is pushed before it is replaced, so going back returns
                        // to it.
                        if (breakLine == false && reOpen == false && showReplaceBox == false && noHistory == false)
                        {
                            if (currentLocation != null)
                            {
                                backStack.push(currentLocation);
                            }

                            currentLocation = new NavigationLocation(fileToOpen, lineNumber, columnNumber, breakLine, showReplaceBox,
                                    searchedText, ignoreExtension, reOpen, readOnly);
                        }

                        // Opening the next queued file from inside this listener keeps the queue
                        // sequential: each following tab starts loading only after this one is
                        // ready.
                        if (filesToOpen != null && filesToOpen.size() > 0)
                        {
                            String nextFileToOpen = filesToOpen.get(0);
                            filesToOpen.remove(0);

                            openFiles(new File(nextFileToOpen), filesToOpen);
                        }
                    }
                });

                // The editor page comes from the belredex scheme. load() returns at once, and the
                // listener above fills the page later.
                view.getEngine().load("belredex://app/editor.html");
                loading = true;
                Button button = createCloseButton();
                // Closing saves the tab's content first, then removes the tab, its entry in
                // openPaths and its entry in the open files kept in settings.
                button.setOnAction((e) ->
                {
                    tab.saveContent();
                    explorerPane.ide.editorTabPane.getTabs().remove(tab);
                    explorerPane.ide.openPaths.remove(fileToOpen.getAbsolutePath());
                    settings.removeOpenFile(fileToOpen);
                });

                if (reOpen == true)
                {
                    // The old tab is found by path and replaced at the same index, so the tab
                    // order is kept. This needs a tab already mapped for the path.
                    EditorTab reloadedTab = explorerPane.ide.getFileEditorTabMap().get(fileToOpen.getAbsolutePath());
                    int tabIndex = explorerPane.ide.editorTabPane.getTabs().indexOf(reloadedTab);
                    explorerPane.ide.editorTabPane.getTabs().set(tabIndex, tab);
                }
                else
                {
                    explorerPane.ide.editorTabPane.getTabs().add(tab);
                    explorerPane.ide.editorTabPane.getSelectionModel().select(tab);
                }

                // On reload this overwrites the old entry, so the map points to the new tab.
                explorerPane.ide.getFileEditorTabMap().put(fileToOpen.getAbsolutePath(), tab);
                tab.setGraphic(button);

                // Read-only tabs are not remembered among the open files in settings.
                if (readOnly == false)
                {
                    settings.addOpenFile(fileToOpen);
                }
            }
            catch (Exception e)
            {
                // No tab was made, so the path registered above is dropped and can be opened again.
                if (reOpen == false)
                {
                    explorerPane.ide.openPaths.remove(fileToOpen.getAbsolutePath());
                }

                logException(e);
            }

        }
        else if (fileToOpen.exists() && explorerPane.ide.openPaths.contains(fileToOpen.getAbsolutePath()))
        {
            // The file is already open: switch to its tab and move the cursor
            int tabIndex = explorerPane.ide.openPaths.indexOf(fileToOpen.getAbsolutePath());
            // The path's index in openPaths is used as the tab index, so openPaths and the tab
            // pane's list must stay in the same order.
            explorerPane.ide.editorTabPane.getSelectionModel().select(tabIndex);
            WebView view = (WebView)((EditorTab)explorerPane.ide.editorTabPane.getSelectionModel().getSelectedItem()).getContent();

            try
            {
                // navigateTo receives lineNumber without the +1 that gotoLine gets for a new tab.
                view.getEngine().executeScript("editor.navigateTo(" + lineNumber + ", " + columnNumber + ");");
            }
            catch (Exception e)
            {
                logException(e);
                Log.info(fileToOpen.getAbsolutePath());
            }

            view.requestFocus();

            if (breakLine)
            {
                // The page's clearBreakPointMarkers runs before the new marker is pushed, since
                // this page may already carry markers from earlier jumps.
                view.getEngine().executeScript("clearBreakPointMarkers();");
                view.getEngine().executeScript("breakPointMarkerIds.push(editor.getSession().addMarker(new Range(" +
                        "" + lineNumber + ", " + "0" + ", " + lineNumber + ", " + 2000 + ")," +
                        " 'break-line', " + "'fullLine'));");
            }

            if (breakLine == false && reOpen == false && showReplaceBox == false && noHistory == false)
            {
                if (currentLocation != null)
                {
                    backStack.push(currentLocation);
                }

                currentLocation = new NavigationLocation(fileToOpen, lineNumber, columnNumber, breakLine, showReplaceBox,
                        searchedText, ignoreExtension, reOpen, readOnly);
            }
        }
        else if (fileToOpen.exists())
        {
            // Reached for an existing file that neither branch above takes, such as one whose
            // extension is outside FILE_EXTENSIONS.
            List<String> choices = new ArrayList<>(Arrays.asList("Edit text", "Open in default app"));

            ChoiceDialog<String> unsupportedFileDialog = new ChoiceDialog<>(choices.get(0), choices);
            unsupportedFileDialog.setTitle("Unsupported File");
            unsupportedFileDialog.setHeaderText(null);
            unsupportedFileDialog.setGraphic(null);
            unsupportedFileDialog.setContentText("Do you really want to edit this file?\n\n" +
                    "Name: " + fileToOpen.getName() + "\n");
            unsupportedFileDialog.getDialogPane().setStyle(settings.getDialogStyle());

            Optional<String> result = unsupportedFileDialog.showAndWait();

            if (result.isPresent())
            {
                if (result.get().equals("Edit text"))
                {
                    // Text editing retries with ignoreExtension true so the extension check
                    // passes; reOpen and readOnly are reset to false. The queue is passed as null
                    // here and is handed on by the check at the end of this call.
                    openFileInEditor(fileToOpen, lineNumber, columnNumber, breakLine,
                            showReplaceBox, searchedText, true, false, false, noHistory, null);
                }
                else
                {
                    // Off the JavaFX thread, as in openInDesktop.
                    new Thread(() ->
                    {
                        try
                        {
                            // Only a regular file is handed to the desktop application.
                            if ((new File(fileToOpen.getPath().replace(".\\", "")).isFile()))
                            {
                                Desktop.getDesktop().open(new File(fileToOpen.getPath().replace(".\\", "")));
                            }
                        }
                        catch (IOException e)
                        {
                            logException(e);
                        }
                    }).start();
                }
            }
        }

        // A file that gets no new tab (already open, missing, unsupported or unreadable) hands the
        // queue on at once, so the files after it still open.
        if (loading == false && filesToOpen != null && filesToOpen.size() > 0)
        {
            String nextFileToOpen = filesToOpen.get(0);
            filesToOpen.remove(0);

            openFiles(new File(nextFileToOpen), filesToOpen);
        }
    }

    /**
     * Builds the tab's close button from the icon resource "closetab" plus the icon suffix in
     * settings, scaled to 16x16. A minimum width of NEGATIVE_INFINITY is JavaFX's USE_PREF_SIZE,
     * so the button does not shrink below its preferred width.
     */
    private Button createCloseButton()
    {
        Button closeButton = new Button();
        Image buttonImage = new Image(ClassLoader.getSystemResourceAsStream("closetab" + settings.getIconSuffix()));
        ImageView imageView = new ImageView(buttonImage);
        imageView.setFitHeight(16);
        imageView.setFitWidth(16);

        closeButton.setGraphic(imageView);
        closeButton.setMinWidth(Double.NEGATIVE_INFINITY);
        return closeButton;
    }

    /**
     * Breakpoints are stored by path relative to AppConstants.selectedPath, e.g. /proj/src/A.java
     * with selectedPath /proj gives src/A.java. They are one-based, and toggleBreakpoint gets them
     * zero-based, so a stored 10 becomes 9.
     */
    private void applyBreakpoints(File fileToOpen, WebView view)
    {
        String relativeFileName = fileToOpen.getAbsolutePath().replace(AppConstants.selectedPath + File.separator, "");
        List<Integer> breakpoints = settings.getBreakpoints(relativeFileName);

        for (int breakPoint : breakpoints)
        {
            view.getEngine().executeScript("toggleBreakpoint(" + (breakPoint - 1) + ", false);");
        }
    }
}
