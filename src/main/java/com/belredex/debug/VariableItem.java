/*
 * A node of the variables tree that keeps a variable's name, its display text and the handles each
 * debug backend needs to load its children: a DevTools object ID, or a JDI value and field.
 */
package com.belredex.debug;

import com.sun.jdi.Field;
import com.sun.jdi.Type;
import com.sun.jdi.Value;

import javafx.scene.control.TreeItem;

public class VariableItem extends TreeItem{
	private String name;
	private String valueText;
	private String objectId;
	private Type jdiType;
	private Value jdiValue;
	private Field jdiField;

	public VariableItem(String name,String valueText,String objectId, Type jdiType,Value jdiValue,Field jdiField) {
		this.name=name;
		this.valueText=valueText;
		this.objectId=objectId;
		this.jdiType=jdiType;
		this.jdiValue=jdiValue;
		this.jdiField=jdiField;
		// The shown value is fixed here as "name = text", or as the name alone when the text is
		// null; no setter changes it later.
		setValue(toString());
	}
	
    @Override
	public String toString() {
    	if (valueText!=null)
    		return name+" = "+valueText;
    	else 
    		return name;
	}
    
	/**
	 * Equality and hash use the name only, so two siblings named x count as one node when
	 * VariableTree checks for duplicates.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean result=false;
    	if (obj instanceof VariableItem) {
    		VariableItem var = (VariableItem) obj;
    		result= var.name.equals(this.name);

    	}
    	
   		return result;
	}
	
    @Override
    public int hashCode() {
        return name.hashCode();
    }

	public String getObjectId() {
		return objectId;
	}
	
	public Type getJdiType() {
		return jdiType;
	}
	
	public Value getJdiValue() {
		return jdiValue;
	}

	public String getName() {
		return name;
	}

	public String getValueText() {
		return valueText;
	}
}
