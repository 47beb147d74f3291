package com.belredex.classindex;

import com.belredex.shortcuts.CoreUtils;

import java.io.File;

public class ProjectMetaLoader 
{
	/**
	 * ======================================
	 *  LOADS META DATA FROM THE PROJECT FOLDER
	 * ======================================
	 */
	public static void loadFromProject()
	{
//		LOADING WORKSPACE FOLDER
		CoreUtils.logInfo("Loading project meta data");
		// The workspace path is taken as the project root.
		new ProjectScanner().loadProject(new File(CoreUtils.settings.getProjectPath()));
	}
	
}
