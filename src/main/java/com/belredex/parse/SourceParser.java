/*
 * Parses one Java source stream and feeds its package, imports and the public members of its
 * public top-level types into a ClassDataHelper. The constructor only stores the stream and sets
 * up the helper with path, timestamp and archive path. parse must run before getClassData holds
 * any type details. parse returns whether at least one public class, interface, annotation or enum
 * was found.
 */
package com.belredex.parse;

import com.belredex.serializable.ClassData;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.body.AnnotationMemberDeclaration;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.EnumConstantDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.TypeDeclaration;

import java.io.InputStream;
import java.util.List;

public class SourceParser {

	private ClassDataHelper collector;
	private InputStream input;

	public SourceParser(String path, InputStream stream, long modified, String archivePath) {
		input = stream;
		collector = new ClassDataHelper(null, path, true, false, modified, archivePath);
	}

	public boolean parse() {
		// StaticJavaParser keeps its configuration per thread, so each parse sets the level.
		StaticJavaParser.getParserConfiguration().setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17);
		// JavaParser throws an unchecked ParseProblemException on invalid source; it is not caught
		// here and reaches the caller.
		CompilationUnit cu = StaticJavaParser.parse(input);
		collector.setPackage(cu.getPackageDeclaration());
		collector.addImports(cu.getImports());
		List<TypeDeclaration<?>> types = cu.getTypes();
		// Stays false for a file whose only top-level types are non-public or are records, so the
		// caller can tell nothing was collected.
		boolean match = false;
		if (cu.getTypes() != null && !cu.getTypes().isEmpty()) {
			for (TypeDeclaration t: types) {
				if (!t.isPublic()) {
					continue;
				}
				// Records parsed under the Java 17 level fail all three checks and are skipped
				// along with their members.
				if (!t.isClassOrInterfaceDeclaration() && !t.isAnnotationDeclaration() && !t.isEnumDeclaration()) {
					continue;
				}

				// Every matching public type writes into the same collector, so members of several
				// such types end up together.
				collector.setTypeDetails(t);
				List<BodyDeclaration> members = t.getMembers();
				if (members != null) {
					for (BodyDeclaration b: members) {
						// constructors and fields only if public; methods also in interfaces and enums
						if (b instanceof ConstructorDeclaration) {
							ConstructorDeclaration c = (ConstructorDeclaration)b;
							if (c.isPublic()) {
								Integer line = 1;
								if (c.getBegin().isPresent()) {
									line = c.getBegin().get().line;
								}
								collector.addConstructor(c, line, null);
							}
						} else if (b instanceof MethodDeclaration) {
							MethodDeclaration m = (MethodDeclaration)b;
							boolean isInterfaceMethod = false;
							// Interface methods count without the public modifier because they are
							// implicitly public.
							if (t.isClassOrInterfaceDeclaration()) {
								isInterfaceMethod = t.asClassOrInterfaceDeclaration().isInterface();
							}
							// Enum methods are added whatever their visibility, including private
							// ones.
							if (m.isPublic() || isInterfaceMethod || t.isEnumDeclaration()) {
								Integer line = 1;
								if (m.getBegin().isPresent()) {
									line = m.getBegin().get().line;
								}
								collector.addMethod(m, line, null);
							}
						} else if (b instanceof FieldDeclaration) {
							FieldDeclaration f = (FieldDeclaration)b;
							if (f.isPublic()) {
								int line = 1;
								if (f.getBegin().isPresent()) {
									line = f.getBegin().get().line;
								}
								collector.addField(f, line);
							}
						} else if (b instanceof AnnotationMemberDeclaration) {
							AnnotationMemberDeclaration a = (AnnotationMemberDeclaration)b;
							collector.addAnnotationMember(a);
						} else if (b instanceof EnumConstantDeclaration) {
							EnumConstantDeclaration e = (EnumConstantDeclaration)b;
							collector.addEnumConstant(e);
						}
					}
				}
				// Set only after a type has passed both filters above.
				match = true;
			}
		}
		return match;
	}

	/**
	 * Reflects only what parse() has collected; before parse() runs it holds just the path,
	 * timestamp and archive path.
	 */
	public ClassData getClassData() {
		return collector.getClassData();
	}
}
