/*
 * A TreeView root item that mirrors the project folder named by AppConstants.selectedPath. The
 * constructor builds the tree through reload and hands the tree to a FolderWatcher; the on*
 * methods then update the tree and the indexes for a changed path. nodeByPath maps each path to
 * its tree item, so those methods find a parent without walking the tree. Tree edits are posted
 * with Platform.runLater, while updates to the text indexer, Registry.scannedFiles and
 * ProjectScanner run on the calling thread. The selection commands take the selected item from the
 * IDE tree view and delegate to TreeFileOperations.
 */
package com.belredex.explorer;

import com.belredex.EditorControllerHelper;
import com.belredex.EditorTab;
import com.belredex.classindex.MetaReloader;
import com.belredex.classindex.ProjectScanner;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Registry;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.application.Platform;
import javafx.scene.control.Tab;
import javafx.scene.control.TreeView;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class FileTree extends FileTreeItem {

	public EditorControllerHelper ide;

	private TreeFileOperations fileOperations;

	/**
	 * Keyed by icon name plus the current icon-set suffix, so switching suffix loads a new image
	 * instead of reusing the old one.
	 */
	private Map<String, Image> imageCache = new HashMap<>();

	/**
	 * The root is registered in the constructor. Entries are added by addNodes and onFileCreated
	 * and removed by onFileDeleted. reload clears the children but not this map; addNodes
	 * overwrites the entry for each path that still exists.
	 */
	private Map<Path, FileTreeItem> nodeByPath = new HashMap<>();

	public FileTree(EditorControllerHelper ide) {

		super(new File(AppConstants.selectedPath));

		setGraphic(createIcon(new File(AppConstants.selectedPath)));

		// Registering the root lets top-level items and watcher events directly under the project
		// folder find their parent.
		nodeByPath.put(new File(AppConstants.selectedPath).toPath(), this);

		fileOperations = new TreeFileOperations(ide);

		this.ide = ide;

		// The tree is filled before the watcher starts.
		reload();

		FolderWatcher watcher = new FolderWatcher();
		watcher.watchDirectory(new File(AppConstants.selectedPath), this);
	}

	public void reload() {

		// Children are cleared first so that repeated reloads do not stack duplicate nodes.
		getChildren().clear();

		loadChildren(new File(AppConstants.selectedPath), this);
	}

	public void deleteSelected() {

		FileTreeItem item = (FileTreeItem) ide.getProjectTreeView().getSelectionModel().getSelectedItem();
		boolean deleted = getFileOperations().deleteFile(item.getFile());
		// Reuses the watcher's delete path, so the tree node and the index entries are removed the
		// same way as for an external delete.
		if (deleted)
			onFileDeleted(item.getFile().toPath());
	}

	public void copySelected() {

		FileTreeItem item = (FileTreeItem) ide.getProjectTreeView().getSelectionModel().getSelectedItem();

		getFileOperations().copyToClipboard(item.getFile());
	}

	public void pasteSelected() {

		FileTreeItem item = (FileTreeItem) ide.getProjectTreeView().getSelectionModel().getSelectedItem();

		List<File> pasted = fileOperations.pasteFromClipboard(item.getFile());

		if (pasted != null) {

			for (File file : pasted) {
				// Each pasted path goes through onFileCreated, so a pasted folder triggers a full
				// reload and reindex.
				onFileCreated(file.toPath());
			}
		}
	}

	/**
	 * Lists directories first and then files, each group sorted; for example, b/, a/, z.txt and
	 * c.txt become a, b, c.txt, z.txt. listFiles returns null for a non-directory or on an I/O
	 * error, and when both calls return null nothing is added.
	 */
	private void loadChildren(File file, FileTreeItem parent) {

		List<File> files = new ArrayList<>();

		boolean valid = false;

		File[] dirs = file.listFiles(new TreeDirectoryFilter(this));

		if (dirs != null) {
			Arrays.sort(dirs);
			files.addAll(Arrays.asList(dirs));
			valid = true;
		}
		File[] fls = file.listFiles(new TreeFileOnlyFilter(this));

		if (fls != null) {
			Arrays.sort(fls);
			files.addAll(Arrays.asList(fls));
			valid = true;
		}

		if (valid) {
			addNodes(files, parent);
			for (File f : files) {
				if (f.isDirectory()) {
					// addNodes has just registered each directory in nodeByPath, so this lookup
					// returns its new tree item as the parent for the recursion.
					loadChildren(f, nodeByPath.get(f.toPath()));
				}
			}
		}
	}

	private void addNodes(List<File> files, FileTreeItem parent) {

		if (files != null && files.size() > 0) {

			for (File file : files) {

				FileTreeItem fileTreeItem = new FileTreeItem(file);
				nodeByPath.put(file.toPath(), fileTreeItem);
				fileTreeItem.setGraphic(createIcon(file));
				parent.getChildren().add(fileTreeItem);
			}
		}
	}

	private ImageView createIcon(File file) {

		String name = file.isDirectory() ? "folder" : "file";

		// One image a name and icon set, kept in imageCache, so the resource is read once.
		Image img = imageCache.computeIfAbsent(name + CoreUtils.settings.getIconSuffix(),
				key -> new Image(ClassLoader.getSystemResourceAsStream(key)));

		ImageView iconView = new ImageView(img);

		// Scales every icon to 16 by 16 whatever the source image size.
		iconView.setFitHeight(16.0);
		iconView.setFitWidth(16.0);

		return iconView;
	}

	public void onFileModified(Path path) {

		File file = path.toFile();

		if (file.isFile()) {

			// A copy: the FX thread may open or close a tab while this watcher thread looks
			for (Tab tab : new ArrayList<>(ide.getEditorTabPane().getTabs())) {

				EditorTab editorTab = (EditorTab) tab;

				if (editorTab.getFile().equals(file)) {

					// Acts only when the file on disk is newer than the time the tab last
					// recorded.
					if (file.lastModified() > editorTab.getLastModifiedTime()) {

						final String key = path.toString();

						// If the tab is opened
						if (ide.getOpenPaths().contains(key)) {

							Platform.runLater(() -> {
								// Checked again here: the event can arrive while the tab's own save
								// is still writing, before that save has recorded its time.
								if (file.lastModified() > editorTab.getLastModifiedTime())
									fileOperations.reloadFile(file);
							});

							// The text index is updated and Java sources are re-parsed on the
							// calling thread, without waiting for the posted reload.
							CoreUtils.ide.getFileTextIndexer().updateFile(file);

							if (CoreUtils.getFileExtension(file).equalsIgnoreCase("java"))
								new ProjectScanner().parseSourceFile(file);
						}
					}
				}
			}
		}
	}

	public void onFileDeleted(Path path) {

		File file = path.toFile();

		Platform.runLater(() -> {

			// The map is read and changed inside runLater, on the FX thread, together with the
			// tree edit.
			FileTreeItem parent = nodeByPath.get(path.getParent());

			if (parent != null) {

				parent.getChildren().remove(nodeByPath.get(path));

				nodeByPath.remove(path);
			}
		});

		// The path is already gone, so isFile can no longer tell a file from a folder; removing a
		// folder path from the index matches no line.
		if (!file.exists()) {

			CoreUtils.ide.getFileTextIndexer().removeFile(path.toFile());
			// Index removal runs on the calling thread, only once the path is confirmed absent.
			Registry.scannedFiles.remove(file);

			if (CoreUtils.getFileExtension(file).equalsIgnoreCase("java"))
				;
		}
	}

	public void onFileCreated(Path path) {

		File file = path.toFile();

		Platform.runLater(() -> {

			// isFile is evaluated when the posted task runs. A new folder causes a full reload and
			// reindex, because it may arrive with contents of its own.
			if (file.isFile()) {

				FileTreeItem parent = nodeByPath.get(path.getParent());

				if (parent != null) {

					if (!parent.getChildren().contains(new FileTreeItem(file))) {

						FileTreeItem newItem = new FileTreeItem(file);

						nodeByPath.put(path, newItem);
						newItem.setGraphic(createIcon(file));
						parent.getChildren().add(newItem);
					}
				}

			} else {

				reload();

				CoreUtils.ide.getFileTextIndexer().indexProject(CoreUtils.ide);

				new MetaReloader().startIndexing();

				CoreUtils.scanFiles(new File(AppConstants.selectedPath));
			}
		});

		// Text index, scanned-file registry and Java parsing are updated on the calling thread;
		// addIfAbsent keeps a repeated event from registering the file twice.
		if (file.isFile()) {

			CoreUtils.ide.getFileTextIndexer().updateFile(file);
			Registry.scannedFiles.addIfAbsent(file);
			if (CoreUtils.getFileExtension(file).equalsIgnoreCase("java"))
				new ProjectScanner().parseSourceFile(file);
		}
	}

	public void openSelected(TreeView treeView) {

		FileTreeItem item = (FileTreeItem) treeView.getSelectionModel().getSelectedItem();

		// Selecting a directory opens nothing.
		if (item.getFile().isFile()) {
			fileOperations.openFiles(item.getFile(), null);
		}
	}

	public TreeFileOperations getFileOperations() {
		return fileOperations;
	}

}
