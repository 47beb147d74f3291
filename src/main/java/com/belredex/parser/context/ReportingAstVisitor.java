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
    public T visitCompilationUnit(CompilationUnit2 ctx) { return visitChildren(ctx); }

    @Override
    public T visitClassDeclaration(FunctionContext ctx) {
        // Called before the children are visited, so the importer sees this node ahead of anything
        // nested inside it.
        reporter.setPackage(ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitMethodDeclaration(MethodDeclaration2 ctx) {
        // Reports the node before descending, so nested nodes reach the importer after it.
        reporter.addImports(ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitFieldDeclaration(CompilationUnitContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitParameterDeclaration(ArgContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitTypeParameters(DeclarationContext2 ctx) { return visitChildren(ctx); }

    @Override
    public T visitAnnotationValue(AnnotationValueContext ctx) { return visitChildren(ctx); }

    @Override
    public T visitLocalVariableStatement(LocalVariableStatement ctx) {
        // Passes the 1-based line of the node's first token as reported by ANTLR.
        reporter.setClassDetails(ctx,ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitBlockStatement(BlockStatement ctx) { return visitChildren(ctx); }

    @Override
    public T visitEmptyStatement(EmptyStatement ctx) { return visitChildren(ctx); }

    @Override
    public T visitVariableDeclarator(DeclListContext ctx) { return visitChildren(ctx); }

    /**
     * Method calls and lambdas go to the same setClassDetails call as local variable statements.
     */
    @Override
    public T visitMethodCall(MethodCall ctx) {
        reporter.setClassDetails(ctx,ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitArgumentList(ArgumentList ctx) { return visitChildren(ctx); }

    @Override
    public T visitAssignment(Assignment ctx) {
        // Reported with the start line only, not with the text length.
        reporter.addEnumConstants(ctx, ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitLiteral(Literal ctx) { return visitChildren(ctx); }

    @Override
    public T visitLambdaExpression(LambdaExpression ctx) {
        reporter.setClassDetails(ctx,ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeReference(TypeReference2 ctx) { return visitChildren(ctx); }

    @Override
    public T visitArrayType(ArrayType ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitGenericType(GenericType ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitOperatorExpression(StatementContext2 ctx) {
        return visitChildren(ctx);
    }

    /**
     * getText joins the token texts without hidden-channel tokens, so the length is that of the
     * node without skipped whitespace; for "a . b" it would be 3.
     */
    @Override
    public T visitNameExpression(DeclarationContext ctx) {
        // The line comes before the length here, the reverse of the setClassDetails argument
        // order.
        reporter.addMethods(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitQualifiedName(ReturnContext2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitIdentifierExpression(IdentifierExpression ctx) {
        return visitChildren(ctx);
    }

    /**
     * Import declarations go to addMethods, the same call used for names, catch clauses and throw
     * statements.
     */
    @Override
    public T visitImportDeclaration(ImportDeclaration2 ctx) {
        reporter.addMethods(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    /**
     * Package and enum declarations both go to addConstructors with the start line and text
     * length.
     */
    @Override
    public T visitPackageDeclaration(PackageDeclaration2 ctx) {
        reporter.addConstructors(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitEnumDeclaration(EnumDeclaration ctx) {
        reporter.addConstructors(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitVariableInitializer(AssignContext ctx) {
        // The node comes first and the line second, as with setClassDetails.
        reporter.addFields(ctx, ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitStaticInitializer(StaticInitializer ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLoopStatement(LoopStatement ctx) { return visitChildren(ctx); }

    @Override
    public T visitConditionExpression(ConditionExpression ctx) { return visitChildren(ctx); }

    @Override
    public T visitBranchStatement(BranchStatement ctx) { return visitChildren(ctx); }

    /**
     * Reported before its children, so any nested throw statement reaches addMethods after the
     * catch clause.
     */
    @Override
    public T visitCatchClause(CatchClause ctx) {
        reporter.addMethods(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitFinallyClause(OperandContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitThrowStatement(ThrowStatement ctx) {
        reporter.addMethods(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitParamList(ParamListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParam(ParamContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitModifier(ModifierContext3 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeRef(TypeRefContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitBlock(Block ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitReturnStatement(ArgumentListContext2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSwitchStatement(ModifierContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTryStatement(IdentifierGroupContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLabelStatement(LabelStatement ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitBreakStatement(BreakStatement ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitContinueStatement(ContinueStatement ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitYieldStatement(ParameterListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAssertStatement(IdentifierSeqContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitWhileStatement(ModifierContext2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitForStatement(ForStatement ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDoStatement(LiteralContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitElementValue(BlockContext2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitArrayInitializer(ArrayInitializer ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitCastExpression(CastExpression ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInstanceOfExpression(InstanceOfExpression ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTernaryExpression(TernaryExpression ctx) {
        return visitChildren(ctx);
    }

    /**
     * Unary expressions share setClassDetails with local variables, method calls and lambdas.
     */
    @Override
    public T visitUnaryExpression(UnaryExpression ctx) {
        reporter.setClassDetails(ctx,ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitBinaryExpression(BinaryExpression ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPostfixExpression(PostfixExpression ctx) {
        // Postfix expressions are passed to addAnnotationMembers.
        reporter.addAnnotationMembers(ctx, ctx.getStart().getLine());
        return visitChildren(ctx);
    }

    @Override
    public T visitPrefixExpression(PrefixExpression ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitIndexExpression(IndexExpression ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMemberAccessExpression(MemberAccessExpression ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNewExpression(NewExpression ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitClassCreator(ClassCreator ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitParenthesizedExpression(ParenthesizedExpression ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitReferenceExpression(ReferenceExpression ctx) {
        return visitChildren(ctx);
    }

    /**
     * Parameters are typed MethodDeclContext although the method is named for increments;
     * addVariables takes line, then length, then node.
     */
    @Override
    public T visitIncrementExpression(MethodDeclContext ctx) {
        reporter.addVariables(ctx.getStart().getLine(), ctx.getText().length(), ctx);
        return visitChildren(ctx);
    }

    @Override
    public T visitDecrementExpression(BlockBodyContext2 ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitThisExpression(StatementContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSuperExpression(SuperExpression ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitClassLiteral(ClassLiteral ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitExpressionList(ReturnContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitResourceDeclaration(BlockWrapperContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitWildcardType(BlockBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeArguments(FieldDeclContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitMethodReference(SwitchBodyContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitModuleDeclaration(CaseLabelContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitRecordDeclaration(IfContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitInterfaceDeclaration(ElseContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotationTypeDeclaration(AnnotationTypeDeclaration ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPatternExpression(UnaryOperandContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeParameter(ExprListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTextBlock(ValueContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitPrimary(ExprContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitArrayAccess(ExpressionChainContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitArrayCreation(ArgumentListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitConstructorDeclaration(ExpressionTailContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitThrowsClause(AssignmentContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitTypeList(TypeList ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDimension(Dimension ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitFieldAccess(FieldAccess ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitConstantDeclaration(ConstantDeclaration ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitOperand(Operand ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitKeyword(Keyword ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitReturnValue(ReturnValue ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSeparator(ModifierGroupContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitAnnotation(BlockItemContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitWhitespace(BlockContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitLineComment(LineComment ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitBlockComment(BlockComment ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitDocComment(OperatorTokenContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitNamespace(ModifierListContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSynchronizedBlock(NameRefContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitSuppressWarnings(SuppressWarningsContext ctx) {
        return visitChildren(ctx);
    }

    @Override
    public T visitExpressionStatement(ExpressionStatement ctx) {
        return visitChildren(ctx);
    }
}
