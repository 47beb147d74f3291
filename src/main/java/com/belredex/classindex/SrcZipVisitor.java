/*
 * Walks a JDK folder until it reaches a file named src.zip. It parses each entry of that archive
 * into ClassData keyed by full class name, then writes the whole map as JSON to the JDK index path
 * and stops the walk.
 */
package com.belredex.classindex;

import com.belredex.parse.SourceParser;
import com.belredex.serializable.ClassData;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.FileUtils;
import com.belredex.shortcuts.Log;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class SrcZipVisitor extends SimpleFileVisitor
{

	


	/**
	 * With the raw SimpleFileVisitor type, visitFile takes an Object, which is cast to Path and
	 * passed to visitPath.
	 */
	@Override
	public FileVisitResult visitFile(Object file, BasicFileAttributes attrs) throws IOException 
	{
		
		return visitPath((Path)file,	attrs);
	}




	public FileVisitResult visitPath(Path file, BasicFileAttributes attrs) throws IOException 
	{
		File foundFile = file.toFile();
		if(foundFile.getName().equals("src.zip")) 
		{
			ZipFile zip = new ZipFile(foundFile);
			Enumeration<? extends ZipEntry> entries = zip.entries(); 
			
			Map<String,ClassData > jDKClasses= new HashMap<String, ClassData>();
			ObjectMapper mapper = new ObjectMapper();
			
			while (entries.hasMoreElements()) 
			{
				ZipEntry entry = entries.nextElement();
				try 
				{
					SourceParser parser = new SourceParser(entry.getName(), zip.getInputStream(entry) ,  entry.getLastModifiedTime().toMillis(),null);
					if(parser.parse()) 
					{
						ClassData data = parser.getClassData();
						
						if(data!= null) 
						{
							// A later entry with the same full name replaces the earlier one.
							jDKClasses.put(data.getFullName(), data);
						}
						else
						{
							 System.out.println("NoClassFoundException>>FILE-"+ entry.getName());
						}
						
					}
				} 
				catch (Exception e) 
				{
					// An entry that fails to parse is logged and skipped, and the remaining
					// entries are still indexed.
					Log.logException(e);
				}
				
			}
			zip.close();
			
			FileUtils.writeFile(new File(AppConstants.getJdkJsonPath()), mapper.writeValueAsString(jDKClasses));
			
			// TERMINATE ends the walk, so only the first src.zip found is indexed.
			return FileVisitResult.TERMINATE;
		}
		
		return FileVisitResult.CONTINUE;
		
		
		
	}
	
	
}
