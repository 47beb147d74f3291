/*
 * Jumps from a symbol under the editor cursor to where it is declared. navigateToSymbol parses the
 * edited file with the ANTLR lexer and parser, collects its members through SnippetImporter, then
 * walks the editor text backwards to rebuild the dotted expression ending at the offset.
 * resolveExpressionType and resolveMemberType turn that expression into a class name using the
 * collected locals and fields and the shared Registry.classDataCache. The symbol is then looked up
 * among that class's methods, constructors and fields, or the current class's own. openLocation
 * opens the declaration from a file on disk, the static temp-file cache, the class's archive, or
 * the JDK's src.zip via SourceZipVisitor; when several overloads match, showResults lists them in
 * the text finder tree.
 */
package com.belredex.navigation;

import com.belredex.editor.EditorTextAccessor;
import com.belredex.parser.context.CompilationUnitContext;
import com.belredex.parser.context.JavaLexer;
import com.belredex.parser.context.JavaParser2;
import com.belredex.parser.context.ReportingAstVisitor;
import com.belredex.parser.helper.SnippetImporter;
import com.belredex.search.SearchResult;
import com.belredex.serializable.ClassData;
import com.belredex.serializable.CoreJavaConstructor;
import com.belredex.serializable.CoreJavaField;
import com.belredex.serializable.CoreJavaMethod;
import com.belredex.serializable.CoreJavaVar;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.control.TreeItem;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;

public class DefinitionNavigator {
    /**
     * These lists are cleared and the package and class names reassigned from the parsed file at
     * each navigateToSymbol call; resolveMemberType reads variables and fields, so both resolvers
     * depend on that step having run.
     */
    private List<CoreJavaVar> variables = new ArrayList();
    private List<CoreJavaMethod> methods = new ArrayList();
    private List<CoreJavaConstructor> constructors = new ArrayList();
    private List<CoreJavaField> fields = new ArrayList();
    private List<String> imports = new ArrayList();
    private String packageName = "";
    private String className = "";
    private File file;
    private EditorTextAccessor editor;
    private SnippetImporter symbolCollector;
    private ClassData classData;
    /**
     * Filled by the member searches in navigateToSymbol and read by showResults, which
     * SourceZipVisitor also calls on this instance after an extraction.
     */
    List<CoreJavaMethod> matchingMethods = new ArrayList();
    List<CoreJavaConstructor> matchingConstructors = new ArrayList();
    /**
     * Static, so every navigator shares it: maps a source path to the temp file it was extracted
     * to, letting a later jump into the same class reuse that file instead of extracting it again.
     */
    static Map<String, File> sourceFileCache = new HashMap<>();

    public DefinitionNavigator(File file, EditorTextAccessor editor) {
        this.file = file;
        this.editor = editor;
    }

    /**
     * Offset is a column in the editor text; null means the current cursor column. An empty or
     * null symbol does nothing.
     */
    public void navigateToSymbol(Integer offset, String symbol) {
        if (null == symbol || symbol.isEmpty())
            return;

        try {
            // Everything collected from the file is cleared, so a repeated call on the same
            // instance starts afresh.
            imports.clear();
            variables.clear();
            fields.clear();
            methods.clear();
            constructors.clear();

            // The file is read twice: as a string for SnippetImporter and as a character stream
            // for the lexer.
            String code = new String(Files.readAllBytes(file.toPath()));
            JavaLexer lexer = new JavaLexer(CharStreams.fromPath(file.toPath()));
            JavaParser2 parser = new JavaParser2(new CommonTokenStream(lexer));

            CompilationUnitContext cu = parser.compilationUnit();

            // The visitor reports what it visits to SnippetImporter, whose ClassData then holds
            // the file's members, imports, package and class name.
            ReportingAstVisitor visitor = new ReportingAstVisitor();
            symbolCollector = new SnippetImporter(code, file, false, false);
            visitor.setReporter(symbolCollector);
            visitor.visit(cu);

            classData = symbolCollector.getClassData();
            variables.addAll(classData.getVariables());
            fields.addAll(classData.getFields());
            methods.addAll(classData.getMethods());
            imports.addAll(classData.getImports());
            packageName = classData.getPackageName();
            className = classData.getName();
            constructors.addAll(classData.getConstructors());

            String word = "";
            // parenthesesCount is the depth of closing parentheses passed while walking backwards;
            // characters at a depth above zero are not collected.
            int parenthesesCount = 0, openCount = 0;

            if (null == offset)
                offset = editor.getCursorColumn();

            // walk backwards from the cursor and collect the expression in front of it,
            // skipping anything inside balanced parentheses
            for (int i = offset - 1; i >= 0; i--) {
                try {
                    String ch = editor.getTextRange(i, 1);
                    // stop at the first character that cannot belong to the expression
                    if (!ch.matches("[a-zA-Z]+") && !ch.matches("[0-9]+") && !ch.equals(".") && !ch.equals("_") && !ch.equals("(") && !ch.equals(")") && parenthesesCount == 0)
                        break;

                    // Worked example: with x = list.get(0).size before the offset, the walk
                    // collects ezis and the dot, skips (0) by raising the depth at ) and lowering
                    // it at (, then collects teg.tsil and stops at the space, giving word
                    // ezis.teg.tsil.
                    if (ch.equals(")"))
                        parenthesesCount++;
                    else if (ch.equals("(") || parenthesesCount == 0) {

                        // An unmatched ( at depth zero means the offset sits inside call
                        // arguments, so the walk stops there; for foo(bar the word is rab.
                        if (ch.equals("(") && parenthesesCount == 0)
                            break;
                        else if (ch.matches("[a-zA-Z]+") || ch.matches("[0-9]+") || ch.equals(".") || ch.equals("_")) {
                            if (parenthesesCount == 0)
                                word += ch;

                        } else if (ch.equals("(")) {

                            // A ( that closes a skipped group ends a call; a dot is added when
                            // none precedes it so the call's result counts as a chain step:
                            // list.get() becomes list.get., and resolveExpressionType then
                            // resolves get itself.
                            if (parenthesesCount != 0) {
                                parenthesesCount--;

                                if (!word.endsWith("."))
                                    word += ".";
                            }
                        }
                    }

                } catch (Exception e) {
                    // A failing character read is logged and the walk moves on to the next
                    // position instead of stopping.
                    com.belredex.shortcuts.Log.logException(e);
                }
            }

            // Characters were appended from right to left, so reversing restores the source order.
            String chain = new StringBuilder(word).reverse().toString();
            chain = chain.trim();

            // For a multi-token chain this is the type that owns the last token, such as the
            // return type of get for list.get.size; it is null when resolution fails or the chain
            // starts with this or super.
            String chainType = resolveExpressionType(chain);

            if (chain.split("\\.").length > 1 && null != chainType) {
                ClassData data = com.belredex.shortcuts.Registry.classDataCache.get(chainType);
                matchingMethods.clear();
                List<CoreJavaMethod> methods = data.getMethods();
                for (CoreJavaMethod method : methods) {
                    if (method.getName().equals(symbol)) {
                        matchingMethods.add(method);
                    }
                }

                // Only the first match is opened, but the full list stays in matchingMethods so
                // showResults can list every overload when there are several; methods are tried
                // before constructors and fields.
                if (matchingMethods.size() > 0) {
                    CoreJavaMethod coreJavaMethod = matchingMethods.get(0);
                    openLocation(data.getSourcePath(), coreJavaMethod.getLineNumber(), data.getArchivePath());
                    return;
                }

                matchingConstructors.clear();
                List<CoreJavaConstructor> constructors = data.getConstructors();
                for (CoreJavaConstructor cons : constructors) {
                    if (cons.getName().equals(symbol)) {
                        matchingConstructors.add(cons);
                    }
                }

                if (matchingConstructors.size() > 0) {
                    CoreJavaConstructor cons = matchingConstructors.get(0);
                    openLocation(data.getSourcePath(), cons.getLineNumber(), data.getArchivePath());
                    return;
                }

                // Fields are tried last; the first one with the name opens and no list is shown.
                List<CoreJavaField> fields = data.getFields();

                for (CoreJavaField field : fields) {
                    if (field.getName().equals(symbol)) {
                        openLocation(data.getSourcePath(), field.getLineNumber(), data.getArchivePath());
                        return;
                    }
                }
            }

            // Reached when the typed-chain search found nothing or did not apply; a lower-case
            // start is treated as a name in the current class, searched in the same order with
            // local variables last.
            if (Character.isLowerCase(chain.charAt(0))) {
                matchingMethods.clear();
                List<CoreJavaMethod> methods = classData.getMethods();
                for (CoreJavaMethod method : methods) {
                    if (method.getName().equals(symbol)) {
                        matchingMethods.add(method);
                    }
                }

                if (matchingMethods.size() > 0) {
                    CoreJavaMethod coreJavaMethod = matchingMethods.get(0);
                    openLocation(classData.getSourcePath(), coreJavaMethod.getLineNumber(), classData.getArchivePath());
                    return;
                }

                matchingConstructors.clear();
                List<CoreJavaConstructor> constructors = classData.getConstructors();
                for (CoreJavaConstructor cons : constructors) {
                    if (cons.getName().equals(symbol)) {
                        matchingConstructors.add(cons);
                    }
                }

                if (matchingConstructors.size() > 0) {
                    CoreJavaConstructor cons = matchingConstructors.get(0);
                    openLocation(classData.getSourcePath(), cons.getLineNumber(), classData.getArchivePath());
                    return;
                }

                List<CoreJavaField> fields = classData.getFields();

                for (CoreJavaField field : fields) {
                    if (field.getName().equals(symbol)) {
                        // Fields and variables of the current class open in the edited file itself
                        // rather than via the class source path.
                        openLocation(file.getAbsolutePath(), field.getLineNumber(), classData.getArchivePath());
                        return;
                    }
                }

                List<CoreJavaVar> varList = classData.getVariables();

                for (CoreJavaVar var : varList) {
                    if (var.getName().equals(symbol)) {
                        openLocation(file.getAbsolutePath(), var.getLineNumber(), classData.getArchivePath());
                        return;
                    }
                }
            } else if (Character.isUpperCase(chain.charAt(0))) {
                if (null != chainType) {

                    ClassData data = com.belredex.shortcuts.Registry.classDataCache.get(chainType);
                    if (null != data.getSourcePath()) {
                        openLocation(data.getSourcePath(), 0, data.getArchivePath());
                        return;
                    }
                }
            }

        } catch (Exception e) {
            com.belredex.shortcuts.Log.logException(e);
        }
    }

    /**
     * Tries, in order: the source path as an existing file, a previously extracted temp file,
     * extraction from the archive, and finally a search of the JDK's src.zip. Line numbers are
     * 1-based here and passed on 0-based.
     */
    private void openLocation(String sourcePath, Integer lineNumber, String archivePath) {
        // A null sourcePath skips straight to the src.zip search.
        if (null != sourcePath) {
            File file = new File(sourcePath);
            if (file.exists()) {
                showResults(file, false);
                // An existing file opens through openFileAtPosition; the cached and extracted
                // copies below open through openFilePreview instead.
                com.belredex.shortcuts.CoreUtils.ide.explorerTree.getFileOperations().openFileAtPosition(sourcePath, lineNumber - 1, 0L);
                return;
            } else if (sourceFileCache.containsKey(sourcePath)) {
                showResults(sourceFileCache.get(sourcePath), false);
                com.belredex.shortcuts.CoreUtils.ide.explorerTree.getFileOperations().openFilePreview(sourceFileCache.get(sourcePath).getAbsolutePath(), lineNumber - 1, 0L);
                return;
            } else if (null != archivePath) {
                try {
                    String code = com.belredex.shortcuts.FileUtils.readZipEntry(archivePath, sourcePath);
                    String ext = com.belredex.shortcuts.CoreUtils.getFileExtension(file);
                    // the part before "::::" keeps the original file name for display
                    File tempFile = Files.createTempFile(file.getName() + "::::", "." + ext).toFile();
                    com.belredex.shortcuts.FileUtils.writeFile(tempFile, code);

                    // Recorded before showing, so later jumps into the same source reuse this
                    // file.
                    sourceFileCache.put(sourcePath, tempFile);
                    showResults(tempFile, true);
                    com.belredex.shortcuts.CoreUtils.ide.explorerTree.getFileOperations().openFilePreview(tempFile.getAbsolutePath(), lineNumber - 1, 0L);
                    return;
                } catch (Exception e) {
                    com.belredex.shortcuts.Log.logException(e);
                }
            }
        }

        // Reached when none of the earlier sources returned, including when sourcePath is null.
        if (null != com.belredex.shortcuts.CoreUtils.settings.getJdkPath()) {
            try {
                // SourceZipVisitor walks the whole JDK directory for src.zip and opens the entry
                // named by sourcePath.
                Files.walkFileTree(Paths.get(com.belredex.shortcuts.CoreUtils.settings.getJdkPath()), new SourceZipVisitor(this, sourcePath, lineNumber));
            } catch (Exception e) {
                com.belredex.shortcuts.Log.logException(e);
            }
        }
    }

    /**
     * Lists matches in the text finder only when there are two or more; a single match is just
     * opened by the caller. Constructors win over methods when both lists hold several, and the
     * tree root is cleared first so older results disappear.
     */
    void showResults(File file, Boolean readOnly) {
        if (matchingConstructors.size() > 1) {
            com.belredex.shortcuts.CoreUtils.ide.getTreeTextSearch().getRoot().getChildren().clear();
            for (CoreJavaConstructor javaConstructor : matchingConstructors) {
                // All entries use the file passed in and each member's own line number.
                SearchResult searchResult = new SearchResult(file, javaConstructor.describe(), javaConstructor.getLineNumber(), false);
                searchResult.setReadOnly(readOnly);
                searchResult.setTextMatch(false);
                addResultItem(searchResult);
            }
        } else if (matchingMethods.size() > 1) {
            com.belredex.shortcuts.CoreUtils.ide.getTreeTextSearch().getRoot().getChildren().clear();
            for (CoreJavaMethod javaMethod : matchingMethods) {
                SearchResult searchResult = new SearchResult(file, javaMethod.describe(), javaMethod.getLineNumber(), false);
                searchResult.setReadOnly(readOnly);
                searchResult.setTextMatch(false);
                addResultItem(searchResult);
            }
        }
    }

    /**
     * Groups results under one node per file: an existing top-level node for the same file is
     * reused, otherwise a new one is added to the root.
     */
    private void addResultItem(SearchResult searchResult) {
        SearchResult fileLevel = null;
        for (TreeItem item : com.belredex.shortcuts.CoreUtils.ide.getTreeTextSearch().getRoot().getChildren()) {
            SearchResult currentBranch = (SearchResult) item;

            // When several nodes share the file, the last one found is used.
            if (currentBranch.getFile().equals(searchResult.getFile())) {
                fileLevel = currentBranch;
            }
        }

        if (null == fileLevel) {
            fileLevel = new SearchResult(searchResult.getFile(), null, null, true);
            com.belredex.shortcuts.CoreUtils.ide.getTreeTextSearch().getRoot().getChildren().add(fileLevel);
        }

            fileLevel.getChildren().add(searchResult);
            // Children are re-sorted with CoreUtils.nameComparator after each insertion, so their
            // order does not depend on the order of the match lists.
            fileLevel.getChildren().sort(com.belredex.shortcuts.CoreUtils.nameComparator);
            fileLevel.setExpanded(true);
            com.belredex.shortcuts.CoreUtils.ide.selectTabByName("Text finder");
            // Temp files carry :::: after the source name, so the node shows only that part: a
            // file named String.java:::: followed by generated characters and .java is labelled
            // String.java.
            fileLevel.setValue(searchResult.getFile().getName().split("::::")[0]);

    }

    // Look for name of class given current class
    private String resolveExpressionType(String chain) {
        // split by dot "." to get the chain tokens
        String[] tokens = chain.split("\\.");
        String lastMember = tokens[tokens.length - 1];
        String type = null;

        if (tokens.length > 1) {
            type = null;
            // check for reserved keywords :this and super
            if (tokens[0].equals("this") || tokens[0].equals("super")) {
                return null;
            }

            // All tokens are resolved except the last, which names the symbol itself; a trailing
            // dot makes every token count, and since split drops the trailing empty string, both
            // list.get.size and list.get. resolve list and then get.
            int upToIndex = tokens.length;
            if (!chain.endsWith(".")) {
                upToIndex--;
            }

            for (int i = 0; i < upToIndex; i++) {
                // Each step uses the previous step's type as owner, starting from null for the
                // first token.
                type = resolveMemberType(tokens[i], type);
            }

            if (null == type) {
                return null;
            }

            // Array types, which start with [, are all reduced to the single name [].
            if (type.indexOf("[") == 0) {
                return "[]";
            }

            return type;

        } else {
            if (chain.endsWith(".")) {
                return resolveMemberType(lastMember, null);
            }

            return resolveMemberType(lastMember, null);
        }
    }

    /**
     * With a null ownerType, name is resolved as a class name, local variable, field, "this" or
     * "super", in that order; otherwise it is looked up as a member of ownerType.
     */
    private String resolveMemberType(String name, String ownerType) {
        String type = null;

        //package or class is null
        if (null == ownerType) {
            if (Character.isUpperCase(name.charAt(0))) {
                String resolvedClassName = classData.resolveClassName(name);
                // A name returned unchanged is a class only when the index holds it under that name
                // (the default package); otherwise the other lookups are tried.
                if (!resolvedClassName.equals(name) || com.belredex.shortcuts.Registry.classDataCache.containsKey(name))
                    return resolvedClassName;
            }

            // check against all local variables
            for (CoreJavaVar var : variables) {
                // Local variables are checked before fields, so a local shadows a field of the
                // same name; the declared type is expanded by classData.resolveClassName.
                if (var.name.equals(name)) {
                    return classData.resolveClassName(var.type);
                }
            }

            for (CoreJavaField field : fields) {
                if (field.getName().equals(name)) {
                    return classData.resolveClassName(field.getType());
                }
            }

            if (name.equals("this"))
                return packageName + "." + className;

            if (name.equals("super")) {
                try {
                    // A failed superclass lookup is logged and the method returns null.
                    return com.belredex.classindex.ClassLookup.superClassOf(packageName + "." + className);
                } catch (Exception e) {
                    com.belredex.shortcuts.Log.logException(e);
                }
            }

            //check against qualified names
        } else {
            try {
                // If reached here, means it is in middle of resolving the chain
                boolean matched = false;
                ClassData data = com.belredex.shortcuts.Registry.classDataCache.get(ownerType);
                if (null != data) {
                    // Copies, so the superclass members added below stay out of the cached class
                    // data.
                    List<CoreJavaMethod> allMethods = new ArrayList<>(data.getMethods());
                    // Methods ClassLookup.methodsOf reports for the superclass are added unless
                    // the owner is an interface or java.lang.Object itself.
                    if (!com.belredex.shortcuts.AppConstants.KIND_INTERFACE.equals(data.getType()) && !ownerType.equals("java.lang.Object")) {
                        allMethods.addAll(com.belredex.classindex.ClassLookup.methodsOf(data.getSuperClass()));
                    }

                    for (CoreJavaMethod method : allMethods) {
                        // Every token resolved here is a whole name.
                        if (method.getName().equals(name)) {
                            // The first method with the name wins, so among overloads only the
                            // first listed one's return type is used.
                            type = data.resolveClassName(method.getReturnType());
                            matched = true;
                            break;
                        }
                    }

                    // Fields are searched only when no method has the name.
                    if (!matched) {
                        List<CoreJavaField> allFields = new ArrayList<>(data.getFields());
                        // Here the interface test goes through ClassLookup and the superclass is
                        // looked up by the owner's name.
                        if (!com.belredex.classindex.ClassLookup.isInterface(ownerType) && !ownerType.equals("java.lang.Object")) {
                            allFields.addAll(com.belredex.classindex.ClassLookup.fieldsOf(com.belredex.classindex.ClassLookup.superClassOf(ownerType)));
                        }

                        for (CoreJavaField field : allFields) {
                            if (field.getName().equals(name)) {
                                type = data.resolveClassName(field.getType());
                                break;
                            }
                        }
                    }

                }
            } catch (Exception e) {
                com.belredex.shortcuts.Log.logException(e);

            }
        }
        // null means the name could not be resolved.
        return type;
    }
}
