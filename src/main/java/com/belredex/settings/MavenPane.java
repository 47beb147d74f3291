/*
 * Settings page for the Maven repository path and Maven home. Both fields are read-only, filled
 * from the shared settings and changed only through Browse buttons that open directory choosers
 * owned by the given stage; applySettings writes both back in a single call.
 */
package com.belredex.settings;

import java.io.File;

import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;

public class MavenPane extends GridPane
{
	
	private TextField	mavenRepositoryPathField	= new TextField( );
	
	private TextField	mavenHomeField				= new TextField( );
	
	
	public MavenPane( final Stage stage )
	{
		setHgap( 10 );
		setVgap( 10 );
		setPadding( new Insets( 20, 20, 20, 20 ) );
		
		Button mavenRepositoryBrowse = new Button( "Browse" );
		Button mavenHomeBrowse = new Button( "Browse" );
		
		mavenHomeField.setPrefWidth( 400 );
		
		mavenRepositoryPathField.setEditable( false );
		mavenHomeField.setEditable( false );
		
		mavenRepositoryPathField.setText( CoreUtils.settings.getMavenRepository( ) );
		mavenHomeField.setText( CoreUtils.settings.getMavenHome( ) );
		
		add( new Label( "Maven repository path:" ), 0, 0 );
		add( mavenRepositoryPathField, 1, 0 );
		add( mavenRepositoryBrowse, 2, 0 );
		
		add( new Label( "Maven Home:" ), 0, 1 );
		add( mavenHomeField, 1, 1 );
		add( mavenHomeBrowse, 2, 1 );
		
		mavenRepositoryBrowse.setOnAction( event ->
		{
			DirectoryChooser chooser = new DirectoryChooser( );
			// The repository chooser starts in the selected project directory, while the Maven
			// home chooser below starts in the user's home directory.
			chooser.setInitialDirectory( new File( AppConstants.selectedPath ) );
			File folder = chooser.showDialog( stage );
			// Cancelling the dialog yields null and keeps the current text.
			if ( folder != null )
			{
				mavenRepositoryPathField.setText( folder.getAbsolutePath( ) );
			}
		} );
		
		mavenHomeBrowse.setOnAction( event ->
		{
			DirectoryChooser chooser = new DirectoryChooser( );
			chooser.setInitialDirectory( new File( System.getProperty( "user.home" ) ) );
			File folder = chooser.showDialog( stage );
			if ( folder != null )
			{
				mavenHomeField.setText( folder.getAbsolutePath( ) );
			}
		} );
	}
	
	
	public void applySettings( )
	{
		// Field text is stored as shown, so the values the settings supplied at construction are
		// written back if no folder was chosen.
		CoreUtils.settings.setMavenPaths( mavenRepositoryPathField.getText( ), mavenHomeField.getText( ) );
	}
	
}
