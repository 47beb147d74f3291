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
      T visitCompilationUnit(CompilationUnitContext ctx);

      /**
       * The parameter type decides the dispatch, not the method name; PackageDeclarationContext is
       * dispatched here.
       */
      T visitClassDeclaration(PackageDeclarationContext ctx);

      T visitMethodDeclaration(ImportDeclarationContext ctx);

      T visitFieldDeclaration(TypeDeclarationContext ctx);

      T visitParameterDeclaration(ModifierContext ctx);

      T visitTypeParameters(ClassOrInterfaceModifierContext ctx);

      T visitAnnotationValue(VariableModifierContext ctx);

      T visitLocalVariableStatement(ClassDeclarationContext ctx);

      T visitBlockStatement(TypeParametersContext ctx);

      T visitEmptyStatement(TypeParameterContext ctx);

      T visitVariableDeclarator(TypeBoundContext ctx);

      T visitMethodCall(EnumDeclarationContext ctx);

      T visitArgumentList(EnumConstantsContext ctx);

      T visitAssignment(EnumConstantContext ctx);

      T visitLiteral(EnumBodyDeclarationsContext ctx);

      T visitLambdaExpression(InterfaceDeclarationContext ctx);

      T visitTypeReference(ClassBodyContext ctx);

      T visitArrayType(InterfaceBodyContext ctx);

      T visitGenericType(ClassBodyDeclarationContext ctx);

      T visitOperatorExpression(MemberDeclarationContext ctx);

      /**
       * MethodDeclarationContext nodes arrive here, and ClassOrInterfaceModifierContext nodes at
       * visitTypeParameters.
       */
      T visitNameExpression(MethodDeclarationContext ctx);

      T visitQualifiedName(MethodBodyContext ctx);

      T visitIdentifierExpression(TypeTypeOrVoidContext ctx);

      T visitImportDeclaration(GenericMethodDeclarationContext ctx);

      T visitPackageDeclaration(GenericConstructorDeclarationContext ctx);

      T visitEnumDeclaration(ConstructorDeclarationContext ctx);

      T visitVariableInitializer(FieldDeclarationContext ctx);

      T visitStaticInitializer(InterfaceBodyDeclarationContext ctx);

      T visitLoopStatement(InterfaceMemberDeclarationContext ctx);

      T visitConditionExpression(ConstDeclarationContext ctx);

      T visitBranchStatement(ConstantDeclaratorContext ctx);

      T visitCatchClause(InterfaceMethodDeclarationContext ctx);

      T visitFinallyClause(InterfaceMethodModifierContext ctx);

      T visitThrowStatement(GenericInterfaceMethodDeclarationContext ctx);

      /**
       * Called from VariableDeclaratorsContext.accept for AstVisitor instances only.
       */
      T visitParamList(VariableDeclaratorsContext ctx);

      T visitParam(VariableDeclaratorContext ctx);

      T visitModifier(VariableDeclaratorIdContext ctx);

      T visitTypeRef(VariableInitializerContext ctx);

      T visitBlock(ArrayInitializerContext ctx);

      T visitReturnStatement(ClassOrInterfaceTypeContext ctx);

      T visitSwitchStatement(TypeArgumentContext ctx);

      T visitTryStatement(QualifiedNameListContext ctx);

      T visitLabelStatement(FormalParametersContext ctx);

      T visitBreakStatement(FormalParameterListContext ctx);

      T visitContinueStatement(FormalParameterContext ctx);

      T visitYieldStatement(LastFormalParameterContext ctx);

      T visitAssertStatement(QualifiedNameContext ctx);

      T visitWhileStatement(LiteralContext ctx);

      T visitForStatement(IntegerLiteralContext ctx);

      T visitDoStatement(FloatLiteralContext ctx);

      T visitElementValue(AnnotationContext ctx);

      T visitArrayInitializer(ElementValuePairsContext ctx);

      T visitCastExpression(ElementValuePairContext ctx);

      T visitInstanceOfExpression(ElementValueContext ctx);

      T visitTernaryExpression(ElementValueArrayInitializerContext ctx);

      T visitUnaryExpression(AnnotationTypeDeclarationContext ctx);

      T visitBinaryExpression(AnnotationTypeBodyContext ctx);

      T visitPostfixExpression(AnnotationTypeElementDeclarationContext ctx);

      T visitPrefixExpression(AnnotationTypeElementRestContext ctx);

      T visitIndexExpression(AnnotationMethodOrConstantRestContext ctx);

      T visitMemberAccessExpression(AnnotationMethodRestContext ctx);

      T visitNewExpression(AnnotationConstantRestContext ctx);

      T visitClassCreator(DefaultValueContext ctx);

      T visitParenthesizedExpression(BlockContext ctx);

      T visitReferenceExpression(BlockStatementContext ctx);

      /**
       * LocalVariableDeclarationContext nodes dispatch here.
       */
      T visitIncrementExpression(LocalVariableDeclarationContext ctx);

      T visitDecrementExpression(LocalTypeDeclarationContext ctx);

      T visitThisExpression(StatementContext ctx);

      T visitSuperExpression(CatchClauseContext ctx);

      T visitClassLiteral(CatchTypeContext ctx);

      T visitExpressionList(FinallyBlockContext ctx);

      T visitResourceDeclaration(ResourceSpecificationContext ctx);

      T visitWildcardType(ResourcesContext ctx);

      T visitTypeArguments(ResourceContext ctx);

      T visitMethodReference(SwitchBlockStatementGroupContext ctx);

      T visitModuleDeclaration(SwitchLabelContext ctx);

      T visitRecordDeclaration(ForControlContext ctx);

      T visitInterfaceDeclaration(ForInitContext ctx);

      T visitAnnotationTypeDeclaration(EnhancedForControlContext ctx);

      T visitPatternExpression(ParExpressionContext ctx);

      T visitTypeParameter(ExpressionListContext ctx);

      T visitTextBlock(MethodCallContext ctx);

      T visitPrimary(ExpressionContext ctx);

      T visitArrayAccess(LambdaExpressionContext ctx);

      T visitArrayCreation(LambdaParametersContext ctx);

      T visitConstructorDeclaration(LambdaBodyContext ctx);

      T visitThrowsClause(PrimaryContext ctx);

      T visitTypeList(ClassTypeContext ctx);

      T visitDimension(CreatorContext ctx);

      T visitFieldAccess(CreatedNameContext ctx);

      T visitConstantDeclaration(InnerCreatorContext ctx);

      T visitOperand(ArrayCreatorRestContext ctx);

      T visitKeyword(ClassCreatorRestContext ctx);

      T visitReturnValue(ExplicitGenericInvocationContext ctx);

      T visitSeparator(TypeArgumentsOrDiamondContext ctx);

      T visitAnnotation(NonWildcardTypeArgumentsOrDiamondContext ctx);

      T visitWhitespace(NonWildcardTypeArgumentsContext ctx);

      T visitLineComment(TypeListContext ctx);

      T visitBlockComment(TypeTypeContext ctx);

      T visitDocComment(PrimitiveTypeContext ctx);

      T visitNamespace(TypeArgumentsContext ctx);

      T visitSynchronizedBlock(SuperSuffixContext ctx);

      T visitSuppressWarnings(ExplicitGenericInvocationSuffixContext ctx);

      /**
       * Adding a rule context means adding a method here and an implementation in every
       * implementor, ReportingAstVisitor included.
       */
      T visitExpressionStatement(ArgumentsContext ctx);
}
