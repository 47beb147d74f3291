/*
 * Turns fragments of an ANTLR parse tree into ClassData entries. Each fragment's tokens are
 * flattened back into text, wrapped in a minimal type or compilation unit so JavaParser can parse
 * it alone, and the wanted kind of node is handed to a ClassDataHelper. Each public add or set
 * method follows that same path: appendTokens, wrap, parse, filter members. A fragment that fails
 * to parse is logged and dropped, and the other fragments are unaffected. getClassData returns the
 * helper's accumulated result.
 */
package com.belredex.parser.helper;

import com.belredex.parse.ClassDataHelper;
import com.belredex.serializable.ClassData;
import com.belredex.shortcuts.Log;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.AnnotationMemberDeclaration;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.text.BadLocationException;

import org.antlr.v4.runtime.tree.ParseTree;

public class SnippetImporter {
	private boolean skipVars;
	private static Map<String,String> typeNameCache=new HashMap<String,String>();
	public SnippetImporter(String source, File file,boolean skipVars,boolean skipFileInfo) {
		// StaticJavaParser keeps its configuration per thread, so each importer sets the level.
		StaticJavaParser.getParserConfiguration().setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17);
		
		// The source is loaded into the helper's text area, and later offsets for variable scopes
		// are computed against it.
		this.dataBuilder=new ClassDataHelper(source
				,file.getAbsolutePath(), skipVars,
				skipFileInfo, file.lastModified(), null);
		this.skipVars=skipVars;
	}
	/**
	 * Wraps a local declaration as a field of a dummy class. For example, tokens "int x = 5"
	 * become "public class abc{int x = 5 ;}". The caller's line and column, not positions in the
	 * wrapper, are passed on, so scopes are measured in the real source.
	 */
	public void addVariables(int line,int column,ParseTree ruleContext) {
		StringBuilder sb=new StringBuilder("public class abc{");
		if(!skipVars){
		try {
			appendTokens(ruleContext, sb);
			sb.append(";}");			
			CompilationUnit cu=StaticJavaParser.parse(sb.toString());
			for(TypeDeclaration type:cu.getTypes()) {
				for(BodyDeclaration bdecl:(NodeList<BodyDeclaration>)type.getMembers()) {
					if(bdecl instanceof FieldDeclaration) {
						FieldDeclaration fdecl=(FieldDeclaration)bdecl;						
						dataBuilder.addFieldVars(line, column, fdecl);
					}
				}
			}
		}catch(Exception e) {Log.error("AntlrHelper.addVar >>"+sb.toString()+">>"+e.getMessage());}
		}
	}
	/**
	 * Fields are recorded through addField whatever skipVars is. The "< <" replacement rejoins a
	 * shift written as two "<" tokens, which the token spacing leaves apart, so an initializer
	 * using it still parses.
	 */
	public void addFields(ParseTree ruleContext,Integer lineNumber){
		StringBuilder sb=new StringBuilder("public class abc{");

		try {
			appendTokens(ruleContext,sb);
			sb.append(";}");
			CompilationUnit cu=StaticJavaParser.parse(sb.toString().trim().replace("< <", "<<"));
			for(TypeDeclaration type:cu.getTypes()) {
				List<BodyDeclaration<?>> members=type.getMembers();
				if(members!=null){
					if(type.isPublic())
						for(BodyDeclaration bdecl:members) {
							if(bdecl instanceof FieldDeclaration) {
								FieldDeclaration fdecl=(FieldDeclaration)bdecl;
								dataBuilder.addField(fdecl, lineNumber);
							}
						}
				}
			}
		}catch(Exception e) {Log.error("AntlrHelper.addField>>"+sb.toString()+">>"+e.getMessage());}
	}
	public void addAnnotationMembers(ParseTree ruleContext,Integer lineNumber){
		StringBuilder sb=new StringBuilder("public @interface abc{");
		try {			
			appendTokens(ruleContext,sb);
			sb.append(";}");
			CompilationUnit cu=StaticJavaParser.parse(sb.toString().trim());
			for(TypeDeclaration type:cu.getTypes()) {
				List<BodyDeclaration<?>> members=type.getMembers();
				if(members!=null){
					if(type.isPublic())
						for(BodyDeclaration bdecl:members) {
							if(bdecl instanceof AnnotationMemberDeclaration) {
								AnnotationMemberDeclaration adecl=(AnnotationMemberDeclaration)bdecl;								
								dataBuilder.addAnnotationMember(adecl);
							}
						}
				}
			}
		}catch(Exception e) {Log.error("AntlrHelper.addField>>"+sb.toString()+">>"+e.getMessage());}
	}
	/**
	 * The tokens are the constant list, so "A , B" becomes "public enum abc{A , B ;}", and every
	 * entry is added in order.
	 */
	public void addEnumConstants(ParseTree ruleContext,Integer lineNumber){
		StringBuilder sb=new StringBuilder("public enum abc{");
		try {			
			appendTokens(ruleContext,sb);
			sb.append(";}");
			CompilationUnit cu=StaticJavaParser.parse(sb.toString().trim());
			for(TypeDeclaration type:cu.getTypes()) {
				NodeList<EnumConstantDeclaration> entries=type.asEnumDeclaration().getEntries();
				dataBuilder.addEnumEntries(entries);
			}
		}catch(Exception e) {Log.error("AntlrHelper.addField>>"+sb.toString()+">>"+e.getMessage());}
	}
	/**
	 * Only a leading "default" is stripped, as the snippet is trimmed first and then checked with
	 * startsWith.
	 */
	public void addMethods(int line,int column,ParseTree ruleContext){

		StringBuilder sb=new StringBuilder();
		String snippet=null;

		try {
			appendTokens(ruleContext,sb);
			snippet=sb.toString().trim();
			// The leading default modifier is removed so the method parses as a class member;
			// a default label or a name in the body stays as it is.
			if(snippet.startsWith("default"))
				snippet=snippet.substring("default".length()).trim();
			// With skipVars set, the body is reduced to "{}" so its statements need not parse. For
			// example, "void f ( ) { return ; }" has bodyStart 11 and becomes "void f ( ) {}". A
			// bodiless "void f ( ) ;" gives -1 and is kept whole.
			if(skipVars && bodyStart(snippet)>=0)
				snippet=snippet.substring(0,bodyStart(snippet)+1)+"}";
			snippet="public class abc{"+snippet+"}";
			// A qualified name spaced out by appendTokens, such as "java . util . List", becomes
			// "java.util.List".
			snippet=snippet.replaceAll(" \\. ",".");					
			CompilationUnit dec=StaticJavaParser.parse(snippet);
			for(TypeDeclaration type:dec.getTypes()) {
				List<BodyDeclaration> members=type.getMembers();
				if(members!=null)
					if(type.isPublic())
						for(BodyDeclaration decl:members) {
							if(decl instanceof MethodDeclaration) {
								MethodDeclaration mdecl=(MethodDeclaration) decl;
								dataBuilder.addMethod(mdecl, line, column);
							}
						}
			}

		}catch(Exception e) {Log.error("AntlrHelper.addMethod>>"+snippet+">>"+e.getMessage());}

	}
	/**
	 * Same path as addMethods, but the snippet is neither trimmed nor checked for a leading
	 * "default".
	 */
	public void addConstructors(int line,int column,ParseTree ruleContext) {		
			StringBuilder sb=new StringBuilder();
			String snippet=null;
			try {
				appendTokens(ruleContext,sb);
				snippet=sb.toString();
				if(skipVars && bodyStart(snippet)>=0)
					snippet=snippet.substring(0,bodyStart(snippet)+1)+"}";
				snippet="public class abc{"+snippet+"}";
				snippet=snippet.replaceAll(" \\. ",".");
				CompilationUnit dec=StaticJavaParser.parse(snippet);
				for(TypeDeclaration type:dec.getTypes()) {
					List<BodyDeclaration> members=type.getMembers();
					if(members!=null){
						if(type.isPublic())
							for(BodyDeclaration bodyDec:members) {
								if(bodyDec instanceof ConstructorDeclaration) {
									ConstructorDeclaration constDec=(ConstructorDeclaration)bodyDec;
									dataBuilder.addConstructor(constDec, line, column);
								}
							}
					}
				}
			}catch(Exception e) {Log.error("AntlrHelper.addConstructor>>"+snippet+">>"+e.getMessage());}
		
	}
	/**
	 * The tokens form one import declaration, and the dummy class completes a compilation unit
	 * around it.
	 */
	public void addImports(ParseTree ruleContext){
				StringBuilder sb=new StringBuilder();
			try {
				appendTokens(ruleContext,sb);
				sb.append(";public class abc{}");
				CompilationUnit cu=StaticJavaParser.parse(sb.toString());
				NodeList<ImportDeclaration> imports=cu.getImports();
				if(imports!=null) {
					dataBuilder.addImports(imports);
				}
			}catch(Exception e) {Log.error("AntlrHelper.addImport>>"+sb.toString()+">>"+e.getMessage());}
	}
		
	public void setPackage(ParseTree ruleContext) {
		
			StringBuilder sb=new StringBuilder();
			try {
				appendTokens(ruleContext,sb);
				sb.append(";public class abc{}");
				CompilationUnit cu=StaticJavaParser.parse(sb.toString());
				dataBuilder.setPackage(cu.getPackageDeclaration());
			}catch(Exception e) {Log.error("AntlrHelper.setPackage>>"+sb.toString()+">>"+e.getMessage());}
		
	}
	
	/**
	 * Everything after the first "{" is replaced by "}", so "public class A extends B {" followed
	 * by members parses as "public class A extends B {}". Unlike bodyStart, this takes the first
	 * brace even inside an annotation argument. With no "{" at all, indexOf gives -1 and the
	 * snippet becomes "}", which fails to parse and is logged.
	 */
	public void setClassDetails(ParseTree ruleContext,Integer lineNumber){
		StringBuilder sb=new StringBuilder();
		String snippet=null;
		try {
			appendTokens(ruleContext,sb);
			snippet=sb.toString();
			snippet=snippet.substring(0,snippet.indexOf("{")+1)+"}";
			CompilationUnit cu=StaticJavaParser.parse(snippet);
			for(TypeDeclaration type:cu.getTypes()) {
				dataBuilder.setTypeDetails(type);
			}			
		}catch(Exception e) {Log.error("AntlrHelper.setClassDetails>>"+snippet+">>"+e.getMessage());}
	}
	
	// Index of the body's "{": the first one outside parentheses, so the braces of an annotation
	// value such as @A({1}) are passed over; -1 when there is no body.
	private static int bodyStart(String text) {
		int depth=0;
		for(int i=0;i<text.length();i++) {
			if(text.charAt(i)=='(')
				depth++;
			else if(text.charAt(i)==')')
				depth--;
			else if(text.charAt(i)=='{' && depth==0)
				return i;
		}
		return -1;
	}
	
	// Appends the text of every leaf token below the given node, separated by spaces.
	private void appendTokens(ParseTree parent, StringBuilder builder) {
		  
        for (int i = 0; i < parent.getChildCount(); i++)
        {
	            // A node with no children is treated as a token, and its text is followed by one
	            // space. Results therefore read like "int x = 5 " with a trailing blank, which the
	            // callers trim or tolerate.
	            if (!(parent.getChild(i).getChildCount() == 0))
	            	appendTokens(parent.getChild(i), builder);
	            else
	                builder.append(parent.getChild(i).getText()).append(" ");
        }
	}
	
	private ClassDataHelper dataBuilder;
	private SnippetImporter(){}	
	/**
	 * Forwards a 0-based line number to the helper's text area.
	 */
	public int getLineStartOffset(int i)throws BadLocationException{
		return dataBuilder.getLineStartOffset(i);
	}
	/**
	 * Null until setClassDetails has successfully given the helper a type name.
	 */
	public ClassData getClassData() {
		return dataBuilder.getClassData();
	}

}
