/*
 * Context menu for a FileTree's TreeView whose items act on the tree view's current selection.
 * Actions go through the tree (delete, copy, paste, reload) or through its FileOperations (create,
 * rename, open externally). After a create or rename, the handler reports the change through
 * onFileCreated and onFileDeleted so the tree updates. The handlers read the selection as a
 * FileTreeItem with a file, so updateItemStates must run first and disable every item the
 * selection does not allow.
 */
package com.belredex.explorer;

import com.belredex.classindex.MetaReloader;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.io.File;

import javafx.event.ActionEvent;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.TreeView;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class FileContextMenu extends ContextMenu {

	public MenuItem deleteItem;
	public MenuItem newFolderItem;
	public MenuItem renameItem;
	public MenuItem newFileItem;
	public MenuItem openFolderItem;
	public MenuItem copyItem;
	public MenuItem pasteItem;
	public MenuItem refreshItem;
	public MenuItem copyNameItem;
	public MenuItem copyPathItem;

	public FileContextMenu(TreeView treeView, FileTree fileTree) {
		// Icon names are resource base names that createItem completes with the settings' icon
		// suffix; the two copy items below have no icon.
		deleteItem = createItem("Delete (Delete)","clearconsole");
		newFolderItem = createItem("New folder","folder_new");
		renameItem = createItem("Rename","file-rename");
		newFileItem = createItem("New file","new-file");
		openFolderItem = createItem("Open folder","folderopen");

		// Labels put the platform's modifier key name from CoreUtils in front of the letter.
		copyItem = createItem("Copy ("+CoreUtils.getModifierKeyName()+"+C)","copy");
		pasteItem = createItem("Paste ("+CoreUtils.getModifierKeyName()+"+V)","paste");
		refreshItem = createItem("Refresh all","refresh");
		copyNameItem = createItem("Copy file name",null);
		copyPathItem = createItem("Copy file path",null);

		newFileItem.setOnAction((ActionEvent t) -> {
			// Enabled only when a directory is selected, so the new file is created inside it; a
			// null result skips the tree update.
			FileTreeItem selectedItem = (FileTreeItem)treeView.getSelectionModel().getSelectedItem();

			File newFile = fileTree.getFileOperations().createFile(selectedItem.getFile());
			if (newFile != null) {
				fileTree.onFileCreated(newFile.toPath());
			}

		});

		deleteItem.setOnAction((ActionEvent t) -> {
			fileTree.deleteSelected();
		});

		copyItem.setOnAction((ActionEvent t) -> {
			fileTree.copySelected();
		});

		pasteItem.setOnAction((ActionEvent t) -> {
			fileTree.pasteSelected();
		});

		newFolderItem.setOnAction((ActionEvent t) -> {
			FileTreeItem selectedItem = (FileTreeItem)treeView.getSelectionModel().getSelectedItem();
			// Same pattern as new file, but for a folder inside the selected directory.
			File newFolder = fileTree.getFileOperations().createFolder(selectedItem.getFile());
			if (newFolder != null) {
				fileTree.onFileCreated(newFolder.toPath());
			}

		});

		renameItem.setOnAction((ActionEvent t) -> {
			FileTreeItem selectedItem = (FileTreeItem)treeView.getSelectionModel().getSelectedItem();
			// A rename is reported to the tree as deletion of the old path followed by creation of
			// the new one; the old path comes from the item that is still selected.
			File renamedFile = fileTree.getFileOperations().renameFile(selectedItem.getFile());
			if (renamedFile != null) {
				fileTree.onFileDeleted(selectedItem.getFile().toPath());
				fileTree.onFileCreated(renamedFile.toPath());
			}
		});

		openFolderItem.setOnAction((ActionEvent t) -> {
			FileTreeItem selectedItem = (FileTreeItem)treeView.getSelectionModel().getSelectedItem();
			// Enabled only for directories, so this opens the selected folder outside the editor.
			fileTree.getFileOperations().openExternally(selectedItem.getFile());
		});
		refreshItem.setOnAction((ActionEvent t) -> {
			// The item stays disabled after running; updateItemStates turns it back on only when
			// the project root is selected.
			refreshItem.setDisable(true);
			
			// The tree reloads first; then the text index is rebuilt, metadata indexing restarts
			// and the files under the project root are scanned.
			fileTree.reload();
			
			CoreUtils.ide.getFileTextIndexer().indexProject(CoreUtils.ide);
			new MetaReloader().startIndexing();
			
			CoreUtils.scanFiles(new File(AppConstants.selectedPath));


		});

		// Copy name and copy path are enabled by updateItemStates only for a selection with a file.
		copyNameItem.setOnAction((ActionEvent t) -> {
			FileTreeItem selectedItem = (FileTreeItem)treeView.getSelectionModel().getSelectedItem();
			// Puts only the name, without its directory, on the AWT system clipboard; the null
			// owner means no notice comes back when the clipboard content is replaced.
			StringSelection selection = new StringSelection(selectedItem.getFile().getName());
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection,null);

		});


		copyPathItem.setOnAction((ActionEvent t) -> {
			FileTreeItem selectedItem = (FileTreeItem)treeView.getSelectionModel().getSelectedItem();			
			// The absolute path is used, so the copied text does not depend on the working
			// directory.
			StringSelection selection = new StringSelection(selectedItem.getFile().getAbsolutePath());
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection,null);

		});


		// Separators split the menu into create and open, rename and delete, clipboard, and
		// refresh groups.
		this.getItems().addAll(newFileItem,newFolderItem,openFolderItem,new SeparatorMenuItem(),renameItem,deleteItem,new SeparatorMenuItem(),copyItem,pasteItem,copyNameItem,copyPathItem,new SeparatorMenuItem(),refreshItem);
	}

	/**
	 * Loads the icon through the system class loader, using the settings' icon extension. An icon
	 * name that has no matching resource is not checked here.
	 */
	private MenuItem createItem(String text,String iconName) {
		MenuItem item = new MenuItem();
		item.setText(text);
		if(iconName != null){
			ImageView newImage = new ImageView(new Image(ClassLoader.getSystemResourceAsStream(iconName+CoreUtils.settings.getIconSuffix())));
			// Scaled to 16 by 16 pixels, whatever the image's own size.
			newImage.setFitHeight(16);
			newImage.setFitWidth(16);
			item.setGraphic(newImage);
		}
		return item;
	}

	/**
	 * Disables every state-dependent item first, then turns back on only what suits the selection.
	 * Directories get every action. Plain files get delete, rename and copy. Refresh is enabled
	 * only on the project root, copy name and copy path on any node with a file.
	 */
	public void updateItemStates(TreeView treeView) {

		FileTreeItem selectedItem = (FileTreeItem)treeView.getSelectionModel().getSelectedItem();

		deleteItem.setDisable(true);
		renameItem.setDisable(true);
		copyItem.setDisable(true);
		pasteItem.setDisable(true);
		newFileItem.setDisable(true);
		openFolderItem.setDisable(true);
		newFolderItem.setDisable(true);
		refreshItem.setDisable(true);
		copyNameItem.setDisable(true);
		copyPathItem.setDisable(true);

		if (selectedItem != null) {
			if (selectedItem.getFile() != null) {
				copyNameItem.setDisable(false);
				copyPathItem.setDisable(false);
				if (selectedItem.getFile().isDirectory()) {

					deleteItem.setDisable(false);
					renameItem.setDisable(false);
					copyItem.setDisable(false);
					newFileItem.setDisable(false);
					openFolderItem.setDisable(false);
					newFolderItem.setDisable(false);
					// Paste is offered only when the clipboard holds a Java file list.
					if (Toolkit.getDefaultToolkit().getSystemClipboard().isDataFlavorAvailable(DataFlavor.javaFileListFlavor)) {
						pasteItem.setDisable(false);
					} else {
						pasteItem.setDisable(true);
					}

				} else if (selectedItem.getFile().isFile()) {
					deleteItem.setDisable(false);
					renameItem.setDisable(false);
					copyItem.setDisable(false);
				}
				// Compares the absolute path string exactly, so a differently spelled path to the
				// root does not enable refresh.
				if(AppConstants.selectedPath.equals(selectedItem.getFile().getAbsolutePath())){
					refreshItem.setDisable(false);
				}

			}
		}

	}

}
