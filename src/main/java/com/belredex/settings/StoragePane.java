/*
 * Settings page offering RAM or Disk as the index/cache storage location; the stored value
 * preselects the combo and applySettings writes the chosen label back.
 */
package com.belredex.settings;

import com.belredex.shortcuts.CoreUtils;

import javafx.geometry.Insets;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;

public class StoragePane extends GridPane
{
	
	private ComboBox< String >	storageLocationCombo	= new ComboBox< >( );
	
	
	public StoragePane( )
	{
		setHgap( 10 );
		setVgap( 10 );
		setPadding( new Insets( 20, 20, 20, 20 ) );
		
		storageLocationCombo.getItems( ).add( "RAM" );
		storageLocationCombo.getItems( ).add( "Disk" );
		// Only a case-insensitive "Disk" selects index 1; any other stored value, including null,
		// falls back to RAM.
		storageLocationCombo.getSelectionModel( ).select( "Disk".equalsIgnoreCase( CoreUtils.settings.getIndexStorage( ) ) ? 1 : 0 );
		
		add( new Label( "Index/cache storage location:" ), 0, 0 );
		
		add( storageLocationCombo, 1, 0 );
	}
	
	
	public void applySettings( )
	{
		CoreUtils.settings.setStorageLocation( storageLocationCombo.getSelectionModel( ).getSelectedItem( ) );
	}
	
}
