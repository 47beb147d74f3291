/*
 * Relays every event the tree sends to onMouseClicked after casting it to MouseEvent, so it must
 * be installed only for mouse events.
 */
package com.belredex.debug;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

class VariableClickHandler implements EventHandler {
	final VariableTree tree;
	
	VariableClickHandler(VariableTree tree){
			this.tree=tree;			
	}
	
    public void onMouseClicked(MouseEvent t) {
		if (t.getClickCount()==2 || t.getButton() == MouseButton.SECONDARY) {
				
		}
	}

	@Override
	public void handle(Event event) {
        onMouseClicked((MouseEvent)event);
	}
}
