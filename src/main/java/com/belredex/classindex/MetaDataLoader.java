/*
 * Builds the JDK class index from src.zip on a background thread, then starts project indexing.
 * main parses a single source file and prints its metadata as JSON.
 */
package com.belredex.classindex;

import com.belredex.parse.SourceParser;
import com.belredex.serializable.ClassData;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MetaDataLoader 
{
	
	
	public void startLoading()
	{
		new Thread(() -> 	// RUNS IN THE BACKGROUND
		{	
			CoreUtils.logInfo("Loading project meta data");
			try 
			{
				if(CoreUtils.settings.getJdkPath() != null && new File(CoreUtils.settings.getJdkPath()).exists()) 
				{
					// SrcZipVisitor writes the JDK index file when it finds src.zip under the
					// configured JDK path; an unset or missing path skips this step.
					Files.walkFileTree(Paths.get(CoreUtils.settings.getJdkPath()),new SrcZipVisitor());	
				}
				
			}
			catch(Exception e) 
			{
				Log.logException(e);
			}
			
			CoreUtils.logDebug("Loading project meta data");
			
			// CREATES MAIN REGISTRY
			new MetaReloader().startIndexing(false);
		}).start();
	}
	
	
	
	public static void main(String[] args) 
	{
		try 
		{
			
			File file = new File(args[0]);
			FileInputStream in = new FileInputStream(file);
			SourceParser parser = new SourceParser(file.getAbsolutePath(), in, file.lastModified(), null);
			
			if(parser.parse()) 
			{
				ClassData data = parser.getClassData();
				ObjectMapper mapper = new ObjectMapper();
				System.out.println(mapper.writeValueAsString(data));
				
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	}
}
