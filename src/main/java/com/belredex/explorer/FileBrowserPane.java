/*
 * Shows the project directory as a row of side-by-side list columns, one per opened folder level,
 * starting with a column that holds only the project root. Selecting a folder in a column drops
 * every column to its right and appends a column listing that folder's subfolders, then its files.
 * columnsByPath remembers which column shows which directory, so file-system events can find the
 * column of a changed path's parent. The on-file methods push list edits onto the JavaFX thread
 * with Platform.runLater, while updating the text index and the Java class index directly.
 */
package com.belredex.explorer;

import com.belredex.EditorControllerHelper;
import com.belredex.EditorTab;
import com.belredex.classindex.ProjectScanner;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.application.Platform;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.SplitPane;
import javafx.scene.control.Tab;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

public class FileBrowserPane extends SplitPane {

	public EditorControllerHelper ide;
	private FileOperations fileOperations;
	private Map<String, Image> iconCache = new HashMap<>();
	/**
	 * Maps a directory's path to the column listing its contents; onFileCreated and onFileDeleted
	 * look up a path's parent here, so a directory with no mapped column gets no live list update.
	 */
	private Map<Path, ListView<FileItem>> columnsByPath = new HashMap<>();
	private ExplorerTab host;
	private FileWatcher watcher = new FileWatcher();

	/**
	 * refresh builds the columns before the project root is watched, and FileOperations is created
	 * before either runs.
	 */
	public FileBrowserPane(EditorControllerHelper ide, ExplorerTab host) {
		fileOperations = new FileOperations(this);
		this.host = host;
		this.ide = ide;
		refresh();
		watcher.watchDirectory(new File(AppConstants.selectedPath), this);
	}

	/**
	 * The first column holds just the project root entry and the second lists the root's contents;
	 * both are added under the root path, so columnsByPath ends up pointing the root at the
	 * contents column.
	 */
	public void refresh() {
		getItems().clear();
		File rootDir = new File(AppConstants.selectedPath);
		ListView<FileItem> column = createColumnView(new File[]{rootDir}, null);
		addColumn(column, rootDir.toPath());
		loadChildren(rootDir);
	}

	/**
	 * Builds one column with sorted subfolders on top and sorted files beneath: the first listing
	 * creates the column, and the second passes it as target so the files are appended to the same
	 * list. listFiles gives null when dir cannot be listed, and the column is added only if a
	 * listing succeeded.
	 */
	private void loadChildren(File dir) {
		ListView<FileItem> column = null;
		boolean shouldAddColumn = false;
		File[] contents = dir.listFiles(new DirectoryFilter(this));

		if (contents != null) {
			Arrays.sort(contents);
			column = createColumnView(contents, null);
			shouldAddColumn = true;
		}

		contents = dir.listFiles(new FileOnlyFilter(this));

		if (contents != null) {
			Arrays.sort(contents);
			createColumnView(contents, column);
			shouldAddColumn = true;
		}

		if (shouldAddColumn) {
			addColumn(column, dir.toPath());
		}

	}

	/**
	 * Every add re-spreads the dividers evenly: with three columns the step is 1/3, so the
	 * dividers sit at 1/3 and 2/3 and each column gets a third of the width.
	 */
	private void addColumn(ListView<FileItem> column, Path path) {
		getItems().add(column);
		columnsByPath.put(path, column);

		//set dividers' positions
		double step = 1d / getItems().size();
		double pos = step;

		for (int i = 0; i < getItems().size(); i++) {
			setDividerPosition(i, pos);
			pos += step;
		}

		//show some text instead of displaying an empty column!
		column.setPlaceholder(new Label("This directory is empty"));
	}

	/**
	 * With a null target, this creates a column and wires its key, mouse and selection handlers;
	 * otherwise it reuses target as it is and only appends one FileItem per file, in the given
	 * order.
	 */
	private ListView<FileItem> createColumnView(File[] filesAndDirs, ListView<FileItem> target) {
		ListView<FileItem> listView;

		if (target == null) {//create a new list view and configure
			listView = new ListView<>();

			listView.setOnKeyReleased((KeyEvent event) -> {
				if (event.getCode().equals(KeyCode.RIGHT)) {//open selected folder
					// The key moves the focus into the next column; only a column with nothing
					// selected yet takes its first entry.
					if (listView.getSelectionModel().isEmpty()) {
						listView.getSelectionModel().selectFirst();
					}
					openSelectedFolder(listView);
				}else if (event.getCode().equals(KeyCode.ENTER)) {//open selected file
					openSelectedFile(listView);
				}
			});

			listView.setOnMouseClicked((MouseEvent event)->{
				// One click only refreshes the toolbar, since selection changes are handled by the
				// listener below; a double click opens a regular file.
				if(event.getClickCount() == 1){
					host.getExplorerToolbar().updateButtonStates(listView);
				}else if(event.getClickCount() == 2){
					 openSelectedFile(listView);
				}
			});

           
			//open a selected folder, or close the column of the folder that lost the selection
			listView.getSelectionModel().selectedItemProperty().addListener(
					(ObservableValue<? extends FileItem> observable,
							FileItem oldValue, FileItem newValue) -> {
						// Selecting a folder rebuilds the columns to its right; any other change,
						// such as picking a file or clearing the selection, removes the column
						// mapped to the previously selected folder, if there is one.
						if (newValue != null && newValue.getFile().isDirectory()) {
							openSelectedFolder(listView);
						} else if (oldValue != null) {
							if (columnsByPath.get(oldValue.getFile().toPath()) != null) {
								getItems().remove(columnsByPath.get(oldValue.getFile().toPath()));
							}
						}
						
						host.getExplorerToolbar().updateButtonStates(listView);
					});

		} else {
			listView = target;
		}

		//add files
		if (filesAndDirs != null && filesAndDirs.length > 0) {
			for (File f : filesAndDirs) {
				listView.getItems().add(new FileItem(f));
			}
		}

		return listView;
	}

	private void openSelectedFolder(ListView<FileItem> listView) {
		FileItem fileItem = listView.getSelectionModel().getSelectedItem();

		if (fileItem != null && fileItem.getFile().isDirectory()) {
			// Example: with the columns root, src and main, picking a folder in src (index 1)
			// removes index 2 onward, and the folder's column becomes the new index 2.
			int pos = getItems().indexOf(listView);
			int lastPos = getItems().size();
			List<Node> columnsToRemove = new ArrayList<>();

			for (int i = pos + 1; i < lastPos; i++) {
				columnsToRemove.add(getItems().get(i));
			}

			getItems().removeAll(columnsToRemove);
			loadChildren(fileItem.getFile());
		}
	}

	private void openSelectedFile(ListView<FileItem> listView) {
		FileItem fileItem = listView.getSelectionModel().getSelectedItem();

		// Folders are skipped here; they open through selection instead.
		if (fileItem != null && fileItem.getFile().isFile()) {
			File file = fileItem.getFile();
			fileOperations.openFiles(file, null);
		}
	}

	public void onFileChanged(Path path) {
		File f = path.toFile();

		if (f.isFile()) {
			// A copy: the FX thread may open or close a tab while this watcher thread looks
			for (Tab tab : new ArrayList<>(ide.getEditorTabPane().getTabs())) {
				EditorTab et = (EditorTab)tab;

				if (et.getFile().equals(f)) {
					// Only a disk time newer than the tab's recorded time counts, so a save made
					// from the tab itself does not trigger a reload once its time is recorded.
					if (f.lastModified() > et.getLastModifiedTime()) {
						// Only paths the IDE lists as open are reloaded and reindexed.
						if (ide.getOpenPaths().contains(path.toString())) {
							Platform.runLater(() -> {
								// Checked again here: the event can arrive while the tab's own save
								// is still writing, before that save has recorded its time.
								if (f.lastModified() > et.getLastModifiedTime())
									fileOperations.reloadFile(f);
							});
							//update the class index
							CoreUtils.ide.getFileTextIndexer().updateFile(f);
							// Only files with a java extension, matched case-insensitively, are
							// parsed again into the class index.
							if (CoreUtils.getFileExtension(f).equalsIgnoreCase("java" )) {
								new ProjectScanner().parseSourceFile(f);
							}
						}
					}
				}
			}
		}
	}

	public void onFileDeleted(Path path) {
		File f = path.toFile();

		Platform.runLater(() -> {
			// Runs on the FX thread against the column of the deleted path's parent; a fresh
			// FileItem matches the listed one because equality compares files.
			ListView<FileItem> files = columnsByPath.get(path.getParent());

			if (files != null) {
				files.getItems().remove(new FileItem(f));
			}
		});

		// The path is already gone, so isFile can no longer be asked.
		if (!f.exists()) {
            //update when deleted
			CoreUtils.ide.getFileTextIndexer().removeFile(path.toFile());
			if (CoreUtils.getFileExtension(f).equalsIgnoreCase("java")) {
			}

		}
	}

	public void onFileCreated(Path path) {
		File f = path.toFile();
		// The entry is added only if it is not already listed; a new directory goes to index 0 and
		// a file to the end, so neither lands in sorted order.
		Platform.runLater(() -> {
			ListView<FileItem> files = columnsByPath.get(path.getParent());

			if (files != null) {
				if (!files.getItems().contains(new FileItem(f))) {
					files.getItems().add(f.isDirectory() ? 0 : files.getItems().size(), new FileItem(f));//place directories at the top of the list view
				}
			}
		});

		// Indexing applies only to regular files, not to new directories.
		if (f.isFile()) {
			CoreUtils.ide.getFileTextIndexer().updateFile(f);
			if (CoreUtils.getFileExtension(f).equalsIgnoreCase("java")) {
				new ProjectScanner().parseSourceFile(f);
			}
		}
	}

	public ListView<FileItem> getOrLoadColumn(Path path) {
		ListView<FileItem> column = columnsByPath.get(path);

		if (column == null) {
			// loadChildren appends this directory's column to the right of the existing columns.
			loadChildren(path.toFile());/*ensure that it's added to the map*/
		}

		return column;
	}

	public FileOperations getFileOperations() {
		return fileOperations;
	}

	public FileWatcher getWatcher() {
		return watcher;
	}

}
