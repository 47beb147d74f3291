/*
 * Command-line run that parses the Java file named by the first argument and walks the tree with
 * ReportingAstVisitor feeding a SnippetImporter. It then logs the collected ClassData as JSON,
 * with its full name and the elapsed milliseconds, and reads the JSON back into ClassData.
 */
package com.belredex.parser.context;

import com.belredex.parser.helper.SnippetImporter;
import com.belredex.serializable.ClassData;
import com.belredex.shortcuts.Log;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;

/**
 * Manual test: parses a source file, collects its class data and logs it as JSON
 * together with the elapsed time.
 */
public class ClassDataExporter {
	
	public static void main(String[] args) throws IOException {
		long start = System.currentTimeMillis();
		
		// With no argument, args[0] throws ArrayIndexOutOfBoundsException.
		File file = new File(args[0]);

		// The bytes are decoded with the platform default charset.
		String content = new String(Files.readAllBytes(file.toPath()));
		JavaLexer lexer = new JavaLexer(CharStreams.fromString(content));

		JavaParser2 parser = new JavaParser2(new CommonTokenStream(lexer));
		CompilationUnitContext tree = parser.compilationUnit();

		SnippetImporter importer = new SnippetImporter(null, file, true, true);

		ReportingAstVisitor importVisitor = new ReportingAstVisitor<>();
		// Must precede visit, because the visitor uses the reporter without a null check.
		importVisitor.setReporter(importer);
		importVisitor.visit(tree);
		
		ObjectMapper mapper = new ObjectMapper();
		ClassData bean = importer.getClassData();
		String json = mapper.writeValueAsString(bean);
		
		Log.debug(json);
		Log.debug(bean.getFullName());
		// Covers reading, parsing, visiting and serializing; a start of 1000 and a current time of
		// 1240 logs 240.
		Log.debug(System.currentTimeMillis() - start);

        ClassData serial = mapper.readValue(json, ClassData.class);

	}	
}
