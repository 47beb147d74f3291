/*
 * Settings page for Java paths: source and binary directories, JDK home, compiler version and a
 * list of extra class paths. The constructor fills each control from the shared settings and wires
 * Browse buttons that open directory choosers owned by the given stage. The three path fields are
 * read-only, so they change only through those choosers. applySettings passes all five values to
 * the settings in one call, and nothing is stored until it runs.
 */
package com.belredex.settings;

import java.io.File;

import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;

public class JavaPathsPane extends GridPane
{
	
	private TextField							javaSourcePathField		= new TextField( );
	
	private TextField							javaBinaryPathField		= new TextField( );
	
	private TextField							jdkHomeField			= new TextField( );
	
	private ListView< String >					extraPathsList			= new ListView< >( );
	
	private ComboBox< Integer >					compilerVersionCombo	= new ComboBox< >( );
	
	
	public JavaPathsPane( final Stage stage )
	{
		setHgap( 10 );
		setVgap( 10 );
		setPadding( new Insets( 20, 20, 20, 20 ) );
		
		Button javaSourceBrowse = new Button( "Browse" );
		Button javaBinaryBrowse = new Button( "Browse" );
		Button jdkHomeBrowse = new Button( "Browse" );
		Button extraPathAddButton = new Button( "Browse" );
		Button extraPathRemoveButton = new Button( "Remove" );
		
		javaSourcePathField.setPrefWidth( 400 );
		
		javaBinaryPathField.setEditable( false );
		javaSourcePathField.setEditable( false );
		jdkHomeField.setEditable( false );
		
		javaBinaryPathField.setText( CoreUtils.settings.getClassesDir( ) );
		javaSourcePathField.setText( CoreUtils.settings.getSourceDir( ) );
		jdkHomeField.setText( CoreUtils.settings.getJdkPath( ) );
		
		add( new Label( "Java source path:" ), 0, 0 );
		add( javaSourcePathField, 1, 0 );
		add( javaSourceBrowse, 2, 0 );
		
		add( new Label( "Java binary path:" ), 0, 1 );
		add( javaBinaryPathField, 1, 1 );
		add( javaBinaryBrowse, 2, 1 );
		
		add( new Label( "JDK Home:" ), 0, 2 );
		add( jdkHomeField, 1, 2 );
		add( jdkHomeBrowse, 2, 2 );
		
		add( new Label( "Java compiler version:" ), 0, 3 );
		add( compilerVersionCombo, 1, 3 );
		
		extraPathsList.setPrefHeight( 300 );
		
		GridPane pane = new GridPane( );
		pane.setHgap( 10 );
		pane.setVgap( 10 );
		pane.add( extraPathAddButton, 0, 0 );
		pane.add( extraPathRemoveButton, 1, 0 );
		
		// Unlike the fields above, the extra paths list is seeded from the project settings loaded
		// for AppConstants.selectedPath.
		extraPathsList.getItems( ).addAll( CoreUtils.settings.loadProjectSettings( AppConstants.selectedPath ).getSources( ) );
		add( new Label( "Extra class paths:" ), 0, 4 );
		add( extraPathsList, 1, 4 );
		add( pane, 1, 5 );
		
		compilerVersionCombo.getItems( ).addAll( AppConstants.SUPPORTED_VERSIONS );
		// Falls back to AppConstants.DEFAULT_VERSION when no compiler version is stored.
		compilerVersionCombo.getSelectionModel( ).select( CoreUtils.settings.getCompilerVersion( ) != null ? CoreUtils.settings.getCompilerVersion( ) : AppConstants.DEFAULT_VERSION );
		
		javaSourceBrowse.setOnAction( event ->
		{
			DirectoryChooser chooser = new DirectoryChooser( );
			// Source and binary choosers start in the selected project directory, while the JDK
			// home and extra path choosers start in the user's home directory.
			chooser.setInitialDirectory( new File( AppConstants.selectedPath ) );
			File folder = chooser.showDialog( stage );
			// A cancelled dialog returns null and leaves the field unchanged.
			if ( folder != null )
			{
				javaSourcePathField.setText( folder.getAbsolutePath( ) );
			}
		} );
		
		javaBinaryBrowse.setOnAction( event ->
		{
			DirectoryChooser chooser = new DirectoryChooser( );
			chooser.setInitialDirectory( new File( AppConstants.selectedPath ) );
			File folder = chooser.showDialog( stage );
			if ( folder != null )
			{
				javaBinaryPathField.setText( folder.getAbsolutePath( ) );
			}
		} );
		
		jdkHomeBrowse.setOnAction( event ->
		{
			DirectoryChooser chooser = new DirectoryChooser( );
			chooser.setInitialDirectory( new File( System.getProperty( "user.home" ) ) );
			File folder = chooser.showDialog( stage );
			if ( folder != null )
			{
				jdkHomeField.setText( folder.getAbsolutePath( ) );
			}
		} );
		
		extraPathAddButton.setOnAction( event ->
		{
			DirectoryChooser chooser = new DirectoryChooser( );
			chooser.setInitialDirectory( new File( System.getProperty( "user.home" ) ) );
			File folder = chooser.showDialog( stage );
			if ( folder != null )
			{
				// Each chosen folder is appended as its absolute path; choosing the same folder
				// again adds a second entry.
				extraPathsList.getItems( ).add( folder.getAbsolutePath( ) );
			}
		} );
		
		extraPathRemoveButton.setOnAction( event ->
		{
			// With no selection the selected item is null, and removing it leaves the list
			// unchanged.
			String path = extraPathsList.getSelectionModel( ).getSelectedItem( );
			extraPathsList.getItems( ).remove( path );
		} );
	}
	
	
	public void applySettings( )
	{
		// Commits every field in one setJavaSettings call; changes made through the choosers or
		// the list are lost unless this runs.
		CoreUtils.settings.setJavaSettings( javaSourcePathField.getText( ), javaBinaryPathField.getText( ), jdkHomeField.getText( ), compilerVersionCombo.getSelectionModel( ).getSelectedItem( ), extraPathsList.getItems( ) );
	}
	
}
