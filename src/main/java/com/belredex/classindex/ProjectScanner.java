/*
 * Indexes a project into Registry.classDataCache. scanDirectory walks the folder tree depth first:
 * each .java file is parsed into ClassData and stored under its full class name, and each .jar
 * goes to JarClassScanner. For Maven projects, each dependency source jar is then scanned with
 * SourceClassScanner. A class seen twice keeps the entry stored last.
 */
package com.belredex.classindex;

import com.belredex.build.Dependencies;
import com.belredex.parser.context.CompilationUnitContext;
import com.belredex.parser.context.JavaLexer;
import com.belredex.parser.context.JavaParser2;
import com.belredex.parser.context.ReportingAstVisitor;
import com.belredex.parser.helper.SnippetImporter;
import com.belredex.serializable.ClassData;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;
import com.belredex.shortcuts.Registry;

import java.io.File;
import java.util.List;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;

public class ProjectScanner 
{
	
	public void loadProject(File root) 
	{	
		// TRAVERSES THROUGH THE WHOLE PROJECT
		scanDirectory(root);
		
		// LOADS DEPENDENCY SOURCE JARS
		if(CoreUtils.settings.isMavenProject()) 
		{
			List<String> src = Dependencies.getSourceJarPaths();
			
			if(!src.isEmpty()) 
			{
				for (String path : src) 
				{
					new SourceClassScanner(path).cacheSourceClasses();
				}
			}
		}
		
		CoreUtils.logDebug("Loading project meta data");
	}

	private void scanDirectory(File dir) 
	{
		
		// listFiles returns null when the path is not a readable directory, and such a path is
		// skipped.
		File[] files = dir.listFiles();

		if(files != null) 
		{
			for (File file : files) 
			{
				if(file.isDirectory()) 
				{	
					scanDirectory(file);
				}
				else
				{
					if(file.getName().endsWith(".java")) 
					{
						parseSourceFile(file);
					}
					else if(file.getName().endsWith(".jar")) 
					{
						new JarClassScanner(file).indexClasses();
					}
				}
			}
		}
	}


	public void parseSourceFile(File file)
	{
		try
		{
			JavaLexer lexer = new JavaLexer(CharStreams.fromPath(file.toPath()));
			CommonTokenStream tokenStream = new CommonTokenStream(lexer);
			JavaParser2 parser = new JavaParser2(tokenStream);
			CompilationUnitContext ctx = parser.compilationUnit();
			ReportingAstVisitor visitor = new ReportingAstVisitor();
			// The visitor walks the ANTLR parse tree and reports to the SnippetImporter, from
			// which the ClassData is read afterwards.
			SnippetImporter importer = new SnippetImporter(null, file, true, false);
			
			visitor.setReporter(importer);
		    visitor.visit(ctx);
		    ClassData classData = importer.getClassData();
		
		    if(classData != null) 
		    { 
		    	Registry.classDataCache.put(classData.getFullName(), classData);
		    }
		    else
		    {
		    	Log.error("NoClassFoundException>>FILE-"+ file.getAbsolutePath());
		    }
		    
		}
		catch (Exception e) 
		{
			// A file that fails to read or parse is logged and skipped, and the scan continues
			// with the rest.
			Log.logException(e);
		}
	}
	

}
