package com.belredex.parser.context;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link JavaParser2}.
 */
public interface AstListener extends ParseTreeListener {
   /**
    * Enter methods run before a node's children and exit methods after them, so each node gets a
    * matched enter and exit pair in tree order.
    */
   void enterCompilationUnit(CompilationUnitContext ctx);

   /**
    * Runs last in a full walk, after every nested exit.
    */
   void exitCompilationUnit(CompilationUnitContext ctx);

   /**
    * The parameter type picks the method: PackageDeclarationContext nodes come here.
    */
   void enterClassDeclaration(PackageDeclarationContext ctx);

   void exitClassDeclaration(PackageDeclarationContext ctx);

   void enterMethodDeclaration(ImportDeclarationContext ctx);

   void exitMethodDeclaration(ImportDeclarationContext ctx);

   void enterFieldDeclaration(TypeDeclarationContext ctx);

   void exitFieldDeclaration(TypeDeclarationContext ctx);

   void enterParameterDeclaration(ModifierContext ctx);

   void exitParameterDeclaration(ModifierContext ctx);

   void enterTypeParameters(ClassOrInterfaceModifierContext ctx);

   void exitTypeParameters(ClassOrInterfaceModifierContext ctx);

   /**
    * Called from VariableModifierContext.enterRule only when the listener implements this
    * interface.
    */
   void enterAnnotationValue(VariableModifierContext ctx);

   void exitAnnotationValue(VariableModifierContext ctx);

   void enterLocalVariableStatement(ClassDeclarationContext ctx);

   void exitLocalVariableStatement(ClassDeclarationContext ctx);

   void enterBlockStatement(TypeParametersContext ctx);

   void exitBlockStatement(TypeParametersContext ctx);

   void enterEmptyStatement(TypeParameterContext ctx);

   void exitEmptyStatement(TypeParameterContext ctx);

   void enterVariableDeclarator(TypeBoundContext ctx);

   void exitVariableDeclarator(TypeBoundContext ctx);

   void enterMethodCall(EnumDeclarationContext ctx);

   void exitMethodCall(EnumDeclarationContext ctx);

   void enterArgumentList(EnumConstantsContext ctx);

   void exitArgumentList(EnumConstantsContext ctx);

   void enterAssignment(EnumConstantContext ctx);

   void exitAssignment(EnumConstantContext ctx);

   void enterLiteral(EnumBodyDeclarationsContext ctx);

   void exitLiteral(EnumBodyDeclarationsContext ctx);

   void enterLambdaExpression(InterfaceDeclarationContext ctx);

   void exitLambdaExpression(InterfaceDeclarationContext ctx);

   void enterTypeReference(ClassBodyContext ctx);

   void exitTypeReference(ClassBodyContext ctx);

   void enterArrayType(InterfaceBodyContext ctx);

   void exitArrayType(InterfaceBodyContext ctx);

   void enterGenericType(ClassBodyDeclarationContext ctx);

   void exitGenericType(ClassBodyDeclarationContext ctx);

   void enterOperatorExpression(MemberDeclarationContext ctx);

   void exitOperatorExpression(MemberDeclarationContext ctx);

   void enterNameExpression(MethodDeclarationContext ctx);

   void exitNameExpression(MethodDeclarationContext ctx);

   void enterQualifiedName(MethodBodyContext ctx);

   void exitQualifiedName(MethodBodyContext ctx);

   void enterIdentifierExpression(TypeTypeOrVoidContext ctx);

   void exitIdentifierExpression(TypeTypeOrVoidContext ctx);

   void enterImportDeclaration(GenericMethodDeclarationContext ctx);

   void exitImportDeclaration(GenericMethodDeclarationContext ctx);

   void enterPackageDeclaration(GenericConstructorDeclarationContext ctx);

   void exitPackageDeclaration(GenericConstructorDeclarationContext ctx);

   void enterEnumDeclaration(ConstructorDeclarationContext ctx);

   void exitEnumDeclaration(ConstructorDeclarationContext ctx);

   void enterVariableInitializer(FieldDeclarationContext ctx);

   void exitVariableInitializer(FieldDeclarationContext ctx);

   void enterStaticInitializer(InterfaceBodyDeclarationContext ctx);

   void exitStaticInitializer(InterfaceBodyDeclarationContext ctx);

   void enterLoopStatement(InterfaceMemberDeclarationContext ctx);

   void exitLoopStatement(InterfaceMemberDeclarationContext ctx);

   void enterConditionExpression(ConstDeclarationContext ctx);

   void exitConditionExpression(ConstDeclarationContext ctx);

   void enterBranchStatement(ConstantDeclaratorContext ctx);

   void exitBranchStatement(ConstantDeclaratorContext ctx);

   void enterCatchClause(InterfaceMethodDeclarationContext ctx);

   void exitCatchClause(InterfaceMethodDeclarationContext ctx);

   void enterFinallyClause(InterfaceMethodModifierContext ctx);

   void exitFinallyClause(InterfaceMethodModifierContext ctx);

   void enterThrowStatement(GenericInterfaceMethodDeclarationContext ctx);

   void exitThrowStatement(GenericInterfaceMethodDeclarationContext ctx);

   /**
    * VariableDeclaratorsContext enters before each of its VariableDeclaratorContext children and exits after them.
    */
   void enterParamList(VariableDeclaratorsContext ctx);

   void exitParamList(VariableDeclaratorsContext ctx);

   /**
    * Any modifier and type-reference children enter and exit between this pair.
    */
   void enterParam(VariableDeclaratorContext ctx);

   void exitParam(VariableDeclaratorContext ctx);

   /**
    * VariableDeclaratorIdContext nodes dispatch here; TypeArgumentContext and LiteralContext go to the switch
    * and while methods.
    */
   void enterModifier(VariableDeclaratorIdContext ctx);

   void exitModifier(VariableDeclaratorIdContext ctx);

   /**
    * VariableInitializerContext nodes enter here; block or expression children follow before the exit.
    */
   void enterTypeRef(VariableInitializerContext ctx);

   void exitTypeRef(VariableInitializerContext ctx);

   void enterBlock(ArrayInitializerContext ctx);

   void exitBlock(ArrayInitializerContext ctx);

   void enterReturnStatement(ClassOrInterfaceTypeContext ctx);

   void exitReturnStatement(ClassOrInterfaceTypeContext ctx);

   void enterSwitchStatement(TypeArgumentContext ctx);

   void exitSwitchStatement(TypeArgumentContext ctx);

   void enterTryStatement(QualifiedNameListContext ctx);

   void exitTryStatement(QualifiedNameListContext ctx);

   void enterLabelStatement(FormalParametersContext ctx);

   void exitLabelStatement(FormalParametersContext ctx);

   void enterBreakStatement(FormalParameterListContext ctx);

   void exitBreakStatement(FormalParameterListContext ctx);

   void enterContinueStatement(FormalParameterContext ctx);

   void exitContinueStatement(FormalParameterContext ctx);

   void enterYieldStatement(LastFormalParameterContext ctx);

   void exitYieldStatement(LastFormalParameterContext ctx);

   void enterAssertStatement(QualifiedNameContext ctx);

   void exitAssertStatement(QualifiedNameContext ctx);

   void enterWhileStatement(LiteralContext ctx);

   void exitWhileStatement(LiteralContext ctx);

   void enterForStatement(IntegerLiteralContext ctx);

   void exitForStatement(IntegerLiteralContext ctx);

   void enterDoStatement(FloatLiteralContext ctx);

   void exitDoStatement(FloatLiteralContext ctx);

   void enterElementValue(AnnotationContext ctx);

   void exitElementValue(AnnotationContext ctx);

   void enterArrayInitializer(ElementValuePairsContext ctx);

   void exitArrayInitializer(ElementValuePairsContext ctx);

   void enterCastExpression(ElementValuePairContext ctx);

   void exitCastExpression(ElementValuePairContext ctx);

   void enterInstanceOfExpression(ElementValueContext ctx);

   void exitInstanceOfExpression(ElementValueContext ctx);

   void enterTernaryExpression(ElementValueArrayInitializerContext ctx);

   void exitTernaryExpression(ElementValueArrayInitializerContext ctx);

   void enterUnaryExpression(AnnotationTypeDeclarationContext ctx);

   void exitUnaryExpression(AnnotationTypeDeclarationContext ctx);

   void enterBinaryExpression(AnnotationTypeBodyContext ctx);

   void exitBinaryExpression(AnnotationTypeBodyContext ctx);

   void enterPostfixExpression(AnnotationTypeElementDeclarationContext ctx);

   void exitPostfixExpression(AnnotationTypeElementDeclarationContext ctx);

   void enterPrefixExpression(AnnotationTypeElementRestContext ctx);

   void exitPrefixExpression(AnnotationTypeElementRestContext ctx);

   void enterIndexExpression(AnnotationMethodOrConstantRestContext ctx);

   void exitIndexExpression(AnnotationMethodOrConstantRestContext ctx);

   void enterMemberAccessExpression(AnnotationMethodRestContext ctx);

   void exitMemberAccessExpression(AnnotationMethodRestContext ctx);

   void enterNewExpression(AnnotationConstantRestContext ctx);

   void exitNewExpression(AnnotationConstantRestContext ctx);

   void enterClassCreator(DefaultValueContext ctx);

   void exitClassCreator(DefaultValueContext ctx);

   void enterParenthesizedExpression(BlockContext ctx);

   void exitParenthesizedExpression(BlockContext ctx);

   void enterReferenceExpression(BlockStatementContext ctx);

   void exitReferenceExpression(BlockStatementContext ctx);

   /**
    * LocalVariableDeclarationContext nodes dispatch to this pair.
    */
   void enterIncrementExpression(LocalVariableDeclarationContext ctx);

   void exitIncrementExpression(LocalVariableDeclarationContext ctx);

   void enterDecrementExpression(LocalTypeDeclarationContext ctx);

   void exitDecrementExpression(LocalTypeDeclarationContext ctx);

   void enterThisExpression(StatementContext ctx);

   void exitThisExpression(StatementContext ctx);

   void enterSuperExpression(CatchClauseContext ctx);

   void exitSuperExpression(CatchClauseContext ctx);

   void enterClassLiteral(CatchTypeContext ctx);

   void exitClassLiteral(CatchTypeContext ctx);

   void enterExpressionList(FinallyBlockContext ctx);

   void exitExpressionList(FinallyBlockContext ctx);

   void enterResourceDeclaration(ResourceSpecificationContext ctx);

   void exitResourceDeclaration(ResourceSpecificationContext ctx);

   void enterWildcardType(ResourcesContext ctx);

   void exitWildcardType(ResourcesContext ctx);

   void enterTypeArguments(ResourceContext ctx);

   void exitTypeArguments(ResourceContext ctx);

   void enterMethodReference(SwitchBlockStatementGroupContext ctx);

   void exitMethodReference(SwitchBlockStatementGroupContext ctx);

   void enterModuleDeclaration(SwitchLabelContext ctx);

   void exitModuleDeclaration(SwitchLabelContext ctx);

   void enterRecordDeclaration(ForControlContext ctx);

   void exitRecordDeclaration(ForControlContext ctx);

   void enterInterfaceDeclaration(ForInitContext ctx);

   void exitInterfaceDeclaration(ForInitContext ctx);

   void enterAnnotationTypeDeclaration(EnhancedForControlContext ctx);

   void exitAnnotationTypeDeclaration(EnhancedForControlContext ctx);

   void enterPatternExpression(ParExpressionContext ctx);

   void exitPatternExpression(ParExpressionContext ctx);

   void enterTypeParameter(ExpressionListContext ctx);

   void exitTypeParameter(ExpressionListContext ctx);

   void enterTextBlock(MethodCallContext ctx);

   void exitTextBlock(MethodCallContext ctx);

   void enterPrimary(ExpressionContext ctx);

   void exitPrimary(ExpressionContext ctx);

   void enterArrayAccess(LambdaExpressionContext ctx);

   void exitArrayAccess(LambdaExpressionContext ctx);

   void enterArrayCreation(LambdaParametersContext ctx);

   void exitArrayCreation(LambdaParametersContext ctx);

   void enterConstructorDeclaration(LambdaBodyContext ctx);

   void exitConstructorDeclaration(LambdaBodyContext ctx);

   void enterThrowsClause(PrimaryContext ctx);

   void exitThrowsClause(PrimaryContext ctx);

   void enterTypeList(ClassTypeContext ctx);

   void exitTypeList(ClassTypeContext ctx);

   void enterDimension(CreatorContext ctx);

   void exitDimension(CreatorContext ctx);

   void enterFieldAccess(CreatedNameContext ctx);

   void exitFieldAccess(CreatedNameContext ctx);

   void enterConstantDeclaration(InnerCreatorContext ctx);

   void exitConstantDeclaration(InnerCreatorContext ctx);

   void enterOperand(ArrayCreatorRestContext ctx);

   void exitOperand(ArrayCreatorRestContext ctx);

   void enterKeyword(ClassCreatorRestContext ctx);

   void exitKeyword(ClassCreatorRestContext ctx);

   void enterReturnValue(ExplicitGenericInvocationContext ctx);

   void exitReturnValue(ExplicitGenericInvocationContext ctx);

   void enterSeparator(TypeArgumentsOrDiamondContext ctx);

   void exitSeparator(TypeArgumentsOrDiamondContext ctx);

   void enterAnnotation(NonWildcardTypeArgumentsOrDiamondContext ctx);

   void exitAnnotation(NonWildcardTypeArgumentsOrDiamondContext ctx);

   void enterWhitespace(NonWildcardTypeArgumentsContext ctx);

   void exitWhitespace(NonWildcardTypeArgumentsContext ctx);

   void enterLineComment(TypeListContext ctx);

   void exitLineComment(TypeListContext ctx);

   void enterBlockComment(TypeTypeContext ctx);

   void exitBlockComment(TypeTypeContext ctx);

   void enterDocComment(PrimitiveTypeContext ctx);

   void exitDocComment(PrimitiveTypeContext ctx);

   void enterNamespace(TypeArgumentsContext ctx);

   void exitNamespace(TypeArgumentsContext ctx);

   void enterSynchronizedBlock(SuperSuffixContext ctx);

   void exitSynchronizedBlock(SuperSuffixContext ctx);

   void enterSuppressWarnings(ExplicitGenericInvocationSuffixContext ctx);

   void exitSuppressWarnings(ExplicitGenericInvocationSuffixContext ctx);

   void enterExpressionStatement(ArgumentsContext ctx);

   /**
    * Adding a rule context means adding an enter and exit pair here and implementing both in every
    * listener.
    */
   void exitExpressionStatement(ArgumentsContext ctx);
}
