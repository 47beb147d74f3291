package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * No-op AstListener. Subclass it and override only the callbacks you need. Each callback's
 * parameter type, not its name, says which node class triggers it. For example, enterPrimary
 * receives ExpressionContext and enterDoStatement receives FloatLiteralContext. Every method here does
 * nothing, so leaving a callback out of a subclass is always harmless.
 */
public class BaseListener implements AstListener {
		/**
		 * An enter call always comes before the matching exit call for the same node. Children are
		 * entered and exited in between.
		 */
		@Override public void enterCompilationUnit(CompilationUnitContext ctx) { }
		@Override public void exitCompilationUnit(CompilationUnitContext ctx) { }
		@Override public void enterClassDeclaration(PackageDeclarationContext ctx) { }
		@Override public void exitClassDeclaration(PackageDeclarationContext ctx) { }
		@Override public void enterMethodDeclaration(ImportDeclarationContext ctx) { }
		@Override public void exitMethodDeclaration(ImportDeclarationContext ctx) { }
		@Override public void enterFieldDeclaration(TypeDeclarationContext ctx) { }
		@Override public void exitFieldDeclaration(TypeDeclarationContext ctx) { }
		@Override public void enterParameterDeclaration(ModifierContext ctx) { }
		@Override public void exitParameterDeclaration(ModifierContext ctx) { }
		@Override public void enterTypeParameters(ClassOrInterfaceModifierContext ctx) { }
		@Override public void exitTypeParameters(ClassOrInterfaceModifierContext ctx) { }
		@Override public void enterAnnotationValue(VariableModifierContext ctx) { }
		@Override public void exitAnnotationValue(VariableModifierContext ctx) { }
		@Override public void enterLocalVariableStatement(ClassDeclarationContext ctx) { }
		@Override public void exitLocalVariableStatement(ClassDeclarationContext ctx) { }
		@Override public void enterBlockStatement(TypeParametersContext ctx) { }
		@Override public void exitBlockStatement(TypeParametersContext ctx) { }
		@Override public void enterEmptyStatement(TypeParameterContext ctx) { }
		@Override public void exitEmptyStatement(TypeParameterContext ctx) { }
		@Override public void enterVariableDeclarator(TypeBoundContext ctx) { }
		@Override public void exitVariableDeclarator(TypeBoundContext ctx) { }
		@Override public void enterMethodCall(EnumDeclarationContext ctx) { }
		@Override public void exitMethodCall(EnumDeclarationContext ctx) { }
		@Override public void enterArgumentList(EnumConstantsContext ctx) { }
		@Override public void exitArgumentList(EnumConstantsContext ctx) { }
		@Override public void enterAssignment(EnumConstantContext ctx) { }
		@Override public void exitAssignment(EnumConstantContext ctx) { }
		@Override public void enterLiteral(EnumBodyDeclarationsContext ctx) { }
		@Override public void exitLiteral(EnumBodyDeclarationsContext ctx) { }
		@Override public void enterLambdaExpression(InterfaceDeclarationContext ctx) { }
		@Override public void exitLambdaExpression(InterfaceDeclarationContext ctx) { }
		@Override public void enterTypeReference(ClassBodyContext ctx) { }
		@Override public void exitTypeReference(ClassBodyContext ctx) { }
		@Override public void enterArrayType(InterfaceBodyContext ctx) { }
		@Override public void exitArrayType(InterfaceBodyContext ctx) { }
		@Override public void enterGenericType(ClassBodyDeclarationContext ctx) { }
		@Override public void exitGenericType(ClassBodyDeclarationContext ctx) { }
		@Override public void enterOperatorExpression(MemberDeclarationContext ctx) { }
		@Override public void exitOperatorExpression(MemberDeclarationContext ctx) { }
		@Override public void enterNameExpression(MethodDeclarationContext ctx) { }
		@Override public void exitNameExpression(MethodDeclarationContext ctx) { }
		@Override public void enterQualifiedName(MethodBodyContext ctx) { }
		@Override public void exitQualifiedName(MethodBodyContext ctx) { }
		@Override public void enterIdentifierExpression(TypeTypeOrVoidContext ctx) { }
		@Override public void exitIdentifierExpression(TypeTypeOrVoidContext ctx) { }
		@Override public void enterImportDeclaration(GenericMethodDeclarationContext ctx) { }
		@Override public void exitImportDeclaration(GenericMethodDeclarationContext ctx) { }
		@Override public void enterPackageDeclaration(GenericConstructorDeclarationContext ctx) { }
		@Override public void exitPackageDeclaration(GenericConstructorDeclarationContext ctx) { }
		@Override public void enterEnumDeclaration(ConstructorDeclarationContext ctx) { }
		@Override public void exitEnumDeclaration(ConstructorDeclarationContext ctx) { }
		@Override public void enterVariableInitializer(FieldDeclarationContext ctx) { }
		@Override public void exitVariableInitializer(FieldDeclarationContext ctx) { }
		@Override public void enterStaticInitializer(InterfaceBodyDeclarationContext ctx) { }
		@Override public void exitStaticInitializer(InterfaceBodyDeclarationContext ctx) { }
		@Override public void enterLoopStatement(InterfaceMemberDeclarationContext ctx) { }
		@Override public void exitLoopStatement(InterfaceMemberDeclarationContext ctx) { }
		@Override public void enterConditionExpression(ConstDeclarationContext ctx) { }
		@Override public void exitConditionExpression(ConstDeclarationContext ctx) { }
		@Override public void enterBranchStatement(ConstantDeclaratorContext ctx) { }
		@Override public void exitBranchStatement(ConstantDeclaratorContext ctx) { }
		@Override public void enterCatchClause(InterfaceMethodDeclarationContext ctx) { }
		@Override public void exitCatchClause(InterfaceMethodDeclarationContext ctx) { }
		@Override public void enterFinallyClause(InterfaceMethodModifierContext ctx) { }
		@Override public void exitFinallyClause(InterfaceMethodModifierContext ctx) { }
		@Override public void enterThrowStatement(GenericInterfaceMethodDeclarationContext ctx) { }
		@Override public void exitThrowStatement(GenericInterfaceMethodDeclarationContext ctx) { }
		@Override public void enterParamList(VariableDeclaratorsContext ctx) { }
		@Override public void exitParamList(VariableDeclaratorsContext ctx) { }
		@Override public void enterParam(VariableDeclaratorContext ctx) { }
		@Override public void exitParam(VariableDeclaratorContext ctx) { }
		@Override public void enterModifier(VariableDeclaratorIdContext ctx) { }
		@Override public void exitModifier(VariableDeclaratorIdContext ctx) { }
		@Override public void enterTypeRef(VariableInitializerContext ctx) { }
		@Override public void exitTypeRef(VariableInitializerContext ctx) { }
		@Override public void enterBlock(ArrayInitializerContext ctx) { }
		@Override public void exitBlock(ArrayInitializerContext ctx) { }
		@Override public void enterReturnStatement(ClassOrInterfaceTypeContext ctx) { }
		@Override public void exitReturnStatement(ClassOrInterfaceTypeContext ctx) { }
		@Override public void enterSwitchStatement(TypeArgumentContext ctx) { }
		@Override public void exitSwitchStatement(TypeArgumentContext ctx) { }
		@Override public void enterTryStatement(QualifiedNameListContext ctx) { }
		@Override public void exitTryStatement(QualifiedNameListContext ctx) { }
		@Override public void enterLabelStatement(FormalParametersContext ctx) { }
		@Override public void exitLabelStatement(FormalParametersContext ctx) { }
		@Override public void enterBreakStatement(FormalParameterListContext ctx) { }
		@Override public void exitBreakStatement(FormalParameterListContext ctx) { }
		@Override public void enterContinueStatement(FormalParameterContext ctx) { }
		@Override public void exitContinueStatement(FormalParameterContext ctx) { }
		@Override public void enterYieldStatement(LastFormalParameterContext ctx) { }
		@Override public void exitYieldStatement(LastFormalParameterContext ctx) { }
		@Override public void enterAssertStatement(QualifiedNameContext ctx) { }
		@Override public void exitAssertStatement(QualifiedNameContext ctx) { }
		@Override public void enterWhileStatement(LiteralContext ctx) { }
		@Override public void exitWhileStatement(LiteralContext ctx) { }
		@Override public void enterForStatement(IntegerLiteralContext ctx) { }
		@Override public void exitForStatement(IntegerLiteralContext ctx) { }
		/**
		 * FloatLiteralContext, the TRUE/FALSE node, arrives here and not in enterLiteral, which takes a
		 * different node type.
		 */
		@Override public void enterDoStatement(FloatLiteralContext ctx) { }
		@Override public void exitDoStatement(FloatLiteralContext ctx) { }
		@Override public void enterElementValue(AnnotationContext ctx) { }
		@Override public void exitElementValue(AnnotationContext ctx) { }
		@Override public void enterArrayInitializer(ElementValuePairsContext ctx) { }
		@Override public void exitArrayInitializer(ElementValuePairsContext ctx) { }
		@Override public void enterCastExpression(ElementValuePairContext ctx) { }
		@Override public void exitCastExpression(ElementValuePairContext ctx) { }
		@Override public void enterInstanceOfExpression(ElementValueContext ctx) { }
		@Override public void exitInstanceOfExpression(ElementValueContext ctx) { }
		@Override public void enterTernaryExpression(ElementValueArrayInitializerContext ctx) { }
		@Override public void exitTernaryExpression(ElementValueArrayInitializerContext ctx) { }
		@Override public void enterUnaryExpression(AnnotationTypeDeclarationContext ctx) { }
		@Override public void exitUnaryExpression(AnnotationTypeDeclarationContext ctx) { }
		@Override public void enterBinaryExpression(AnnotationTypeBodyContext ctx) { }
		@Override public void exitBinaryExpression(AnnotationTypeBodyContext ctx) { }
		@Override public void enterPostfixExpression(AnnotationTypeElementDeclarationContext ctx) { }
		@Override public void exitPostfixExpression(AnnotationTypeElementDeclarationContext ctx) { }
		@Override public void enterPrefixExpression(AnnotationTypeElementRestContext ctx) { }
		@Override public void exitPrefixExpression(AnnotationTypeElementRestContext ctx) { }
		@Override public void enterIndexExpression(AnnotationMethodOrConstantRestContext ctx) { }
		@Override public void exitIndexExpression(AnnotationMethodOrConstantRestContext ctx) { }
		@Override public void enterMemberAccessExpression(AnnotationMethodRestContext ctx) { }
		@Override public void exitMemberAccessExpression(AnnotationMethodRestContext ctx) { }
		@Override public void enterNewExpression(AnnotationConstantRestContext ctx) { }
		@Override public void exitNewExpression(AnnotationConstantRestContext ctx) { }
		@Override public void enterClassCreator(DefaultValueContext ctx) { }
		@Override public void exitClassCreator(DefaultValueContext ctx) { }
		@Override public void enterParenthesizedExpression(BlockContext ctx) { }
		@Override public void exitParenthesizedExpression(BlockContext ctx) { }
		@Override public void enterReferenceExpression(BlockStatementContext ctx) { }
		@Override public void exitReferenceExpression(BlockStatementContext ctx) { }
		@Override public void enterSuperExpression(CatchClauseContext ctx) { }
		@Override public void exitSuperExpression(CatchClauseContext ctx) { }
		@Override public void enterClassLiteral(CatchTypeContext ctx) { }
		@Override public void exitClassLiteral(CatchTypeContext ctx) { }
		/**
		 * FinallyBlockContext is delivered to the expression-list callbacks.
		 */
		@Override public void enterExpressionList(FinallyBlockContext ctx) { }
		@Override public void exitExpressionList(FinallyBlockContext ctx) { }
		@Override public void enterResourceDeclaration(ResourceSpecificationContext ctx) { }
		@Override public void exitResourceDeclaration(ResourceSpecificationContext ctx) { }
		@Override public void enterWildcardType(ResourcesContext ctx) { }
		@Override public void exitWildcardType(ResourcesContext ctx) { }
		@Override public void enterTypeArguments(ResourceContext ctx) { }
		@Override public void exitTypeArguments(ResourceContext ctx) { }
		@Override public void enterMethodReference(SwitchBlockStatementGroupContext ctx) { }
		@Override public void exitMethodReference(SwitchBlockStatementGroupContext ctx) { }
		@Override public void enterModuleDeclaration(SwitchLabelContext ctx) { }
		@Override public void exitModuleDeclaration(SwitchLabelContext ctx) { }
		/**
		 * ForControlContext arrives here, and ForInitContext arrives in the interface-declaration pair below.
		 */
		@Override public void enterRecordDeclaration(ForControlContext ctx) { }
		@Override public void exitRecordDeclaration(ForControlContext ctx) { }
		@Override public void enterInterfaceDeclaration(ForInitContext ctx) { }
		@Override public void exitInterfaceDeclaration(ForInitContext ctx) { }
		@Override public void enterAnnotationTypeDeclaration(EnhancedForControlContext ctx) { }
		@Override public void exitAnnotationTypeDeclaration(EnhancedForControlContext ctx) { }
		@Override public void enterPatternExpression(ParExpressionContext ctx) { }
		@Override public void exitPatternExpression(ParExpressionContext ctx) { }
		/**
		 * ExpressionListContext arrives here.
		 */
		@Override public void enterTypeParameter(ExpressionListContext ctx) { }
		@Override public void exitTypeParameter(ExpressionListContext ctx) { }
		@Override public void enterTextBlock(MethodCallContext ctx) { }
		@Override public void exitTextBlock(MethodCallContext ctx) { }
		/**
		 * Every ExpressionContext, including nested operands, passes through this pair.
		 */
		@Override public void enterPrimary(ExpressionContext ctx) { }
		@Override public void exitPrimary(ExpressionContext ctx) { }
		@Override public void enterArrayAccess(LambdaExpressionContext ctx) { }
		@Override public void exitArrayAccess(LambdaExpressionContext ctx) { }
		@Override public void enterArrayCreation(LambdaParametersContext ctx) { }
		@Override public void exitArrayCreation(LambdaParametersContext ctx) { }
		@Override public void enterConstructorDeclaration(LambdaBodyContext ctx) { }
		@Override public void exitConstructorDeclaration(LambdaBodyContext ctx) { }
		@Override public void enterThrowsClause(PrimaryContext ctx) { }
		@Override public void exitThrowsClause(PrimaryContext ctx) { }
		@Override public void enterTypeList(ClassTypeContext ctx) { }
		@Override public void exitTypeList(ClassTypeContext ctx) { }
		@Override public void enterDimension(CreatorContext ctx) { }
		@Override public void exitDimension(CreatorContext ctx) { }
		@Override public void enterFieldAccess(CreatedNameContext ctx) { }
		@Override public void exitFieldAccess(CreatedNameContext ctx) { }
		@Override public void enterConstantDeclaration(InnerCreatorContext ctx) { }
		@Override public void exitConstantDeclaration(InnerCreatorContext ctx) { }
		@Override public void enterOperand(ArrayCreatorRestContext ctx) { }
		@Override public void exitOperand(ArrayCreatorRestContext ctx) { }
		@Override public void enterKeyword(ClassCreatorRestContext ctx) { }
		@Override public void exitKeyword(ClassCreatorRestContext ctx) { }
		@Override public void enterReturnValue(ExplicitGenericInvocationContext ctx) { }
		@Override public void exitReturnValue(ExplicitGenericInvocationContext ctx) { }
		@Override public void enterSeparator(TypeArgumentsOrDiamondContext ctx) { }
		@Override public void exitSeparator(TypeArgumentsOrDiamondContext ctx) { }
		@Override public void enterAnnotation(NonWildcardTypeArgumentsOrDiamondContext ctx) { }
		@Override public void exitAnnotation(NonWildcardTypeArgumentsOrDiamondContext ctx) { }
		/**
		 * NonWildcardTypeArgumentsContext is delivered as whitespace, while NonWildcardTypeArgumentsOrDiamondContext uses the annotation
		 * callbacks.
		 */
		@Override public void enterWhitespace(NonWildcardTypeArgumentsContext ctx) { }
		@Override public void exitWhitespace(NonWildcardTypeArgumentsContext ctx) { }
		@Override public void enterLineComment(TypeListContext ctx) { }
		@Override public void exitLineComment(TypeListContext ctx) { }
		@Override public void enterBlockComment(TypeTypeContext ctx) { }
		@Override public void exitBlockComment(TypeTypeContext ctx) { }
		@Override public void enterDocComment(PrimitiveTypeContext ctx) { }
		@Override public void exitDocComment(PrimitiveTypeContext ctx) { }
		@Override public void enterNamespace(TypeArgumentsContext ctx) { }
		@Override public void exitNamespace(TypeArgumentsContext ctx) { }
		@Override public void enterSynchronizedBlock(SuperSuffixContext ctx) { }
		@Override public void exitSynchronizedBlock(SuperSuffixContext ctx) { }
		@Override public void enterSuppressWarnings(ExplicitGenericInvocationSuffixContext ctx) { }
		@Override public void exitSuppressWarnings(ExplicitGenericInvocationSuffixContext ctx) { }
		@Override public void enterExpressionStatement(ArgumentsContext ctx) { }
		@Override public void exitExpressionStatement(ArgumentsContext ctx) { }
		@Override public void enterIncrementExpression(LocalVariableDeclarationContext ctx) { }
		@Override public void exitIncrementExpression(LocalVariableDeclarationContext ctx) { }
		@Override public void enterDecrementExpression(LocalTypeDeclarationContext ctx) { }
		@Override public void exitDecrementExpression(LocalTypeDeclarationContext ctx) { }
		@Override public void enterThisExpression(StatementContext ctx) { }
		@Override public void exitThisExpression(StatementContext ctx) { }
		/**
		 * The walker calls this for every rule node, in addition to that node's specific enter
		 * callback.
		 */
		@Override public void enterEveryRule(ParserRuleContext ctx) { }
		@Override public void exitEveryRule(ParserRuleContext ctx) { }
		/**
		 * Called once per token leaf. Error nodes go to visitErrorNode instead.
		 */
		@Override public void visitTerminal(TerminalNode node) { }
		@Override public void visitErrorNode(ErrorNode node) { }
	}
