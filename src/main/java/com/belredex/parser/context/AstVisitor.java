/*
 * Declares one visit method per rule node type of the Java parse tree, each returning a T, on top
 * of ANTLR's ParseTreeVisitor, which adds visit, visitChildren, visitTerminal and visitErrorNode.
 * Unlike a listener walk, nothing descends on its own. A subtree is reached only if the method for
 * its parent visits it, usually through visitChildren. ReportingAstVisitor implements it by
 * extending AbstractParseTreeVisitor, which supplies the four inherited methods, and defines every
 * method declared here.
 */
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
       * Whatever the implementation returns here is what visit(tree) hands back for a
       * compilation-unit root, so a result meant for the whole file has to be built or collected
       * by this method.
       */
      T visitCompilationUnit(CompilationUnitContext ctx);

      /**
       * The parameter type decides the dispatch, not the method name; PackageDeclarationContext is
       * dispatched here.
       */
      T visitPackageDeclaration(PackageDeclarationContext ctx);

      T visitImportDeclaration(ImportDeclarationContext ctx);

      T visitTypeDeclaration(TypeDeclarationContext ctx);

      T visitModifier(ModifierContext ctx);

      T visitClassOrInterfaceModifier(ClassOrInterfaceModifierContext ctx);

      T visitVariableModifier(VariableModifierContext ctx);

      /**
       * Returning without visiting children skips the whole class, including its members and any
       * nested types, which lets a visitor prune subtrees it does not need.
       */
      T visitClassDeclaration(ClassDeclarationContext ctx);

      T visitTypeParameters(TypeParametersContext ctx);

      T visitTypeParameter(TypeParameterContext ctx);

      T visitTypeBound(TypeBoundContext ctx);

      T visitEnumDeclaration(EnumDeclarationContext ctx);

      T visitEnumConstants(EnumConstantsContext ctx);

      T visitEnumConstant(EnumConstantContext ctx);

      T visitEnumBodyDeclarations(EnumBodyDeclarationsContext ctx);

      T visitInterfaceDeclaration(InterfaceDeclarationContext ctx);

      T visitClassBody(ClassBodyContext ctx);

      T visitInterfaceBody(InterfaceBodyContext ctx);

      T visitClassBodyDeclaration(ClassBodyDeclarationContext ctx);

      T visitMemberDeclaration(MemberDeclarationContext ctx);

      /**
       * MethodDeclarationContext nodes arrive here, and ClassOrInterfaceModifierContext nodes at
       * visitClassOrInterfaceModifier.
       */
      T visitMethodDeclaration(MethodDeclarationContext ctx);

      T visitMethodBody(MethodBodyContext ctx);

      T visitTypeTypeOrVoid(TypeTypeOrVoidContext ctx);

      T visitGenericMethodDeclaration(GenericMethodDeclarationContext ctx);

      T visitGenericConstructorDeclaration(GenericConstructorDeclarationContext ctx);

      T visitConstructorDeclaration(ConstructorDeclarationContext ctx);

      T visitFieldDeclaration(FieldDeclarationContext ctx);

      T visitInterfaceBodyDeclaration(InterfaceBodyDeclarationContext ctx);

      T visitInterfaceMemberDeclaration(InterfaceMemberDeclarationContext ctx);

      T visitConstDeclaration(ConstDeclarationContext ctx);

      T visitConstantDeclarator(ConstantDeclaratorContext ctx);

      T visitInterfaceMethodDeclaration(InterfaceMethodDeclarationContext ctx);

      T visitInterfaceMethodModifier(InterfaceMethodModifierContext ctx);

      T visitGenericInterfaceMethodDeclaration(GenericInterfaceMethodDeclarationContext ctx);

      /**
       * Called from VariableDeclaratorsContext.accept for AstVisitor instances only.
       */
      T visitVariableDeclarators(VariableDeclaratorsContext ctx);

      T visitVariableDeclarator(VariableDeclaratorContext ctx);

      T visitVariableDeclaratorId(VariableDeclaratorIdContext ctx);

      T visitVariableInitializer(VariableInitializerContext ctx);

      T visitArrayInitializer(ArrayInitializerContext ctx);

      T visitClassOrInterfaceType(ClassOrInterfaceTypeContext ctx);

      T visitTypeArgument(TypeArgumentContext ctx);

      T visitQualifiedNameList(QualifiedNameListContext ctx);

      T visitFormalParameters(FormalParametersContext ctx);

      T visitFormalParameterList(FormalParameterListContext ctx);

      T visitFormalParameter(FormalParameterContext ctx);

      T visitLastFormalParameter(LastFormalParameterContext ctx);

      T visitQualifiedName(QualifiedNameContext ctx);

      /**
       * With T as Void, every method can only return null, and any gathered data has to be kept in
       * fields instead.
       */
      T visitLiteral(LiteralContext ctx);

      T visitIntegerLiteral(IntegerLiteralContext ctx);

      T visitFloatLiteral(FloatLiteralContext ctx);

      T visitAnnotation(AnnotationContext ctx);

      T visitElementValuePairs(ElementValuePairsContext ctx);

      T visitElementValuePair(ElementValuePairContext ctx);

      T visitElementValue(ElementValueContext ctx);

      T visitElementValueArrayInitializer(ElementValueArrayInitializerContext ctx);

      T visitAnnotationTypeDeclaration(AnnotationTypeDeclarationContext ctx);

      T visitAnnotationTypeBody(AnnotationTypeBodyContext ctx);

      T visitAnnotationTypeElementDeclaration(AnnotationTypeElementDeclarationContext ctx);

      T visitAnnotationTypeElementRest(AnnotationTypeElementRestContext ctx);

      T visitAnnotationMethodOrConstantRest(AnnotationMethodOrConstantRestContext ctx);

      T visitAnnotationMethodRest(AnnotationMethodRestContext ctx);

      T visitAnnotationConstantRest(AnnotationConstantRestContext ctx);

      T visitDefaultValue(DefaultValueContext ctx);

      T visitBlock(BlockContext ctx);

      T visitBlockStatement(BlockStatementContext ctx);

      /**
       * LocalVariableDeclarationContext nodes dispatch here.
       */
      T visitLocalVariableDeclaration(LocalVariableDeclarationContext ctx);

      T visitLocalTypeDeclaration(LocalTypeDeclarationContext ctx);

      /**
       * Because a visitor calls child visits itself, it can visit them in any order or more than
       * once, for example a condition before a body.
       */
      T visitStatement(StatementContext ctx);

      T visitCatchClause(CatchClauseContext ctx);

      T visitCatchType(CatchTypeContext ctx);

      T visitFinallyBlock(FinallyBlockContext ctx);

      T visitResourceSpecification(ResourceSpecificationContext ctx);

      T visitResources(ResourcesContext ctx);

      T visitResource(ResourceContext ctx);

      T visitSwitchBlockStatementGroup(SwitchBlockStatementGroupContext ctx);

      T visitSwitchLabel(SwitchLabelContext ctx);

      T visitForControl(ForControlContext ctx);

      T visitForInit(ForInitContext ctx);

      T visitEnhancedForControl(EnhancedForControlContext ctx);

      T visitParExpression(ParExpressionContext ctx);

      T visitExpressionList(ExpressionListContext ctx);

      T visitMethodCall(MethodCallContext ctx);

      /**
       * Visiting recurses on the Java stack once per nesting level, so extremely deep expressions
       * can overflow it.
       */
      T visitExpression(ExpressionContext ctx);

      T visitLambdaExpression(LambdaExpressionContext ctx);

      T visitLambdaParameters(LambdaParametersContext ctx);

      T visitLambdaBody(LambdaBodyContext ctx);

      T visitPrimary(PrimaryContext ctx);

      T visitClassType(ClassTypeContext ctx);

      T visitCreator(CreatorContext ctx);

      T visitCreatedName(CreatedNameContext ctx);

      T visitInnerCreator(InnerCreatorContext ctx);

      T visitArrayCreatorRest(ArrayCreatorRestContext ctx);

      T visitClassCreatorRest(ClassCreatorRestContext ctx);

      T visitExplicitGenericInvocation(ExplicitGenericInvocationContext ctx);

      T visitTypeArgumentsOrDiamond(TypeArgumentsOrDiamondContext ctx);

      T visitNonWildcardTypeArgumentsOrDiamond(NonWildcardTypeArgumentsOrDiamondContext ctx);

      T visitNonWildcardTypeArguments(NonWildcardTypeArgumentsContext ctx);

      T visitTypeList(TypeListContext ctx);

      T visitTypeType(TypeTypeContext ctx);

      T visitPrimitiveType(PrimitiveTypeContext ctx);

      T visitTypeArguments(TypeArgumentsContext ctx);

      T visitSuperSuffix(SuperSuffixContext ctx);

      T visitExplicitGenericInvocationSuffix(ExplicitGenericInvocationSuffixContext ctx);

      /**
       * Method order in this interface has no effect, because the method that runs is chosen by
       * the node's class.
       */
      T visitArguments(ArgumentsContext ctx);
}
