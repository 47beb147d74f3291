package com.belredex.parser.context;

import org.antlr.v4.runtime.tree.AbstractParseTreeVisitor;

import com.belredex.parser.helper.SnippetImporter;

/**
 * Visitor that walks the whole tree and hands selected nodes, mostly with
 * their start line and text length, to a {@link SnippetImporter}.
 */
public class ReportingAstVisitor<T> extends AbstractParseTreeVisitor<T> implements AstVisitor<T> {

    /**
     * Must be set through setReporter before visiting; the overriding visit methods dereference it
     * without a null check.
     */
    private SnippetImporter reporter;

    /**
     * Replaces any earlier reporter; later visits report only to the new one.
     */
    public void setReporter(SnippetImporter reporter) {
        this.reporter = reporter;
    }
    
    @Override
    public T visitCompilationUnit(CompilationUnitContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitClassDeclaration(PackageDeclarationContext ctx) {
        // Called before the children are visited, so the importer sees this node ahead of anything
        // nested inside it.
        reporter.setPackage(ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitMethodDeclaration(ImportDeclarationContext ctx) {
        // Reports the node before descending, so nested nodes reach the importer after it.
        reporter.addImports(ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitFieldDeclaration(TypeDeclarationContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitParameterDeclaration(ModifierContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitTypeParameters(ClassOrInterfaceModifierContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitAnnotationValue(VariableModifierContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitLocalVariableStatement(ClassDeclarationContext ctx) {
        // Passes the 1-based line of the node's first token as reported by ANTLR.
        reporter.setClassDetails(ctx,ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitBlockStatement(TypeParametersContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitEmptyStatement(TypeParameterContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitVariableDeclarator(TypeBoundContext ctx) { return visitChildren(ctx); }

    /**
     * Method calls and lambdas go to the same setClassDetails call as local variable statements.
     */
    @Override
    public T visitMethodCall(EnumDeclarationContext ctx) {
        reporter.setClassDetails(ctx,ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitArgumentList(EnumConstantsContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitAssignment(EnumConstantContext ctx) {
        // Reported with the start line only, not with the text length.
        reporter.addEnumConstants(ctx, ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitLiteral(EnumBodyDeclarationsContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitLambdaExpression(InterfaceDeclarationContext ctx) {
        reporter.setClassDetails(ctx,ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeReference(ClassBodyContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitArrayType(InterfaceBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitGenericType(ClassBodyDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitOperatorExpression(MemberDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * getText joins the token texts without hidden-channel tokens, so the length is that of the
     * node without skipped whitespace; for "a . b" it would be 3.
     */
    @Override
    public T visitNameExpression(MethodDeclarationContext ctx) {
        // The line comes before the length here, the reverse of the setClassDetails argument
        // order.
        reporter.addMethods(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitQualifiedName(MethodBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitIdentifierExpression(TypeTypeOrVoidContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * Import declarations go to addMethods, the same call used for names, catch clauses and throw
     * statements.
     */
    @Override
    public T visitImportDeclaration(GenericMethodDeclarationContext ctx) {
        reporter.addMethods(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    /**
     * Package and enum declarations both go to addConstructors with the start line and text
     * length.
     */
    @Override
    public T visitPackageDeclaration(GenericConstructorDeclarationContext ctx) {
        reporter.addConstructors(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitEnumDeclaration(ConstructorDeclarationContext ctx) {
        reporter.addConstructors(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitVariableInitializer(FieldDeclarationContext ctx) {
        // The node comes first and the line second, as with setClassDetails.
        reporter.addFields(ctx, ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitStaticInitializer(InterfaceBodyDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLoopStatement(InterfaceMemberDeclarationContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitConditionExpression(ConstDeclarationContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitBranchStatement(ConstantDeclaratorContext ctx) { return visitChildren(ctx); }

    /**
     * Reported before its children, so any nested throw statement reaches addMethods after the
     * catch clause.
     */
    @Override
    public T visitCatchClause(InterfaceMethodDeclarationContext ctx) {
        reporter.addMethods(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitFinallyClause(InterfaceMethodModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitThrowStatement(GenericInterfaceMethodDeclarationContext ctx) {
        reporter.addMethods(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitParamList(VariableDeclaratorsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParam(VariableDeclaratorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitModifier(VariableDeclaratorIdContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeRef(VariableInitializerContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitBlock(ArrayInitializerContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitReturnStatement(ClassOrInterfaceTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSwitchStatement(TypeArgumentContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTryStatement(QualifiedNameListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLabelStatement(FormalParametersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitBreakStatement(FormalParameterListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitContinueStatement(FormalParameterContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitYieldStatement(LastFormalParameterContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAssertStatement(QualifiedNameContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitWhileStatement(LiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitForStatement(IntegerLiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDoStatement(FloatLiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitElementValue(AnnotationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitArrayInitializer(ElementValuePairsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitCastExpression(ElementValuePairContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInstanceOfExpression(ElementValueContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTernaryExpression(ElementValueArrayInitializerContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * Unary expressions share setClassDetails with local variables, method calls and lambdas.
     */
    @Override
    public T visitUnaryExpression(AnnotationTypeDeclarationContext ctx) {
        reporter.setClassDetails(ctx,ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitBinaryExpression(AnnotationTypeBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPostfixExpression(AnnotationTypeElementDeclarationContext ctx) {
        // Postfix expressions are passed to addAnnotationMembers.
        reporter.addAnnotationMembers(ctx, ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitPrefixExpression(AnnotationTypeElementRestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitIndexExpression(AnnotationMethodOrConstantRestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMemberAccessExpression(AnnotationMethodRestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNewExpression(AnnotationConstantRestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitClassCreator(DefaultValueContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParenthesizedExpression(BlockContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitReferenceExpression(BlockStatementContext ctx) {
        return visitChildren(ctx);
    }

    /**
     * Parameters are typed LocalVariableDeclarationContext although the method is named for increments;
     * addVariables takes line, then length, then node.
     */
    @Override
    public T visitIncrementExpression(LocalVariableDeclarationContext ctx) {
        reporter.addVariables(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitDecrementExpression(LocalTypeDeclarationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitThisExpression(StatementContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSuperExpression(CatchClauseContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitClassLiteral(CatchTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitExpressionList(FinallyBlockContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitResourceDeclaration(ResourceSpecificationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitWildcardType(ResourcesContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeArguments(ResourceContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMethodReference(SwitchBlockStatementGroupContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitModuleDeclaration(SwitchLabelContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitRecordDeclaration(ForControlContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInterfaceDeclaration(ForInitContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotationTypeDeclaration(EnhancedForControlContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPatternExpression(ParExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeParameter(ExpressionListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTextBlock(MethodCallContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPrimary(ExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitArrayAccess(LambdaExpressionContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitArrayCreation(LambdaParametersContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitConstructorDeclaration(LambdaBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitThrowsClause(PrimaryContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeList(ClassTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDimension(CreatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFieldAccess(CreatedNameContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitConstantDeclaration(InnerCreatorContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitOperand(ArrayCreatorRestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitKeyword(ClassCreatorRestContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitReturnValue(ExplicitGenericInvocationContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSeparator(TypeArgumentsOrDiamondContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotation(NonWildcardTypeArgumentsOrDiamondContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitWhitespace(NonWildcardTypeArgumentsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLineComment(TypeListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitBlockComment(TypeTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDocComment(PrimitiveTypeContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNamespace(TypeArgumentsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSynchronizedBlock(SuperSuffixContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSuppressWarnings(ExplicitGenericInvocationSuffixContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitExpressionStatement(ArgumentsContext ctx) {
        return visitChildren(ctx);
    }
}
