package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * No-op AstListener. Subclass it and override only the callbacks you need. Each callback's
 * parameter type, not its name, says which node class triggers it. For example, enterPrimary
 * receives ExprContext and enterDoStatement receives LiteralContext. Every method here does
 * nothing, so leaving a callback out of a subclass is always harmless.
 */
public class BaseListener implements AstListener {
		/**
		 * An enter call always comes before the matching exit call for the same node. Children are
		 * entered and exited in between.
		 */
		@Override public void enterCompilationUnit(CompilationUnit2 ctx) { }
		@Override public void exitCompilationUnit(CompilationUnit2 ctx) { }
		@Override public void enterClassDeclaration(FunctionContext ctx) { }
		@Override public void exitClassDeclaration(FunctionContext ctx) { }
		@Override public void enterMethodDeclaration(MethodDeclaration2 ctx) { }
		@Override public void exitMethodDeclaration(MethodDeclaration2 ctx) { }
		@Override public void enterFieldDeclaration(CompilationUnitContext ctx) { }
		@Override public void exitFieldDeclaration(CompilationUnitContext ctx) { }
		@Override public void enterParameterDeclaration(ArgContext ctx) { }
		@Override public void exitParameterDeclaration(ArgContext ctx) { }
		@Override public void enterTypeParameters(DeclarationContext2 ctx) { }
		@Override public void exitTypeParameters(DeclarationContext2 ctx) { }
		@Override public void enterAnnotationValue(AnnotationValueContext ctx) { }
		@Override public void exitAnnotationValue(AnnotationValueContext ctx) { }
		@Override public void enterLocalVariableStatement(LocalVariableStatement ctx) { }
		@Override public void exitLocalVariableStatement(LocalVariableStatement ctx) { }
		@Override public void enterBlockStatement(BlockStatement ctx) { }
		@Override public void exitBlockStatement(BlockStatement ctx) { }
		@Override public void enterEmptyStatement(EmptyStatement ctx) { }
		@Override public void exitEmptyStatement(EmptyStatement ctx) { }
		@Override public void enterVariableDeclarator(DeclListContext ctx) { }
		@Override public void exitVariableDeclarator(DeclListContext ctx) { }
		@Override public void enterMethodCall(MethodCall ctx) { }
		@Override public void exitMethodCall(MethodCall ctx) { }
		@Override public void enterArgumentList(ArgumentList ctx) { }
		@Override public void exitArgumentList(ArgumentList ctx) { }
		@Override public void enterAssignment(Assignment ctx) { }
		@Override public void exitAssignment(Assignment ctx) { }
		@Override public void enterLiteral(Literal ctx) { }
		@Override public void exitLiteral(Literal ctx) { }
		@Override public void enterLambdaExpression(LambdaExpression ctx) { }
		@Override public void exitLambdaExpression(LambdaExpression ctx) { }
		@Override public void enterTypeReference(TypeReference2 ctx) { }
		@Override public void exitTypeReference(TypeReference2 ctx) { }
		@Override public void enterArrayType(ArrayType ctx) { }
		@Override public void exitArrayType(ArrayType ctx) { }
		@Override public void enterGenericType(GenericType ctx) { }
		@Override public void exitGenericType(GenericType ctx) { }
		@Override public void enterOperatorExpression(StatementContext2 ctx) { }
		@Override public void exitOperatorExpression(StatementContext2 ctx) { }
		@Override public void enterNameExpression(DeclarationContext ctx) { }
		@Override public void exitNameExpression(DeclarationContext ctx) { }
		@Override public void enterQualifiedName(ReturnContext2 ctx) { }
		@Override public void exitQualifiedName(ReturnContext2 ctx) { }
		@Override public void enterIdentifierExpression(IdentifierExpression ctx) { }
		@Override public void exitIdentifierExpression(IdentifierExpression ctx) { }
		@Override public void enterImportDeclaration(ImportDeclaration2 ctx) { }
		@Override public void exitImportDeclaration(ImportDeclaration2 ctx) { }
		@Override public void enterPackageDeclaration(PackageDeclaration2 ctx) { }
		@Override public void exitPackageDeclaration(PackageDeclaration2 ctx) { }
		@Override public void enterEnumDeclaration(EnumDeclaration ctx) { }
		@Override public void exitEnumDeclaration(EnumDeclaration ctx) { }
		@Override public void enterVariableInitializer(AssignContext ctx) { }
		@Override public void exitVariableInitializer(AssignContext ctx) { }
		@Override public void enterStaticInitializer(StaticInitializer ctx) { }
		@Override public void exitStaticInitializer(StaticInitializer ctx) { }
		@Override public void enterLoopStatement(LoopStatement ctx) { }
		@Override public void exitLoopStatement(LoopStatement ctx) { }
		@Override public void enterConditionExpression(ConditionExpression ctx) { }
		@Override public void exitConditionExpression(ConditionExpression ctx) { }
		@Override public void enterBranchStatement(BranchStatement ctx) { }
		@Override public void exitBranchStatement(BranchStatement ctx) { }
		@Override public void enterCatchClause(CatchClause ctx) { }
		@Override public void exitCatchClause(CatchClause ctx) { }
		@Override public void enterFinallyClause(OperandContext ctx) { }
		@Override public void exitFinallyClause(OperandContext ctx) { }
		@Override public void enterThrowStatement(ThrowStatement ctx) { }
		@Override public void exitThrowStatement(ThrowStatement ctx) { }
		@Override public void enterParamList(ParamListContext ctx) { }
		@Override public void exitParamList(ParamListContext ctx) { }
		@Override public void enterParam(ParamContext ctx) { }
		@Override public void exitParam(ParamContext ctx) { }
		@Override public void enterModifier(ModifierContext3 ctx) { }
		@Override public void exitModifier(ModifierContext3 ctx) { }
		@Override public void enterTypeRef(TypeRefContext ctx) { }
		@Override public void exitTypeRef(TypeRefContext ctx) { }
		@Override public void enterBlock(Block ctx) { }
		@Override public void exitBlock(Block ctx) { }
		@Override public void enterReturnStatement(ArgumentListContext2 ctx) { }
		@Override public void exitReturnStatement(ArgumentListContext2 ctx) { }
		@Override public void enterSwitchStatement(ModifierContext ctx) { }
		@Override public void exitSwitchStatement(ModifierContext ctx) { }
		@Override public void enterTryStatement(IdentifierGroupContext ctx) { }
		@Override public void exitTryStatement(IdentifierGroupContext ctx) { }
		@Override public void enterLabelStatement(LabelStatement ctx) { }
		@Override public void exitLabelStatement(LabelStatement ctx) { }
		@Override public void enterBreakStatement(BreakStatement ctx) { }
		@Override public void exitBreakStatement(BreakStatement ctx) { }
		@Override public void enterContinueStatement(ContinueStatement ctx) { }
		@Override public void exitContinueStatement(ContinueStatement ctx) { }
		@Override public void enterYieldStatement(ParameterListContext ctx) { }
		@Override public void exitYieldStatement(ParameterListContext ctx) { }
		@Override public void enterAssertStatement(IdentifierSeqContext ctx) { }
		@Override public void exitAssertStatement(IdentifierSeqContext ctx) { }
		@Override public void enterWhileStatement(ModifierContext2 ctx) { }
		@Override public void exitWhileStatement(ModifierContext2 ctx) { }
		@Override public void enterForStatement(ForStatement ctx) { }
		@Override public void exitForStatement(ForStatement ctx) { }
		/**
		 * LiteralContext, the TRUE/FALSE node, arrives here and not in enterLiteral, which takes a
		 * different node type.
		 */
		@Override public void enterDoStatement(LiteralContext ctx) { }
		@Override public void exitDoStatement(LiteralContext ctx) { }
		@Override public void enterElementValue(BlockContext2 ctx) { }
		@Override public void exitElementValue(BlockContext2 ctx) { }
		@Override public void enterArrayInitializer(ArrayInitializer ctx) { }
		@Override public void exitArrayInitializer(ArrayInitializer ctx) { }
		@Override public void enterCastExpression(CastExpression ctx) { }
		@Override public void exitCastExpression(CastExpression ctx) { }
		@Override public void enterInstanceOfExpression(InstanceOfExpression ctx) { }
		@Override public void exitInstanceOfExpression(InstanceOfExpression ctx) { }
		@Override public void enterTernaryExpression(TernaryExpression ctx) { }
		@Override public void exitTernaryExpression(TernaryExpression ctx) { }
		@Override public void enterUnaryExpression(UnaryExpression ctx) { }
		@Override public void exitUnaryExpression(UnaryExpression ctx) { }
		@Override public void enterBinaryExpression(BinaryExpression ctx) { }
		@Override public void exitBinaryExpression(BinaryExpression ctx) { }
		@Override public void enterPostfixExpression(PostfixExpression ctx) { }
		@Override public void exitPostfixExpression(PostfixExpression ctx) { }
		@Override public void enterPrefixExpression(PrefixExpression ctx) { }
		@Override public void exitPrefixExpression(PrefixExpression ctx) { }
		@Override public void enterIndexExpression(IndexExpression ctx) { }
		@Override public void exitIndexExpression(IndexExpression ctx) { }
		@Override public void enterMemberAccessExpression(MemberAccessExpression ctx) { }
		@Override public void exitMemberAccessExpression(MemberAccessExpression ctx) { }
		@Override public void enterNewExpression(NewExpression ctx) { }
		@Override public void exitNewExpression(NewExpression ctx) { }
		@Override public void enterClassCreator(ClassCreator ctx) { }
		@Override public void exitClassCreator(ClassCreator ctx) { }
		@Override public void enterParenthesizedExpression(ParenthesizedExpression ctx) { }
		@Override public void exitParenthesizedExpression(ParenthesizedExpression ctx) { }
		@Override public void enterReferenceExpression(ReferenceExpression ctx) { }
		@Override public void exitReferenceExpression(ReferenceExpression ctx) { }
		@Override public void enterSuperExpression(SuperExpression ctx) { }
		@Override public void exitSuperExpression(SuperExpression ctx) { }
		@Override public void enterClassLiteral(ClassLiteral ctx) { }
		@Override public void exitClassLiteral(ClassLiteral ctx) { }
		/**
		 * ReturnContext is delivered to the expression-list callbacks.
		 */
		@Override public void enterExpressionList(ReturnContext ctx) { }
		@Override public void exitExpressionList(ReturnContext ctx) { }
		@Override public void enterResourceDeclaration(BlockWrapperContext ctx) { }
		@Override public void exitResourceDeclaration(BlockWrapperContext ctx) { }
		@Override public void enterWildcardType(BlockBodyContext ctx) { }
		@Override public void exitWildcardType(BlockBodyContext ctx) { }
		@Override public void enterTypeArguments(FieldDeclContext ctx) { }
		@Override public void exitTypeArguments(FieldDeclContext ctx) { }
		@Override public void enterMethodReference(SwitchBodyContext ctx) { }
		@Override public void exitMethodReference(SwitchBodyContext ctx) { }
		@Override public void enterModuleDeclaration(CaseLabelContext ctx) { }
		@Override public void exitModuleDeclaration(CaseLabelContext ctx) { }
		/**
		 * IfContext arrives here, and ElseContext arrives in the interface-declaration pair below.
		 */
		@Override public void enterRecordDeclaration(IfContext ctx) { }
		@Override public void exitRecordDeclaration(IfContext ctx) { }
		@Override public void enterInterfaceDeclaration(ElseContext ctx) { }
		@Override public void exitInterfaceDeclaration(ElseContext ctx) { }
		@Override public void enterAnnotationTypeDeclaration(AnnotationTypeDeclaration ctx) { }
		@Override public void exitAnnotationTypeDeclaration(AnnotationTypeDeclaration ctx) { }
		@Override public void enterPatternExpression(UnaryOperandContext ctx) { }
		@Override public void exitPatternExpression(UnaryOperandContext ctx) { }
		/**
		 * ExprListContext arrives here.
		 */
		@Override public void enterTypeParameter(ExprListContext ctx) { }
		@Override public void exitTypeParameter(ExprListContext ctx) { }
		@Override public void enterTextBlock(ValueContext ctx) { }
		@Override public void exitTextBlock(ValueContext ctx) { }
		/**
		 * Every ExprContext, including nested operands, passes through this pair.
		 */
		@Override public void enterPrimary(ExprContext ctx) { }
		@Override public void exitPrimary(ExprContext ctx) { }
		@Override public void enterArrayAccess(ExpressionChainContext ctx) { }
		@Override public void exitArrayAccess(ExpressionChainContext ctx) { }
		@Override public void enterArrayCreation(ArgumentListContext ctx) { }
		@Override public void exitArrayCreation(ArgumentListContext ctx) { }
		@Override public void enterConstructorDeclaration(ExpressionTailContext ctx) { }
		@Override public void exitConstructorDeclaration(ExpressionTailContext ctx) { }
		@Override public void enterThrowsClause(AssignmentContext ctx) { }
		@Override public void exitThrowsClause(AssignmentContext ctx) { }
		@Override public void enterTypeList(TypeList ctx) { }
		@Override public void exitTypeList(TypeList ctx) { }
		@Override public void enterDimension(Dimension ctx) { }
		@Override public void exitDimension(Dimension ctx) { }
		@Override public void enterFieldAccess(FieldAccess ctx) { }
		@Override public void exitFieldAccess(FieldAccess ctx) { }
		@Override public void enterConstantDeclaration(ConstantDeclaration ctx) { }
		@Override public void exitConstantDeclaration(ConstantDeclaration ctx) { }
		@Override public void enterOperand(Operand ctx) { }
		@Override public void exitOperand(Operand ctx) { }
		@Override public void enterKeyword(Keyword ctx) { }
		@Override public void exitKeyword(Keyword ctx) { }
		@Override public void enterReturnValue(ReturnValue ctx) { }
		@Override public void exitReturnValue(ReturnValue ctx) { }
		@Override public void enterSeparator(ModifierGroupContext ctx) { }
		@Override public void exitSeparator(ModifierGroupContext ctx) { }
		@Override public void enterAnnotation(BlockItemContext ctx) { }
		@Override public void exitAnnotation(BlockItemContext ctx) { }
		/**
		 * BlockContext is delivered as whitespace, while BlockItemContext uses the annotation
		 * callbacks.
		 */
		@Override public void enterWhitespace(BlockContext ctx) { }
		@Override public void exitWhitespace(BlockContext ctx) { }
		@Override public void enterLineComment(LineComment ctx) { }
		@Override public void exitLineComment(LineComment ctx) { }
		@Override public void enterBlockComment(BlockComment ctx) { }
		@Override public void exitBlockComment(BlockComment ctx) { }
		@Override public void enterDocComment(OperatorTokenContext ctx) { }
		@Override public void exitDocComment(OperatorTokenContext ctx) { }
		@Override public void enterNamespace(ModifierListContext ctx) { }
		@Override public void exitNamespace(ModifierListContext ctx) { }
		@Override public void enterSynchronizedBlock(NameRefContext ctx) { }
		@Override public void exitSynchronizedBlock(NameRefContext ctx) { }
		@Override public void enterSuppressWarnings(SuppressWarningsContext ctx) { }
		@Override public void exitSuppressWarnings(SuppressWarningsContext ctx) { }
		@Override public void enterExpressionStatement(ExpressionStatement ctx) { }
		@Override public void exitExpressionStatement(ExpressionStatement ctx) { }
		@Override public void enterIncrementExpression(MethodDeclContext ctx) { }
		@Override public void exitIncrementExpression(MethodDeclContext ctx) { }
		@Override public void enterDecrementExpression(BlockBodyContext2 ctx) { }
		@Override public void exitDecrementExpression(BlockBodyContext2 ctx) { }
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
