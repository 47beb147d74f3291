/*
 * Collects the declarations of one Java source into a single ClassData object, fed JavaParser
 * nodes one member at a time by the caller. The constructor copies the whole source into an
 * off-screen JTextArea. addVar later uses it to turn a line and column into character offsets and
 * to find where a variable's scope ends by counting braces. skipVars turns off variable records
 * and skipFileInfo turns off source path data. setTypeDetails takes effect only on its first call,
 * and getClassData returns null until a type name has been set.
 */
package com.belredex.parse;

import com.belredex.serializable.ClassData;
import com.belredex.serializable.CoreJavaConstructor;
import com.belredex.serializable.CoreJavaField;
import com.belredex.serializable.CoreJavaMethod;
import com.belredex.serializable.CoreJavaVar;
import com.belredex.shortcuts.AppConstants;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.PackageDeclaration;
import com.github.javaparser.ast.body.AnnotationMemberDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.type.ClassOrInterfaceType;

import java.util.List;
import java.util.Optional;

import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

import lombok.AccessLevel;
import lombok.Data;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor(access=AccessLevel.PRIVATE) 
@Data
public class ClassDataHelper {
	/**
	 * "java.lang" is added first so its types count as imported without an import statement. The
	 * offsets later passed to addVar and getLineStartOffset must refer to this same text.
	 * jarFilePath may be null, as SnippetImporter passes it.
	 */
	public ClassDataHelper(String sourceText,String filePath, boolean skipVars,boolean skipFileInfo, long lastModified,String jarFilePath) {
		classData.addImport("java.lang");
		textArea.setText(sourceText);
		this.filePath=filePath;
		this.lastModified=lastModified;
		this.skipVars=skipVars;
		this.skipFileInfo=skipFileInfo;
		this.jarFilePath=jarFilePath;
	}
	/**
	 * Records each declarator as a variable at the same position, so "int a, b;" gives two
	 * variables sharing one line and column. Does nothing when skipVars is set.
	 */
	public void addFieldVars(int line,int column,FieldDeclaration fdecl) {
		if(!skipVars){
			for(VariableDeclarator vdecl:fdecl.getVariables()){
				addVar(line, column, vdecl.getNameAsString(), vdecl.getTypeAsString());
			}
		}
	}	
	/**
	 * Builds one CoreJavaField per declarator, all sharing the declaration's modifiers and line
	 * number. Unlike addFieldVars, this runs whatever skipVars is.
	 */
	public void addField(FieldDeclaration fdecl,Integer lineNumber){
		for(VariableDeclarator vdecl:fdecl.getVariables()){
			CoreJavaField field=new CoreJavaField();
			field.setLineNumber(lineNumber);
			// Package-private is the default ACCESS_PACKAGE; explicit modifiers map public to ACCESS_PUBLIC,
			// protected to ACCESS_PROTECTED and private to ACCESS_PRIVATE.
			Integer accessLevel=AppConstants.ACCESS_PACKAGE;
			if(fdecl.isPublic())
				accessLevel=AppConstants.ACCESS_PUBLIC;
			else if(fdecl.isPrivate())
				accessLevel=AppConstants.ACCESS_PRIVATE;
			else if(fdecl.isProtected())
				accessLevel=AppConstants.ACCESS_PROTECTED;
			field.setModifiers(accessLevel);
			field.setFinal(fdecl.isFinal());
			field.setName(vdecl.getNameAsString());
			field.setType(vdecl.getTypeAsString());
			field.setStatic(fdecl.isStatic());			
			classData.addField(field);
		}
	}
	public void addAnnotationMember(AnnotationMemberDeclaration adecl) {
		classData.putAnnotationMember(adecl.getNameAsString(), adecl.getTypeAsString());
	}
	public void addEnumEntries(NodeList<EnumConstantDeclaration> entries) {
		for(EnumConstantDeclaration ecd:entries){
			classData.addEnumConstant(ecd.getNameAsString());
		}
	}
	public void addEnumConstant(EnumConstantDeclaration ecd) {
		classData.addEnumConstant(ecd.getNameAsString());
	}
	/**
	 * Unless skipVars is set, each parameter is also recorded through addVar at the method's line
	 * and column. Its scope is then measured from the method's declaring line.
	 */
	public void addMethod(MethodDeclaration mdecl,Integer lineNumber,Integer column){

		CoreJavaMethod method=new CoreJavaMethod();
		method.setName(mdecl.getNameAsString());
		method.setReturnType(mdecl.getTypeAsString());	
		method.setStatic(mdecl.isStatic());
		method.setFinal(mdecl.isFinal());
		method.setLineNumber(lineNumber);
		Integer accessLevel=AppConstants.ACCESS_PACKAGE;
		if(mdecl.isPublic())
			accessLevel=AppConstants.ACCESS_PUBLIC;
		else if(mdecl.isPrivate())
			accessLevel=AppConstants.ACCESS_PRIVATE;
		else if(mdecl.isProtected())
			accessLevel=AppConstants.ACCESS_PROTECTED;
		method.setModifiers(accessLevel);
		if(mdecl.getParameters()!=null)
		for(Parameter param:mdecl.getParameters()) {
			method.addParameter(param.getNameAsString(), param.getTypeAsString());
			if(!skipVars)
				addVar(lineNumber,column,param.getNameAsString(), param.getTypeAsString());
		}			
		classData.addMethod(method);
	}
	/**
	 * Like addMethod but with no return type or access level. Parameters become variables scoped
	 * from the constructor's declaring line.
	 */
	public void addConstructor(ConstructorDeclaration constDec,Integer lineNumber,Integer column) {
		CoreJavaConstructor cons=new CoreJavaConstructor();
		cons.setName(constDec.getNameAsString());
		cons.setLineNumber(lineNumber);
		if(constDec.getParameters()!=null)
			for(Parameter param:constDec.getParameters()) {
				cons.addParameter(param.getNameAsString(), param.getTypeAsString());
				if(!skipVars)
					addVar(lineNumber,column.intValue(),param.getNameAsString(), param.getTypeAsString());
			}
		classData.addConstructor(cons);
	}	
	/**
	 * A null list is ignored. Only the name is passed on, so the static and wildcard flags of an
	 * import are not recorded.
	 */
	public void addImports(List<ImportDeclaration> imports) {
		if(imports!=null)
		for(ImportDeclaration iDec:imports) {
			classData.addImport(iDec.getNameAsString());
		}
	}
	/**
	 * An absent declaration leaves the package name unchanged, which is the case for a file in the
	 * default package.
	 */
	public void setPackage(Optional<PackageDeclaration> packageDeclaration) {
		if(packageDeclaration.isPresent())
			classData.setPackageName(packageDeclaration.get().getNameAsString());
	}
	/**
	 * Only the first type passed is recorded, because typeDetailsSet blocks later calls. For a
	 * plain class setType is never called, so the type stays whatever ClassData holds. An
	 * interface that extends several types keeps only the first as its superclass. Any declaration
	 * that is not class-or-interface, annotation or enum falls to KIND_CLASS.
	 */
	public void setTypeDetails(TypeDeclaration type) {
		if(!typeDetailsSet) {
			if(type.isClassOrInterfaceDeclaration()) {
				ClassOrInterfaceDeclaration classDec=type.asClassOrInterfaceDeclaration();
				if(classDec.isInterface())
					classData.setType(com.belredex.shortcuts.AppConstants.KIND_INTERFACE);
				NodeList<ClassOrInterfaceType> superClasses=classDec.getExtendedTypes();
				if(superClasses!=null && !superClasses.isEmpty()) {
					classData.setSuperClass(superClasses.get(0).getNameAsString());
				}
			}else
				if(type.isAnnotationDeclaration())					
					classData.setType(com.belredex.shortcuts.AppConstants.KIND_ANNOTATION);
				else if(type.isEnumDeclaration())					
					classData.setType(com.belredex.shortcuts.AppConstants.KIND_ENUM);
					else classData.setType(com.belredex.shortcuts.AppConstants.KIND_CLASS);
			classData.setName(type.getNameAsString());
			typeDetailsSet=true;
		}
	}
	/**
	 * Owned and mutated by every add method, and handed out as-is by getClassData.
	 */
	private ClassData classData=new ClassData();	
	/**
	 * Never shown on screen; it serves only as an index from line numbers to character offsets in
	 * the source.
	 */
	private JTextArea textArea=new JTextArea();	
	private String filePath;
	private String jarFilePath;
	private long lastModified;
	private boolean skipVars;
	private boolean skipFileInfo;
	/**
	 * Set by the first setTypeDetails call so that nested or later types cannot overwrite the
	 * outer type's name and kind.
	 */
	private boolean typeDetailsSet=false;
	// Records a variable whose scope runs from its declaration to the brace closing the block opened on that line.
	private void addVar(int line,int column,String name,String type) {
		// These stay 0 if a text lookup throws, and the variable is still added with that empty
		// range.
		int start=0,end=0;
		try {
			// line is 1-based here while the text area counts from 0. Leading spaces and tabs are
			// then skipped so column counts from the first non-blank character. Example: line
			// start 100, four spaces, column 4 gives i=104 and start=108.
			int i=textArea.getLineStartOffset(line-1);		
			while(i<textArea.getText().length() && (textArea.getText(i, 1).equals(" ") || textArea.getText(i, 1).equals("\t")))
				++i;
			start=i+column;		
			// nest starts at 1, so the first unmatched closing brace ends the scope. A line that
			// opens with letters and blanks followed by "(", such as "for (", sets nest to 0, so the
			// scope instead ends at the brace closing the block opened after that call.
			int nest=1;
			for(int ii=i;ii<textArea.getText().length();++ii){
				if(textArea.getText(ii, 1).equals("(")){
					nest=0;break;
					}
				else{ if (textArea.getText(ii, 1).matches("[a-zA-Z \t]+"))
						continue;
					break;
					}
			}
			// The scan runs from the declaring line to the end of the text. Example with nest=1
			// inside a method: a later "{" raises it to 2, its "}" lowers it to 1, and the
			// method's closing "}" reaches 0, so end points just past that brace. If no brace
			// reaches 0, end stays 0.
			for(int ii=i;ii<textArea.getText().length();++ii){
				if(textArea.getText(ii, 1).equals("{"))
					++nest;
				else if(textArea.getText(ii, 1).equals("}")){
					// With nest at 0, a "}" seen before any "{" is ignored rather than driving
					// nest negative.
					if(nest>0)
						if(--nest==0){
							end=ii+1;break;
							}
				}
			}
		}catch(Exception e){com.belredex.shortcuts.Log.logException(e);}
		CoreJavaVar var=new CoreJavaVar(name, type, start, end, line);
		classData.addVariable(var);
	}

	/**
	 * Passes a 0-based line straight to the text area, unlike addVar, which subtracts one first.
	 */
	public int getLineStartOffset(int line) throws BadLocationException {
		return textArea.getLineStartOffset(line);
	}	
	/**
	 * File information is attached only when a path is known and skipFileInfo is false, and
	 * repeated calls set the same values again. It logs and returns null when no type name was
	 * ever set, for example when setTypeDetails was never called.
	 */
	public ClassData getClassData() {
		if(classData.getName()!=null){
			if(filePath!=null && !skipFileInfo) {
				classData.setSourcePath(filePath);
				classData.setLastModified(lastModified);
				classData.setArchivePath(jarFilePath);
			}
			return classData;
		}
		com.belredex.shortcuts.Log.error("AntlrHelper.getClassData>>"+(filePath!=null ? filePath : ""));
		return null;
	}
}
