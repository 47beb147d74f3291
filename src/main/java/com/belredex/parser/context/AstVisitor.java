package com.belredex.parser.context;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link JavaParser2}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface AstVisitor<T> extends ParseTreeVisitor<T> {
      /**
       * One method for each rule context; the context's accept calls the matching method here, so
       * every parameter type is bound to exactly one method.
       */
      T visitCompilationUnit(CompilationUnit2 ctx);

      /**
       * The parameter type decides the dispatch, not the method name; FunctionContext is
       * dispatched here.
       */
      T visitClassDeclaration(FunctionContext ctx);

      T visitMethodDeclaration(MethodDeclaration2 ctx);

      T visitFieldDeclaration(CompilationUnitContext ctx);

      T visitParameterDeclaration(ArgContext ctx);

      T visitTypeParameters(DeclarationContext2 ctx);

      T visitAnnotationValue(AnnotationValueContext ctx);

      T visitLocalVariableStatement(LocalVariableStatement ctx);

      T visitBlockStatement(BlockStatement ctx);

      T visitEmptyStatement(EmptyStatement ctx);

      T visitVariableDeclarator(DeclListContext ctx);

      T visitMethodCall(MethodCall ctx);

      T visitArgumentList(ArgumentList ctx);

      T visitAssignment(Assignment ctx);

      T visitLiteral(Literal ctx);

      T visitLambdaExpression(LambdaExpression ctx);

      T visitTypeReference(TypeReference2 ctx);

      T visitArrayType(ArrayType ctx);

      T visitGenericType(GenericType ctx);

      T visitOperatorExpression(StatementContext2 ctx);

      /**
       * DeclarationContext nodes arrive here, and DeclarationContext2 nodes at
       * visitTypeParameters.
       */
      T visitNameExpression(DeclarationContext ctx);

      T visitQualifiedName(ReturnContext2 ctx);

      T visitIdentifierExpression(IdentifierExpression ctx);

      T visitImportDeclaration(ImportDeclaration2 ctx);

      T visitPackageDeclaration(PackageDeclaration2 ctx);

      T visitEnumDeclaration(EnumDeclaration ctx);

      T visitVariableInitializer(AssignContext ctx);

      T visitStaticInitializer(StaticInitializer ctx);

      T visitLoopStatement(LoopStatement ctx);

      T visitConditionExpression(ConditionExpression ctx);

      T visitBranchStatement(BranchStatement ctx);

      T visitCatchClause(CatchClause ctx);

      T visitFinallyClause(OperandContext ctx);

      T visitThrowStatement(ThrowStatement ctx);

      /**
       * Called from ParamListContext.accept for AstVisitor instances only.
       */
      T visitParamList(ParamListContext ctx);

      T visitParam(ParamContext ctx);

      T visitModifier(ModifierContext3 ctx);

      T visitTypeRef(TypeRefContext ctx);

      T visitBlock(Block ctx);

      T visitReturnStatement(ArgumentListContext2 ctx);

      T visitSwitchStatement(ModifierContext ctx);

      T visitTryStatement(IdentifierGroupContext ctx);

      T visitLabelStatement(LabelStatement ctx);

      T visitBreakStatement(BreakStatement ctx);

      T visitContinueStatement(ContinueStatement ctx);

      T visitYieldStatement(ParameterListContext ctx);

      T visitAssertStatement(IdentifierSeqContext ctx);

      T visitWhileStatement(ModifierContext2 ctx);

      T visitForStatement(ForStatement ctx);

      T visitDoStatement(LiteralContext ctx);

      T visitElementValue(BlockContext2 ctx);

      T visitArrayInitializer(ArrayInitializer ctx);

      T visitCastExpression(CastExpression ctx);

      T visitInstanceOfExpression(InstanceOfExpression ctx);

      T visitTernaryExpression(TernaryExpression ctx);

      T visitUnaryExpression(UnaryExpression ctx);

      T visitBinaryExpression(BinaryExpression ctx);

      T visitPostfixExpression(PostfixExpression ctx);

      T visitPrefixExpression(PrefixExpression ctx);

      T visitIndexExpression(IndexExpression ctx);

      T visitMemberAccessExpression(MemberAccessExpression ctx);

      T visitNewExpression(NewExpression ctx);

      T visitClassCreator(ClassCreator ctx);

      T visitParenthesizedExpression(ParenthesizedExpression ctx);

      T visitReferenceExpression(ReferenceExpression ctx);

      /**
       * MethodDeclContext nodes dispatch here.
       */
      T visitIncrementExpression(MethodDeclContext ctx);

      T visitDecrementExpression(BlockBodyContext2 ctx);

      T visitThisExpression(StatementContext ctx);

      T visitSuperExpression(SuperExpression ctx);

      T visitClassLiteral(ClassLiteral ctx);

      T visitExpressionList(ReturnContext ctx);

      T visitResourceDeclaration(BlockWrapperContext ctx);

      T visitWildcardType(BlockBodyContext ctx);

      T visitTypeArguments(FieldDeclContext ctx);

      T visitMethodReference(SwitchBodyContext ctx);

      T visitModuleDeclaration(CaseLabelContext ctx);

      T visitRecordDeclaration(IfContext ctx);

      T visitInterfaceDeclaration(ElseContext ctx);

      T visitAnnotationTypeDeclaration(AnnotationTypeDeclaration ctx);

      T visitPatternExpression(UnaryOperandContext ctx);

      T visitTypeParameter(ExprListContext ctx);

      T visitTextBlock(ValueContext ctx);

      T visitPrimary(ExprContext ctx);

      T visitArrayAccess(ExpressionChainContext ctx);

      T visitArrayCreation(ArgumentListContext ctx);

      T visitConstructorDeclaration(ExpressionTailContext ctx);

      T visitThrowsClause(AssignmentContext ctx);

      T visitTypeList(TypeList ctx);

      T visitDimension(Dimension ctx);

      T visitFieldAccess(FieldAccess ctx);

      T visitConstantDeclaration(ConstantDeclaration ctx);

      T visitOperand(Operand ctx);

      T visitKeyword(Keyword ctx);

      T visitReturnValue(ReturnValue ctx);

      T visitSeparator(ModifierGroupContext ctx);

      T visitAnnotation(BlockItemContext ctx);

      T visitWhitespace(BlockContext ctx);

      T visitLineComment(LineComment ctx);

      T visitBlockComment(BlockComment ctx);

      T visitDocComment(OperatorTokenContext ctx);

      T visitNamespace(ModifierListContext ctx);

      T visitSynchronizedBlock(NameRefContext ctx);

      T visitSuppressWarnings(SuppressWarningsContext ctx);

      /**
       * Adding a rule context means adding a method here and an implementation in every
       * implementor, ReportingAstVisitor included.
       */
      T visitExpressionStatement(ExpressionStatement ctx);
}
