/*
 * Compiles the project's Java sources incrementally with the JDK compiler and shows the outcome in
 * the editor console. compile calls compileSources, which gathers only the stale sources, builds
 * the javac options and runs the task. It then calls reportDiagnostics, which sets the error flag
 * and prints each diagnostic on the JavaFX thread. sourceFiles, failure and errorFound carry state
 * from one step to the next, so a runner serves one compile at a time, and takeErrorFlag reads the
 * result afterwards.
 */
package com.belredex.build;

import com.belredex.EditorControllerHelper;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

public class CompilerRunner {
	private EditorControllerHelper console;

	/**
	 * Set by reportDiagnostics and cleared by takeErrorFlag; true when the last reported compile
	 * had an error diagnostic or could not run.
	 */
	private Boolean errorFound=false;
	/**
	 * The stale sources of the current check, collected anew by each compile.
	 */
	private List<File> sourceFiles=new ArrayList<>();
	/**
	 * What stopped the compiler from running in the last compileSources, or null.
	 */
	private Exception failure;

	public CompilerRunner(EditorControllerHelper console) {		
		this.console=console;
	}

	public void compile(Integer javaVersion) {
		DiagnosticCollector<JavaFileObject> diagnostics=compileSources(javaVersion);
		reportDiagnostics(diagnostics,console);
	}

	/**
	 * Returns an empty collector without starting javac when every source is up to date. Both
	 * per-run fields are reset first so that files or a failure from a previous run never carry
	 * over into this one.
	 */
	public DiagnosticCollector<JavaFileObject> compileSources(Integer javaVersion) {
		File sourceDir=new File(CoreUtils.settings.getSourceDir());
		sourceFiles.clear();
		failure=null;
		collectStaleSources(sourceDir);

		DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
		File target=new File(CoreUtils.settings.getClassesDir());
		
		if (!sourceFiles.isEmpty()) {
			try {
				StringWriter writer = new StringWriter();
				JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();

				StandardJavaFileManager fileManager = compiler.getStandardFileManager(null, null, null);
				Iterable<? extends JavaFileObject> compilationUnits = fileManager.getJavaFileObjectsFromFiles(sourceFiles);

				List<String> options = new ArrayList<>();
				options.add("-cp");
				// Only stale sources are passed to javac, so the existing output folder must be on
				// the class path for them to resolve the classes left unchanged.
				if (target.exists())
					options.add(CoreUtils.settings.getClassesDir()+File.pathSeparator+Dependencies.buildClasspath());
				else
					options.add(Dependencies.buildClasspath());
				options.add("-g");
				options.add("-d");		
				options.add(CoreUtils.settings.getClassesDir());
				if (javaVersion!=null) {
					options.add("--release");
					options.add(String.valueOf(javaVersion));
				}

				JavaCompiler.CompilationTask task = compiler.getTask(
						writer,
						fileManager,
						diagnostics,
						options,
						null,
						compilationUnits
						);

				task.call();
			}
			catch (Exception ex) {
				// Keeping the exception in failure makes the report count the compile as failed
				// instead of printing success.
				failure=ex;
				Log.logException(ex);
			}
		}

		return diagnostics;
	}

	private void reportDiagnostics(DiagnosticCollector<JavaFileObject> diagnostics,EditorControllerHelper console) {
		// Set before the UI work, so takeErrorFlag called right after compile sees it; javac notes
		// and warnings are no errors, a compiler that could not run is one.
		final Exception notRun=failure;
		errorFound=notRun!=null || diagnostics.getDiagnostics().stream().anyMatch(d -> d.getKind()==Diagnostic.Kind.ERROR);
		final boolean failed=errorFound;
		// Always clean console in UI Thread
		Platform.runLater(()-> {
			console.clearConsole();
			if (notRun!=null)
				console.printError("The compiler could not run: "+notRun.getMessage());
			Integer count=0;
			for (Diagnostic<? extends JavaFileObject> d : diagnostics.getDiagnostics()) {
				final StringBuilder formatted = new StringBuilder();
				formatted.append(d.getMessage(null)).append(":")
				.append(d.getLineNumber()).append(":")
				.append(d.getColumnNumber());
				JavaFileObject jfile=d.getSource();
				String filename="Unknown source";
				if (jfile!=null)
					filename= d.getSource().getName();
				count++;
				// Line and column are shifted to zero-based for the console link.
				console.printLink(d.getLineNumber()-1, d.getColumnNumber()-1,count+" - "+formatted.toString(),filename);
			}
			// Success is printed whenever no error was counted, so warnings and notes can appear
			// above it.
			if (!failed)
				console.printSuccess("No error found in Java code");
		});
	}
	
	/**
	 * Returns the flag and clears it, so a second call returns false until another compile reports
	 * an error.
	 */
	public Boolean takeErrorFlag() {
		Boolean err=errorFound;
		errorFound=false;
		return err;
	}

	/**
	 * Walks the folder tree depth first, adding each .java file that has no class file or was
	 * modified after it; listFiles gives null for an unreadable folder, which is then skipped.
	 */
	private void collectStaleSources(File file) {
		File[] files=file.listFiles();
		if (files!=null)
			for (File file2 : files) {
				if (file2.isDirectory())
					collectStaleSources(file2);
				else if (file2.isFile()) {		
					if (file2.getName().endsWith(".java")) {
						// The class file is found by text substitution: with source dir /p/src and
						// classes dir /p/out, /p/src/a/B.java maps to /p/out/a/B.class, so the
						// configured source dir must match the absolute path's text.
						File classFile =new File(file2.getAbsolutePath().replace(CoreUtils.settings.getSourceDir(),CoreUtils.settings.getClassesDir()).replace(".java",".class"));						
						if (!classFile.exists() || file2.lastModified()>classFile.lastModified())
							sourceFiles.add(file2);
					}
				}
			}	
	}
}
