/*
 * Builds code-completion suggestions for the cursor position in a Java editor. computeCompletions
 * parses the file into ClassData and copies its members into the instance lists. buildCompletions
 * then reads the text left of the cursor to find the dotted chain being typed and the word before
 * it. The chain selects one source of suggestions: keywords and local members, classes,
 * constructors, members of the chain's resolved type, or packages. resolveTypeOf resolves the
 * chain one segment at a time, using this file's lists first and the shared class index after.
 */
package com.belredex.classindex;

import com.belredex.editor.EditorTextAccessor;
import com.belredex.editor.JavaEditorListener;
import com.belredex.parser.context.CompilationUnitContext;
import com.belredex.parser.context.JavaLexer;
import com.belredex.parser.context.JavaParser2;
import com.belredex.parser.context.ReportingAstVisitor;
import com.belredex.parser.helper.SnippetImporter;
import com.belredex.serializable.ClassData;
import com.belredex.serializable.CoreJavaConstructor;
import com.belredex.serializable.CoreJavaField;
import com.belredex.serializable.CoreJavaMethod;
import com.belredex.serializable.CoreJavaVar;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;
import com.belredex.shortcuts.Registry;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;

public class CodeCompleter 
{
	/**
	 * Per-file metadata that computeCompletions refills on each call; the add and resolve methods
	 * read it.
	 */
	private List<CoreJavaVar> variables = new ArrayList<CoreJavaVar>();
	private List<CoreJavaMethod> methods = new ArrayList<CoreJavaMethod>();
	private List<CoreJavaConstructor> constructors = new ArrayList<CoreJavaConstructor>();
	private List<CoreJavaField> fields = new ArrayList<CoreJavaField>();
	private List<String> importedClasses = new ArrayList<String>();
	
	private String packageName = "";
	private String className = "";
	
	private File file;
	private EditorTextAccessor document;
	/**
	 * Character offset of the cursor in the file, compared with each variable's startIndex and
	 * endIndex to decide whether that variable is offered.
	 */
	private int cursorOffset;
	private JavaEditorListener listener;
	private ClassData classData;
	
	
	public CodeCompleter(File file, EditorTextAccessor document, JavaEditorListener listener)
	{
		this.file = file;
		this.document = document;
		this.listener = listener;
	}
	
	/**
	 * MAIN METHOD TO GET ALL SUGGESTIONS
	 */
	public List<Map<String,String>> computeCompletions()
	{
		try
		{
			// Everything collected from the file is cleared, so a repeated completion lists each
			// member once.
			importedClasses.clear();
			variables.clear();
			fields.clear();
			methods.clear();
			constructors.clear();
			
			// The parse reads the file as saved on disk, while the chain is read later from the
			// editor document.
			String text = new String(Files.readAllBytes(file.toPath()));
			JavaLexer lexer = new JavaLexer(CharStreams.fromPath(file.toPath()));
			CommonTokenStream tokenStream = new CommonTokenStream(lexer);
			JavaParser2 parser = new JavaParser2(tokenStream);
			CompilationUnitContext ctx = parser.compilationUnit();
			ReportingAstVisitor visitor = new ReportingAstVisitor();
			SnippetImporter importer = new SnippetImporter(text, file, false, true);
			// Offset of the row's first character plus the column: a row starting at offset 120
			// with the cursor at column 8 gives 128.
			cursorOffset = importer.getLineStartOffset(document.getCursorRow()) + document.getCursorColumn();
			
			visitor.setReporter(importer);
		 	visitor.visit(ctx);
		 	classData = importer.getClassData();
		 	
			// Collect all metadata
			variables.addAll(classData.getVariables());
			fields.addAll(classData.getFields());
			methods.addAll(classData.getMethods());
			// The imported-class list is filled from the parsed class's imports and handed to
			// the listener.
			importedClasses.addAll(classData.getImports());
			packageName = classData.getPackageName();
			className = classData.getName();
			constructors.addAll(classData.getConstructors());	
			listener.setImportedClass(importedClasses);
			
			return buildCompletions();
		}
		catch(Exception be)
		{
			// Any failure while reading, parsing or building is logged, and the caller gets an
			// empty list.
			Log.logException(be);
			
			return new ArrayList<Map<String,String>>();
		}
	}
	
	
	/**
	 * MAIN COMPLETION CENTER
	 */
	private List<Map<String, String>> buildCompletions() 
	{
		
		
		// Characters are appended while walking backwards, so chain and precedingWord are built
		// reversed and flipped afterwards.
		String chain = "";
		String precedingWord = "";
		int parenDepth = 0;
		
		// WALKS BACK FROM THE CURSOR COLLECTING THE CHAIN, SKIPPING PARENTHESIZED ARGUMENTS
		int x;
		// Trace for "list.get(0).si" with the cursor after "si". The walk appends "is" and ".",
		// then ")" raises parenDepth to 1 and "0" is passed over. "(" lowers parenDepth to 0 and
		// adds no second dot, then "get", "." and "list" follow, which gives "list.get.si" once
		// reversed. An unmatched "(" at depth 0, as in "foo(ba", ends the chain at "ba".
		for(x = document.getCursorColumn() -1; x>=0; x--)
		{
			try 
			{
				
				String t = document.getTextRange(x,1);
				
				// Outside parentheses, any character other than a letter, digit, dot, underscore
				// or parenthesis ends the chain; inside them such characters are skipped.
				if(!t.matches("[a-zA-Z]+") && !t.matches("[0-9]+") && !t.equals(".") && !t.equals("_") && !t.equals("(") && !t.equals(")") && parenDepth ==0) 
				{
					break;		
				}
				else if(t.equals(")"))
				{
					parenDepth++;
				}
				else if(t.equals("(") || parenDepth == 0)
				{
					if(t.equals("(") && parenDepth == 0)
					{
						break;
					}
					if((t.matches("[a-zA-Z]+") || t.matches("[0-9]+") || t.equals(".") || t.equals("_")) && parenDepth == 0)
					{
						chain = chain + t;
					}
					else if(t.equals("(") && parenDepth != 0)
					{
						parenDepth--;
						if(! chain.endsWith(".") )
							chain = chain + ".";
					}
				}
				
			}
			catch(Exception be) 
			{
				Log.logException(be);
			}
		}
		
		// COLLECTS THE WORD BEFORE THE CHAIN (E.G. "new" OR "import")
		for(; x>=0; x--)
		{
			
			try 
			{
				String t = document.getTextRange(x,1);
					
				
				if(t.matches("[a-zA-Z]+") || t.matches("[0-9]+") || t.equals("_"))
				{
					precedingWord = precedingWord + t;
				}
				else if((t.equals(" ") || t.equals("\t")) && precedingWord.equals(""))
				{
				
					continue;
				}
				else
				{
					break;
				}
			}
			catch(Exception be) 
			{
				Log.logException(be);
			}
		}
		
		chain = new StringBuilder(chain).reverse().toString().trim();
		precedingWord = new StringBuilder(precedingWord).reverse().toString().trim();
		
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
			
		// split drops a trailing empty string, so "list." gives the single segment "list"; the
		// contains(".") checks below keep such a chain out of the keyword and class branches.
		String [] segments = chain.split("\\.");
		String lastSubChain = segments[segments.length - 1];
		String chainType = resolveChainType(chain);
		
		// Order of checks: a single lowercase word gives keywords and local members, and a single
		// capitalised word gives classes. A plain word after "new" gives constructors, and an
		// array type gives clone(), length and Object members. Any other resolved type gives its
		// members, and an unresolved chain falls back to packages.
		if(segments.length == 1 && ! chain.contains(".")  && Character.isLowerCase(chain.charAt(0)) && !precedingWord.equals("new") && !precedingWord.equals("import")) 
		{
			addKeywords(items,chain);
		} 	
		else if(segments.length == 1 && ! chain.contains(".") && Character.isUpperCase(chain.charAt(0)) && !precedingWord.equals("new") && !precedingWord.equals("import")) 
		{
			addClasses(items,chain);
		}
		else if(chain.matches("[a-zA-Z]+") && precedingWord.equals("new")) 
		{
			addConstructors(items);
		}
				
		else if((chain.endsWith(".") || !lastSubChain.equals("")) && "[]".equals(chainType)) 
		{	
			items.add(createItem("clone()","method","clone()","","method"));
			items.add(createItem("length","field","length","","field"));
			addMembersOf(items,"java.lang.Object");
		} 
		else if((chain.endsWith(".") || !lastSubChain.equals(""))&& chainType != null) 
		{
			addMembersOf(items,chainType);
		}
		else 
		{
			addPackages(items,chain);
		}
		
		
		// Sorted with CoreUtils.completionComparator, so the order in which items were added is
		// not kept.
		Collections.sort(items, CoreUtils.completionComparator);
		return items;
	}
	
	/**
	 * Each suggestion is a map with the keys caption, meta, type, snippet and fullClassName; only
	 * addClasses fills fullClassName.
	 */
	private Map<String,String> createItem(String caption,String meta,String snip , String fullClsName,String type) 
	{
		Map<String, String> item = new HashMap<String, String>();
		item.put("caption", caption);
		item.put("meta", meta);
		item.put("type", type);
		item.put("snippet", snip);
		item.put("fullClassName", fullClsName);
		return item;
	}
	/**
	 * RESOLVES THE FULL CHAIN TO THE CLASS
	 * TO EXTRACT ALL RELEVANT ELEMENTS BASED ON
	 * CHAINS
	 * 
	 * @param chain
	 */
	private String resolveChainType(String chain) 
	{	
		// Only the segments before the one being typed are resolved. For "list.get.si" it resolves
		// "list" and then "get", and "list.get." does the same because split drops the trailing
		// empty segment. A multi-segment chain that starts with "this" or "super" gives null. A
		// type starting with "[" becomes "[]" only in the multi-segment branch.
		String[] segments = chain.split("\\.");
		String lastSubChain = segments[segments.length - 1];
		int x = 0;
		String type = null;
		
		if(segments.length > 1 ) 
		{
			if(segments[0].equals("this")|| segments[0].equals("super")) 
				return null;
			
			if(chain.endsWith(".")) 
				x = segments.length;
			else
				x = segments.length -1;
			
			for(int i = 0;i<x;i++) 
			{
				// Each call takes the previous segment's type, so a null partway through makes the
				// next segment resolve as an unqualified name.
				type = resolveTypeOf(segments[i],type);
				 
			 }
	
						
			
			if(type != null) 
			{
				if(type.startsWith("[")) 
				{
					type = "[]";
				}
			}
			
		}
		else if(chain.endsWith(".")) 
		{
			 type = resolveTypeOf(lastSubChain,type);
		}	
		
		return type;
	}
	
	
	/**
	 * RESOLVE FULL TYPE OF THE GIVEN NAME BASED ON THE CLASSES
	 * INTERFACES AND SUPER CLASSES AS WELL
	 * 
	 * @param subChain
	 * @param previous
	 */
	private String resolveTypeOf(String subChain, String previous) 
	{
		// With no previous type, a capitalised name is tried as a class first. The name is then
		// matched against local variables, then fields, then this and super.
		String type = null;
		if(previous == null) 
		{
			if(Character.isUpperCase(subChain.charAt(0))) 
			{
				String resolved = classData.resolveClassName(subChain);
				// An input returned unchanged is a class only when the index holds it under that
				// name (the default package).
				if(!resolved.equals(subChain) || Registry.classDataCache.containsKey(subChain))
					return resolved;

			}
			for (CoreJavaVar var : variables) 
			{
				if(var.name.equals(subChain)) 
				{
					return classData.resolveClassName(var.type);
				}
			}
			
			for (CoreJavaField field : fields) 
			{
				if(field.getName().equals(subChain)) 
				{
					return classData.resolveClassName( field.getType());
				}
			}
						
			if(subChain.equals("this")) 
			{
				return packageName + "." + className;
			}
			else if(subChain.equals("super")) 
			{
				try 
				{
					return ClassLookup.superClassOf(packageName + "." + className);
				} 
				catch (Exception e) 
				{
					Log.logException(e);
				}
			}
			
		}
		else
		{
			try 
			{
				boolean found = false;
				// A previous type missing from the cache leaves typeData null; the exception that
				// follows is logged below and the type stays null.
				ClassData typeData = Registry.classDataCache.get(previous);
				// A copy, so the superclass methods added below stay out of the cached class data.
				List<CoreJavaMethod> methods = new ArrayList<CoreJavaMethod>(typeData.getMethods());
				
				// Only the direct superclass is added, and methods are searched before fields, so
				// a method and a field with the same name resolve to the method's return type.
				if(!AppConstants.KIND_INTERFACE.equals(typeData.getType()) && !previous.equals("java.lang.Object"))
					methods.addAll(ClassLookup.methodsOf(ClassLookup.superClassOf(previous)));
				for (CoreJavaMethod method : methods) 
				{
					// Each segment before the one being typed is a whole name.
					if(method.getName().equals(subChain)) 
					{
						// Member types are resolved against the owning class's imports, then once
						// more against this file's imports on return.
						type = typeData.resolveClassName(method.getReturnType());
						found = true;
						break;
					}

				}
				
				
				if(!found) 
				{
					List<CoreJavaField> fields = new ArrayList<CoreJavaField>(typeData.getFields());
					if(!ClassLookup.isInterface(previous) && !previous.equals("java.lang.Object"))
						fields.addAll(ClassLookup.fieldsOf(ClassLookup.superClassOf(previous)));
					for (CoreJavaField field : fields) 
					{
						if(field.getName().equals(subChain)) 
						{
							type = typeData.resolveClassName( field.getType());
							break;
						}

					}
					
				}
			} 
			catch (Exception e) 
			{
				Log.logException(e);

			}
			
		}
		return classData.resolveClassName(type);
	}
	
	
	/**
	 * CREATE ALL SUGGESTIONS FOR THE GIVEN CLASS AND ITS 
	 * SUPER CLASS: FIELDS AND METHODS
	 * 
	 * @param items
	 * @param className
	 */
	private void addMembersOf(List<Map<String, String>> items, String className) 
	{
		
		// Lists members of the class and of its direct superclass, skipping the superclass for
		// interfaces and java.lang.Object; method snippets are the bare name plus "()".
		for (CoreJavaField field : ClassLookup.fieldsOf(className)) 
		{
			items.add(createItem(field.getName(),"field",field.getName(),"","field"));
		}
		
		for (CoreJavaMethod method : ClassLookup.methodsOf(className)) 
		{
			items.add(createItem(method.describe(),"method",method.getName()+ "()","","method"));
		}
		
	
		
		if(!"java.lang.Object".equals(className) && ! ClassLookup.isInterface(className)) 
		{
			String superClass = ClassLookup.superClassOf(className);
			if(superClass!= null) 
			{
				for (CoreJavaField field : ClassLookup.fieldsOf(superClass)) 
				{			
					items.add(createItem(field.getName(),"field",field.getName(),"","field"));
				}
			
				for (CoreJavaMethod method : ClassLookup.methodsOf(superClass)) 
				{
					items.add(createItem(method.describe(),"method",method.getName()+ "()","","method"));
				}
			}
		}
	}
	
	
	/**
	 * PACKAGE SUGGESTION 
	 * 
	 * @param items
	 * @param prefix
	 */
	private void addPackages(List<Map<String, String>> items, String prefix) 
	{	
		List<String> res = new ArrayList<String>();
		String pkName;
		
		for (String name : ClassLookup.allClassNames()) 
		{
			// Trace for prefix "java.ut" and class "java.util.List". The case-insensitive match
			// passes, and the text up to the prefix's last dot, "java.", is removed, leaving
			// "util.List". The part before the next dot, "util", is then offered once.
			if(name.toLowerCase().startsWith(prefix.toLowerCase())) 
			{
				pkName = name.replace(name.substring(0,prefix.lastIndexOf('.')+1), "");
				
				try 
				{
					pkName = pkName.substring(0, pkName.indexOf('.'));
					if(!res.contains(pkName))
						res.add(pkName);
				}
				catch(Exception be) 
				{
					// With no dot left, indexOf gives -1 and substring throws, so the remaining
					// simple name is added here: "List" for prefix "java.util.Li". This path adds
					// the name without checking for duplicates.
					res.add(pkName);
				}
			}
		}
		
		for (String string : res) 
		{
			items.add(createItem(string, "package", string, "", "package"));
		}
	}

	/**
	 * ADD ALL THE CONSTRUCTORS
	 * 
	 * @param items
	 */
	private void addConstructors(List<Map<String, String>> items) 
	{
		
			
		// No prefix filter is applied: every constructor of every indexed class is listed, then
		// the current file's constructors.
		for (String myclass : ClassLookup.allClassNames()) 
		{
			List<CoreJavaConstructor> cnts = ClassLookup.constructorsOf(myclass);	
			for (CoreJavaConstructor cto : cnts) 
			{
				items.add(createItem(cto.describe(), "constructor", cto.getName() + "()", "", "constructor"));
			}
		}
				
		for (CoreJavaConstructor cto : constructors) 
		{
			items.add(createItem(cto.describe(), "constructor", cto.getName() + "()", "", "constructor"));
		}
		
	}

	
	/**
	 * ALL CLASSES SUGGESTIONS
	 * 
	 * @param items
	 * @param prefix
	 */
	private void addClasses(List<Map<String, String>> items, String prefix) 
	{
			
		for (String fullName : ClassLookup.allClassNames()) 
		{	
			String simpleName = CoreUtils.getSimpleName(fullName);
			// The package becomes the meta text: "java.util.List" gives caption "List" and meta
			// "java.util".
			if(simpleName.startsWith(prefix)) 
				items.add(createItem(simpleName, fullName.replace("."+simpleName, ""),  simpleName,fullName,"class"));
		}
	
		for (CoreJavaConstructor cto : constructors) 
		{
			items.add(createItem(cto.describe(), "constructor", cto.getName() + "()", "", "constructor"));
		}
				
		for (CoreJavaVar var : variables) 
		{
			if(var.name.startsWith(prefix)) 
			{
				// A variable is offered only when the cursor offset lies within its recorded
				// range, both ends included.
				if (cursorOffset >= var.startIndex && cursorOffset <= var.endIndex)
					items.add(createItem(var.name,"var",var.name,"","var" ));
			}
			
		}
		
	}
	
	
	
	/**
	 * KEYWORDS AND USER ELEMENTS WILL BE ADDED
	 * 
	 * @param items
	 * @param prefix
	 */
	private void addKeywords(List<Map<String, String>> items, String prefix) 
	{
			
		// Keywords are added without a prefix check; fields, methods and variables below are
		// filtered by the prefix.
		List<String> keyword = Arrays.asList("abstract","assert","break","case","catch","class","const","continue","default","do","else","enum","extends","final","finally","for","goto","if","implements","import","instanceof","interface","native","new","package","private","protected","public","return","static","strictfp","super","switch","synchronized","this","throw","throws","transient","try","void","volatile","while");
		
		for (String kw : keyword) 
		{
			items.add(createItem(kw,"keyword",kw,"","keyword"));
		}
		
	
		for (CoreJavaField field : fields) 
		{
			if(field.getName().startsWith(prefix)) 
			{
				items.add(createItem(field.getName(),"field",field.getName(),"","field"));	
			}
			
		}
		
		for (CoreJavaMethod method : methods) 
		{
			if(method.getName().startsWith(prefix)) 
			{
				items.add(createItem(method.describe(),"method",method.getName()+ "()","","method"));
			}
			
		}
 
		
		for (CoreJavaVar var : variables) 
		{
			if(var.name.startsWith(prefix)) 
			{
				if (cursorOffset >= var.startIndex && cursorOffset <= var.endIndex)
					items.add(createItem(var.name,"var",var.name,"","var" ));
			}
			
		}
	
		// Shortcut captions whose snippets expand to full print calls.
		items.add(createItem("sout","static","System.out.println()","","static"));
		items.add(createItem("serr","static","System.err.println()","","static"));
		
	}
	
}
