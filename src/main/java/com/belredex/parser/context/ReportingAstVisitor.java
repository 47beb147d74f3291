/*
 * Walks the whole parse tree depth first and reports selected declaration nodes to a
 * SnippetImporter, each before its children are visited, so an enclosing declaration always
 * reaches the importer before anything nested in it. Package and import nodes are passed alone.
 * Class, enum, interface and annotation type declarations, enum constants, fields and annotation
 * members go with their start line, while methods, constructors and local variables go with their
 * start line and token-text length. The reporter field is the only state and must be set before
 * visit, and the T results carry no data because every method returns visitChildren's result.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

import com.belredex.parser.helper.SnippetImporter;

/**
 * Visitor that walks the whole tree and hands selected nodes, mostly with
 * their start line and text length, to a {@link SnippetImporter}.
 */
public class ReportingAstVisitor<T> extends AbstractParseTreeVisitor<T> implements AstVisitor<T> {

    /**
     * Null until setReporter runs and used without a check, so visiting before it is set throws
     * NullPointerException at the first node that reports.
     */
    private SnippetImporter reporter;

    /**
     * May be called again to send later visits to another importer; nodes already visited stay
     * with the importer that was set when they were reached.
     */
    public void setReporter(SnippetImporter reporter) {
        this.reporter = reporter;
    }
    
    @Override
    public T visitCompilationUnit(CompilationUnitContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitPackageDeclaration(PackageDeclarationContext ctx) {
        // Only the node is passed, with no line number, unlike the declaration reports below.
        reporter.setPackage(ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitImportDeclaration(ImportDeclarationContext ctx) {
        // Called once per import node in source order, so a duplicated import is reported twice.
        reporter.addImports(ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeDeclaration(TypeDeclarationContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitModifier(ModifierContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitClassOrInterfaceModifier(ClassOrInterfaceModifierContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitVariableModifier(VariableModifierContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitClassDeclaration(ClassDeclarationContext ctx) {
        // ANTLR token lines start at 1. Nested and local classes each make their own call, with
        // the outer class first because the report precedes visitChildren.
        reporter.setClassDetails(ctx,ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeParameters(TypeParametersContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitTypeParameter(TypeParameterContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitTypeBound(TypeBoundContext ctx) { return visitChildren(ctx); }

    /**
     * Enum and interface declarations go to the same setClassDetails call as class declarations.
     */
    @Override
    public T visitEnumDeclaration(EnumDeclarationContext ctx) {
        reporter.setClassDetails(ctx,ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitEnumConstants(EnumConstantsContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitEnumConstant(EnumConstantContext ctx) {
        // Each constant is reported on its own with its line, and the walk then continues into
        // whatever the constant node contains.
        reporter.addEnumConstants(ctx, ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitEnumBodyDeclarations(EnumBodyDeclarationsContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitInterfaceDeclaration(InterfaceDeclarationContext ctx) {
        reporter.setClassDetails(ctx,ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitClassBody(ClassBodyContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitInterfaceBody(InterfaceBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitClassBodyDeclaration(ClassBodyDeclarationContext ctx) {
        // Modifiers and annotations under a member are visited but never reported; only the
        // declaration nodes pass data on.
        return visitChildren(ctx);
    }

    @Override
    public T visitMemberDeclaration(MemberDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMethodDeclaration(MethodDeclarationContext ctx) {
        // getText joins the texts of the node's tokens with no separators and leaves out tokens
        // the lexer kept off the parser's channel. If whitespace is hidden or skipped, 'void f()
        // {}' gives 'voidf(){}' and a length of 9, not the 11 source characters. getText rebuilds
        // the string from the whole subtree, so each call costs time in proportion to the method's
        // size.
        reporter.addMethods(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        // Descending after the report means declarations inside the body, such as local variables,
        // reach the importer after this method.
        return visitChildren(ctx);
    }

    @Override
    public T visitMethodBody(MethodBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeTypeOrVoid(TypeTypeOrVoidContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * Generic method declarations go to addMethods, the same call used for method declarations and
     * for interface method declarations, generic or not.
     */
    @Override
    public T visitGenericMethodDeclaration(GenericMethodDeclarationContext ctx) {
        reporter.addMethods(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    /**
     * Generic and plain constructor declarations both go to addConstructors with the start line and text
     * length.
     */
    @Override
    public T visitGenericConstructorDeclaration(GenericConstructorDeclarationContext ctx) {
        reporter.addConstructors(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitConstructorDeclaration(ConstructorDeclarationContext ctx) {
        // Constructor bodies are descended as well, so their local variable declarations are
        // reported after this constructor.
        reporter.addConstructors(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitFieldDeclaration(FieldDeclarationContext ctx) {
        // Fields pass the node and start line only, without the text length given for methods and
        // constructors.
        reporter.addFields(ctx, ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitInterfaceBodyDeclaration(InterfaceBodyDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInterfaceMemberDeclaration(InterfaceMemberDeclarationContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitConstDeclaration(ConstDeclarationContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitConstantDeclarator(ConstantDeclaratorContext ctx) { return visitChildren(ctx); }

    /**
     * Reported before its children, so any nested method declaration reaches addMethods after the
     * interface method declaration.
     */
    @Override
    public T visitInterfaceMethodDeclaration(InterfaceMethodDeclarationContext ctx) {
        reporter.addMethods(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitInterfaceMethodModifier(InterfaceMethodModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitGenericInterfaceMethodDeclaration(GenericInterfaceMethodDeclarationContext ctx) {
        reporter.addMethods(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitVariableDeclarators(VariableDeclaratorsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitVariableDeclarator(VariableDeclaratorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitVariableDeclaratorId(VariableDeclaratorIdContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitVariableInitializer(VariableInitializerContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitArrayInitializer(ArrayInitializerContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitClassOrInterfaceType(ClassOrInterfaceTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeArgument(TypeArgumentContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitQualifiedNameList(QualifiedNameListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFormalParameters(FormalParametersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFormalParameterList(FormalParameterListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFormalParameter(FormalParameterContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLastFormalParameter(LastFormalParameterContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitQualifiedName(QualifiedNameContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLiteral(LiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitIntegerLiteral(IntegerLiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFloatLiteral(FloatLiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotation(AnnotationContext ctx) {
        // Annotations are visited but not reported; only annotation type declarations and their
        // element declarations are.
        return visitChildren(ctx);
    }

    @Override
    public T visitElementValuePairs(ElementValuePairsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitElementValuePair(ElementValuePairContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitElementValue(ElementValueContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitElementValueArrayInitializer(ElementValueArrayInitializerContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * Annotation type declarations share setClassDetails with class, enum and interface declarations.
     */
    @Override
    public T visitAnnotationTypeDeclaration(AnnotationTypeDeclarationContext ctx) {
        reporter.setClassDetails(ctx,ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotationTypeBody(AnnotationTypeBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotationTypeElementDeclaration(AnnotationTypeElementDeclarationContext ctx) {
        // Annotation type element declarations are passed to addAnnotationMembers.
        reporter.addAnnotationMembers(ctx, ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotationTypeElementRest(AnnotationTypeElementRestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotationMethodOrConstantRest(AnnotationMethodOrConstantRestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotationMethodRest(AnnotationMethodRestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotationConstantRest(AnnotationConstantRestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDefaultValue(DefaultValueContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitBlock(BlockContext ctx) {
        // Blocks report nothing themselves; local variable declarations under them do, at any
        // nesting depth.
        return visitChildren(ctx);
    }

    @Override
    public T visitBlockStatement(BlockStatementContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * addVariables takes line, then length, then node.
     */
    @Override
    public T visitLocalVariableDeclaration(LocalVariableDeclarationContext ctx) {
        // The length follows the same getText rule as for methods, so it counts only the
        // declaration node's own tokens and leaves out whitespace kept off the parser's channel.
        reporter.addVariables(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitLocalTypeDeclaration(LocalTypeDeclarationContext ctx) {
        // Reports nothing itself; a type declaration node under it is what reaches
        // setClassDetails.
        return visitChildren(ctx);
    }

    @Override
    public T visitStatement(StatementContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitCatchClause(CatchClauseContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitCatchType(CatchTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFinallyBlock(FinallyBlockContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitResourceSpecification(ResourceSpecificationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitResources(ResourcesContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitResource(ResourceContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSwitchBlockStatementGroup(SwitchBlockStatementGroupContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSwitchLabel(SwitchLabelContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitForControl(ForControlContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitForInit(ForInitContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitEnhancedForControl(EnhancedForControlContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParExpression(ParExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitExpressionList(ExpressionListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMethodCall(MethodCallContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitExpression(ExpressionContext ctx) {
        // Expressions recurse through visitChildren on the Java stack, so stack use grows with
        // expression depth.
        return visitChildren(ctx);
    }

    @Override
    public T visitLambdaExpression(LambdaExpressionContext ctx) {
        // Lambda bodies are descended too, so local variable declaration nodes inside them are
        // reported just like those in methods.
        return visitChildren(ctx);
    }

    @Override
    public T visitLambdaParameters(LambdaParametersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLambdaBody(LambdaBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPrimary(PrimaryContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitClassType(ClassTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitCreator(CreatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitCreatedName(CreatedNameContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInnerCreator(InnerCreatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitArrayCreatorRest(ArrayCreatorRestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitClassCreatorRest(ClassCreatorRestContext ctx) {
        // The walk continues into the creator's contents, so method declaration nodes found there
        // reach addMethods even though this method makes no setClassDetails call for the created
        // class.
        return visitChildren(ctx);
    }

    @Override
    public T visitExplicitGenericInvocation(ExplicitGenericInvocationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeArgumentsOrDiamond(TypeArgumentsOrDiamondContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNonWildcardTypeArgumentsOrDiamond(NonWildcardTypeArgumentsOrDiamondContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNonWildcardTypeArguments(NonWildcardTypeArgumentsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeList(TypeListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeType(TypeTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPrimitiveType(PrimitiveTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeArguments(TypeArgumentsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSuperSuffix(SuperSuffixContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitExplicitGenericInvocationSuffix(ExplicitGenericInvocationSuffixContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitArguments(ArgumentsContext ctx) {
        // Like every pass-through here, this returns visitChildren's result.
        // AbstractParseTreeVisitor keeps the last child's result, and a childless node or a
        // terminal gives the default null.
        return visitChildren(ctx);
    }
}
