/*
 * Shows debugger variables as a tree under a hidden root. Their members load lazily through the
 * DevTools client or the JDI engine, chosen by the language string. addVariable skips names
 * already present under the same parent. Expanding a node asks the backend to fill in each child's
 * own members, keeping loading one level ahead of what is shown. A context menu copies the
 * selected item's name or value text to the system clipboard.
 */
package com.belredex.debug;

import com.belredex.c.devtools.DevToolsClient;
import com.belredex.c.session.JdiEngine;
import com.sun.jdi.Field;
import com.sun.jdi.Value;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import javafx.beans.property.BooleanProperty;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TreeView;

public class VariableTree extends TreeView {
	private DevToolsClient jsEvaluator;
	private JdiEngine javaEvaluator;
	private String language;
	
	public VariableTree() {
        VariableItem rootItem = createItem("Scope",null,null,null,null);
        onNodeAdded(rootItem);
        this.setRoot(rootItem);
        rootItem.setExpanded(true);
        this.setShowRoot(false);
        
		this.setOnMouseClicked(new VariableClickHandler(this));
		// Menu Copy
		ContextMenu contextMenu = new ContextMenu();
		MenuItem copyNameItem = new MenuItem("Copy name");
        MenuItem copyValueItem = new MenuItem("Copy value");

		contextMenu.getItems().add(copyNameItem);
		// Copies the raw name, not the "name = value" label shown in the tree.
		copyNameItem.setOnAction(e -> {
			VariableItem selectedItem = (VariableItem) getSelectionModel().getSelectedItem();
            if (selectedItem != null) {
            	String data=selectedItem.getName();
				StringSelection stringSelection = new StringSelection(data);
	            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	            clipboard.setContents(stringSelection,null);
            }
		});
		copyValueItem.setOnAction(e -> {
			VariableItem selectedItem = (VariableItem) getSelectionModel().getSelectedItem();
            if (selectedItem != null) {
            	String data=selectedItem.getValueText();
				StringSelection stringSelection = new StringSelection(data);
	            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	            clipboard.setContents(stringSelection,null);
            }
		});
		
		contextMenu.getItems().add(copyValueItem);

		this.setContextMenu(contextMenu);
	}
	
	/**
	 * setLanguage decides whether this client or the JDI engine serves an expanding node; both
	 * must be set before any node is expanded.
	 */
	public void setJsEvaluator(DevToolsClient evaluator)
	{
		this.jsEvaluator=evaluator;
	}
	
	public void setJavaEvaluator(JdiEngine evaluator)
	{
		this.javaEvaluator=evaluator;
	}
	
	public void onNodeAdded(VariableItem item) {
	}
	
    /**
     * A null parent means the hidden root. If an item with the same name already sits under that
     * parent, the existing item is returned and the new text is dropped: adding x = 2 where x = 1
     * exists keeps x = 1.
     */
    public VariableItem addVariable(String name,String valueText,String objectId,VariableItem parent,Value jdiValue,Field jdiField) {
        	VariableItem item=createItem(name,valueText,objectId,jdiValue,jdiField);
        	VariableItem newparent=parent;
            if (newparent==null)
            	newparent=(VariableItem) getRoot();
            if (newparent.getChildren().contains(item))
            	for (Object ti:newparent.getChildren()) {
            		VariableItem item2=(VariableItem) ti;
            		if (item2.getName().equals(name))
            			return item2;
            	}
            if (parent==null)
            	getRoot().getChildren().add(item);
            else
            	parent.getChildren().add(item);
    	
        	return item;
    }

	private VariableItem createItem(String name,String valueText,String objectId,Value jdiValue,Field jdiField) {
    	VariableItem item=new VariableItem(name,valueText,objectId,null,jdiValue,jdiField);
    	// obs is the item's expanded property, whose bean is the item itself; the listener acts
    	// only when the node expands, not when it collapses.
    	item.expandedProperty().addListener((obs, wasExpanded, isExpanded) -> {
            if (isExpanded) {
            	VariableItem treeItemBean=(VariableItem) ((BooleanProperty)obs).getBean();
				for (Object n:treeItemBean.getChildren()) {
					VariableItem ti2=(VariableItem) n;
					// For js, children without an object ID are skipped; any other language value
					// loads nothing.
					if ("js".equals(language) && ti2.getObjectId()!=null)
						jsEvaluator.requestProperties(ti2.getObjectId(),true,ti2,null);
					else if ("java".equals(language)) {
						// The JDI engine gets each child's value and the child item to attach the
						// loaded members to.
						javaEvaluator.addChildVariables(ti2.getJdiValue(), ti2, true);
					}
				}
            }
    	});
		return item;
	}
	
	public void refreshVariables() {
	}
	
	/**
	 * Removes every top-level item but keeps the root, so addVariable can add to it again.
	 */
	public void clearVariables() {
		if (getRoot().getChildren().size()>0)
			getRoot().getChildren().clear();
	}

	public void setLanguage(String language) {
		this.language=language;
	}
}
