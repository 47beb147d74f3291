/*
 * A JavaFX toolbar of file actions for a column-style file browser. Each button handler reads the
 * selected FileItem from the listView field and passes its file to FileOperations; on success, it
 * updates the lists shown in the browser pane. listView is assigned by updateButtonStates (or the
 * Lombok setter), so that call must happen before any handler fires, and the constructor disables
 * every button but Refresh to match. New or pasted entries go into the column that getOrLoadColumn
 * returns for the new file's parent folder, not necessarily the current list. Refresh reloads the
 * pane and re-runs project indexing and file scanning.
 */
package com.belredex.explorer;

import com.belredex.classindex.MetaReloader;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.List;

import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javafx.scene.control.ToolBar;
import lombok.Data;

@Data
public class ExplorerToolbar extends ToolBar {

    /**
     * The list whose selection every handler reads; it stays null until updateButtonStates or
     * setListView assigns it.
     */
    private ListView<FileItem> listView;
    private FileBrowserPane explorerListPane;
    
    public Button btnDelete 	= CoreUtils.createToolbarButton("Delete", "clearconsole",null);
    public Button btnNewFolder 	= CoreUtils.createToolbarButton("New folder", "folder_new",null);
    public Button btnRename   	= CoreUtils.createToolbarButton("Rename", "file-rename",null);
    public Button btnNewFile 	= CoreUtils.createToolbarButton("New file", "new-file",null);
    public Button btnOpenFolder = CoreUtils.createToolbarButton("Open folder", "folderopen",null);
    public Button btnCopy     	= CoreUtils.createToolbarButton("Copy","copy",null);
    public Button btnPaste    	= CoreUtils.createToolbarButton("Paste","paste",null);
    public Button btnRefresh 	= CoreUtils.createToolbarButton("Refresh all","refresh",null);
    
    public ExplorerToolbar(FileOperations fileOperations,FileBrowserPane explorerPane) {

        

        // The button is enabled only when a directory is selected, so the new file is created
        // inside that directory.
        btnNewFile.setOnAction(e -> {
            File dir = listView.getSelectionModel().getSelectedItem().getFile();
            File newFile = fileOperations.newFile(dir);
            if (newFile != null) {
                // The column is looked up from the created file's parent path; if getOrLoadColumn
                // returns null, the file exists on disk but no entry is added.
                ListView<FileItem> createdInList = explorerPane.getOrLoadColumn(newFile.getParentFile().toPath());
                if (createdInList != null) {
                    createdInList.getItems().add(new FileItem(newFile));
                }

            }
        });
        btnDelete.setOnAction(e -> {
            FileItem item = listView.getSelectionModel().getSelectedItem();
            boolean deleted = fileOperations.deleteFile(item.getFile());
            // The entry leaves the current list only when deleteFile reports success, so a failed
            // or refused delete keeps the list unchanged.
            if (deleted) listView.getItems().remove(item);
        });
        btnCopy.setOnAction(e -> {
            File dir = listView.getSelectionModel().getSelectedItem().getFile();
            fileOperations.copyToClipboard(dir);
        });
        btnPaste.setOnAction(e -> {
            File dir = listView.getSelectionModel().getSelectedItem().getFile();
            List<File> pasted = fileOperations.pasteFromClipboard(dir);

            if (pasted != null) {
            	// The column is looked up once, from the first pasted file's parent folder, and
            	// every pasted file is added to that same column.
            	ListView<FileItem> createdInList = explorerPane.getOrLoadColumn(pasted.get(0).getParentFile().toPath());
            	
                if (createdInList != null) {  
                	for(File file : pasted){
                		createdInList.getItems().add(new FileItem(file));
                	}
                }
            }
        });

        btnNewFolder.setOnAction(e -> {
            File dir = listView.getSelectionModel().getSelectedItem().getFile();
            File newFolder = fileOperations.newFolder(dir);
            if (newFolder != null) {
            	ListView<FileItem> createdInList = explorerPane.getOrLoadColumn(newFolder.getParentFile().toPath());
            	if(createdInList!=null) {
            		createdInList.getItems().add(new FileItem(newFolder));
            	}      
            }
        });
        
        btnRename.setOnAction(e -> {
        	FileItem item = listView.getSelectionModel().getSelectedItem();
        	File renamedFile = fileOperations.renameFile(item.getFile());        	
        	if(renamedFile!=null) {
        		// The renamed item replaces the old one at the same index, so the entry keeps its
        		// position in the list.
        		int itemIndex = listView.getItems().indexOf(item);
           listView.getItems().set(itemIndex, new FileItem(renamedFile));
        	}
        });


        // Open folder on button click
        btnOpenFolder.setOnAction(e -> {
            FileItem item = listView.getSelectionModel().getSelectedItem();
            fileOperations.openInDesktop(item.getFile());          
        });
        
        btnRefresh.setOnAction(e -> {
        	// Refresh disables itself here; updateButtonStates enables it again only when the
        	// selected item is the project root.
        	btnRefresh.setDisable(true);
        	explorerPane.refresh();
        	// Re-index the project after the refresh
        	CoreUtils.ide.getFileTextIndexer().indexProject(CoreUtils.ide);
            new MetaReloader().startIndexing();
            CoreUtils.scanFiles(new File(AppConstants.selectedPath));        	
        });

        
        // The items are added in this order, so Refresh sits first and Delete last on the toolbar.
        this.getItems().addAll(btnRefresh,btnNewFile,btnNewFolder,btnOpenFolder,btnRename,btnCopy,btnPaste,btnDelete);
        // Nothing is selected yet: the actions on a selection wait for updateButtonStates.
        for (Button button : new Button[]{btnNewFile,btnNewFolder,btnOpenFolder,btnRename,btnCopy,btnPaste,btnDelete}) {
            button.setDisable(true);
        }
      
    }
	/**
	 * Updates the button states when the file item selection changes. With nothing selected the
	 * buttons that act on a selection are disabled.
	 */
	public void updateButtonStates(ListView<FileItem> listView) {
		// Storing the list here is what makes the button handlers act on this list's selection.
		this.listView = listView;
		FileItem item = listView.getSelectionModel().getSelectedItem();

		// All selection buttons are first reset to disabled, then re-enabled by item kind; Refresh
		// is not part of this reset.
		btnDelete.setDisable(true);
		btnRename.setDisable(true);
		btnCopy.setDisable(true);
		btnPaste.setDisable(true);
		btnNewFile.setDisable(true);
		btnOpenFolder.setDisable(true);
		btnNewFolder.setDisable(true);

		if (item != null) {
			File file = item.getFile();

			// With a selection, Refresh is off unless the selected item is the project root; for
			// example, selecting a subfolder leaves it disabled.
			btnRefresh.setDisable(true);

			if (file.isDirectory()) {
				btnDelete.setDisable(false);
				btnRename.setDisable(false);
				btnCopy.setDisable(false);
				btnNewFile.setDisable(false);
				btnOpenFolder.setDisable(false);
				btnNewFolder.setDisable(false);		
				// Paste needs a selected directory and an AWT file list on the system clipboard; a
				// clipboard holding only text keeps Paste disabled.
				if (Toolkit.getDefaultToolkit().getSystemClipboard().isDataFlavorAvailable(DataFlavor.javaFileListFlavor)) {
					btnPaste.setDisable(false);
				}
				else {
					btnPaste.setDisable(true);
				}
			} 	else if (file.isFile()) {
				// For a plain file, only Delete, Rename and Copy are enabled, because new file,
				// new folder, paste and open folder need a directory target.
				btnDelete.setDisable(false);
				btnRename.setDisable(false);
				btnCopy.setDisable(false);
			}
			// This compares the absolute path string exactly, so a path spelled differently, for
			// example with a trailing separator, does not count as the root.
			if(AppConstants.selectedPath.equals(file.getAbsolutePath())) {
				btnRefresh.setDisable(false);
			}
		}
	}
}
