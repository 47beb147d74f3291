/*
 * Settings page whose constructor seeds three checkboxes from the shared settings and whose
 * applySettings writes all three back together.
 */
package com.belredex.settings;

import com.belredex.shortcuts.CoreUtils;

import javafx.geometry.Insets;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;

/**
 * Checkboxes toggling Java, JavaScript and Maven support, read from and written back to the shared
 * settings.
 */
public class LanguagePane extends GridPane
{
	
	private CheckBox	javaScriptCheckBox	= new CheckBox( "JavaScript/Node.js/TypeScript/React" );
	
	private CheckBox	javaCheckBox		= new CheckBox( "Java/Spring/Spring Boot/J2EE" );
	
	private CheckBox	mavenCheckBox		= new CheckBox( "Maven" );
	
	
	public LanguagePane( )
	{
		setHgap( 10 );
		setVgap( 10 );
		setPadding( new Insets( 20, 20, 20, 20 ) );
		
		javaCheckBox.setSelected( CoreUtils.settings.isJavaEnabled( ) );
		// The Maven box reflects isMavenProject, while applySettings stores it as the third
		// language-support flag.
		mavenCheckBox.setSelected( CoreUtils.settings.isMavenProject( ) );
		javaScriptCheckBox.setSelected( CoreUtils.settings.isJavaScriptEnabled( ) );
		
		add( new Label( "Enable support for:" ), 0, 0 );
		
		add( javaCheckBox, 1, 0 );
		add( javaScriptCheckBox, 1, 1 );
		add( mavenCheckBox, 1, 2 );
	}
	
	
	public void applySettings( )
	{
		// Each selection is boxed to a Boolean and passed in Java, JavaScript, Maven order,
		// matching the row order in the grid.
		CoreUtils.settings.setLanguageSupport( Boolean.valueOf( javaCheckBox.isSelected( ) ), Boolean.valueOf( javaScriptCheckBox.isSelected( ) ), Boolean.valueOf( mavenCheckBox.isSelected( ) ) );
	}
	
}
