/*
 * Settings page for choosing which key acts as the control key, listing the platform's native key
 * first; applySettings stores the choice and, per the on-screen note, it takes effect after a
 * restart.
 */
package com.belredex.settings;

import com.belredex.shortcuts.CoreUtils;

import javafx.geometry.Insets;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.scene.text.Text;

public class KeyMappingPane extends GridPane
{
	
	private ComboBox< String >	controlKeyCombo	= new ComboBox< >( );
	
	
	public KeyMappingPane( )
	{
		setHgap( 10 );
		setVgap( 10 );
		setPadding( new Insets( 20, 20, 20, 20 ) );
		
		// On macOS the order is Command, Control, so index 1 means Control; elsewhere it is
		// reversed. Any stored value other than the second item, including null, selects the
		// first.
		if ( System.getProperty( "os.name" ).toLowerCase( ).contains( "mac" ) )
		{
			controlKeyCombo.getItems( ).add( "Command" );
			controlKeyCombo.getItems( ).add( "Control" );
			
			controlKeyCombo.getSelectionModel( ).select( "Control".equalsIgnoreCase( CoreUtils.settings.getControlKey( ) ) ? 1 : 0 );
		}
		else
		{
			controlKeyCombo.getItems( ).add( "Control" );
			controlKeyCombo.getItems( ).add( "Command" );
			
			controlKeyCombo.getSelectionModel( ).select( "Command".equalsIgnoreCase( CoreUtils.settings.getControlKey( ) ) ? 1 : 0 );
		}
		
		add( new Label( "Control key:" ), 0, 0 );
		
		add( controlKeyCombo, 1, 0 );
		
		add( new Text( "Key mapping changes will take effect after restarting the IDE." ), 1, 1 );
	}
	
	
	public void applySettings( )
	{
		CoreUtils.settings.setControlKey( controlKeyCombo.getSelectionModel( ).getSelectedItem( ) );
	}
	
}
