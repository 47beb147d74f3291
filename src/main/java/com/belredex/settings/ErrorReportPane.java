/*
 * Settings page with a Yes/No combo for anonymous error reporting: the constructor preselects the
 * stored choice from the shared settings, and applySettings writes the selection back and then
 * reinitialises reporting through Log.
 */
package com.belredex.settings;

import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;

import javafx.geometry.Insets;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.scene.text.Text;

public class ErrorReportPane extends GridPane
{
	
	private ComboBox< String >	errorReportCombo	= new ComboBox< >( );
	
	
	public ErrorReportPane( )
	{
		setHgap( 10 );
		setVgap( 10 );
		setPadding( new Insets( 20, 20, 20, 20 ) );
		
		errorReportCombo.getItems( ).add( "Yes" );
		errorReportCombo.getItems( ).add( "No" );
		
		// Index 0 is Yes and 1 is No, matching the add order above, so the stored flag picks the
		// matching item.
		errorReportCombo.getSelectionModel( ).select( CoreUtils.settings.isErrorReportingEnabled( ).booleanValue( ) ? 0 : 1 );
		
		add( new Label( "Report anonymous error/crash data:" ), 0, 0 );
		
		add( errorReportCombo, 1, 0 );
		
		add( new Text( "Reporting anonymous error/crash data will\nhelp us in improving the application." ), 1, 1 );
	}
	
	
	public void applySettings( )
	{
		CoreUtils.settings.setErrorReportingEnabled( errorReportCombo.getSelectionModel( ).getSelectedItem( ).equalsIgnoreCase( "Yes" ) );
		// Starts or stops error reporting at once to match the new choice.
		Log.initSentry( );
	}
	
}
