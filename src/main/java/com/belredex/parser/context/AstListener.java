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
   void enterCompilationUnit(CompilationUnit2 ctx);

   /**
    * Runs last in a full walk, after every nested exit.
    */
   void exitCompilationUnit(CompilationUnit2 ctx);

   /**
    * The parameter type picks the method: FunctionContext nodes come here.
    */
   void enterClassDeclaration(FunctionContext ctx);

   void exitClassDeclaration(FunctionContext ctx);

   void enterMethodDeclaration(MethodDeclaration2 ctx);

   void exitMethodDeclaration(MethodDeclaration2 ctx);

   void enterFieldDeclaration(CompilationUnitContext ctx);

   void exitFieldDeclaration(CompilationUnitContext ctx);

   void enterParameterDeclaration(ArgContext ctx);

   void exitParameterDeclaration(ArgContext ctx);

   void enterTypeParameters(DeclarationContext2 ctx);

   void exitTypeParameters(DeclarationContext2 ctx);

   /**
    * Called from AnnotationValueContext.enterRule only when the listener implements this
    * interface.
    */
   void enterAnnotationValue(AnnotationValueContext ctx);

   void exitAnnotationValue(AnnotationValueContext ctx);

   void enterLocalVariableStatement(LocalVariableStatement ctx);

   void exitLocalVariableStatement(LocalVariableStatement ctx);

   void enterBlockStatement(BlockStatement ctx);

   void exitBlockStatement(BlockStatement ctx);

   void enterEmptyStatement(EmptyStatement ctx);

   void exitEmptyStatement(EmptyStatement ctx);

   void enterVariableDeclarator(DeclListContext ctx);

   void exitVariableDeclarator(DeclListContext ctx);

   void enterMethodCall(MethodCall ctx);

   void exitMethodCall(MethodCall ctx);

   void enterArgumentList(ArgumentList ctx);

   void exitArgumentList(ArgumentList ctx);

   void enterAssignment(Assignment ctx);

   void exitAssignment(Assignment ctx);

   void enterLiteral(Literal ctx);

   void exitLiteral(Literal ctx);

   void enterLambdaExpression(LambdaExpression ctx);

   void exitLambdaExpression(LambdaExpression ctx);

   void enterTypeReference(TypeReference2 ctx);

   void exitTypeReference(TypeReference2 ctx);

   void enterArrayType(ArrayType ctx);

   void exitArrayType(ArrayType ctx);

   void enterGenericType(GenericType ctx);

   void exitGenericType(GenericType ctx);

   void enterOperatorExpression(StatementContext2 ctx);

   void exitOperatorExpression(StatementContext2 ctx);

   void enterNameExpression(DeclarationContext ctx);

   void exitNameExpression(DeclarationContext ctx);

   void enterQualifiedName(ReturnContext2 ctx);

   void exitQualifiedName(ReturnContext2 ctx);

   void enterIdentifierExpression(IdentifierExpression ctx);

   void exitIdentifierExpression(IdentifierExpression ctx);

   void enterImportDeclaration(ImportDeclaration2 ctx);

   void exitImportDeclaration(ImportDeclaration2 ctx);

   void enterPackageDeclaration(PackageDeclaration2 ctx);

   void exitPackageDeclaration(PackageDeclaration2 ctx);

   void enterEnumDeclaration(EnumDeclaration ctx);

   void exitEnumDeclaration(EnumDeclaration ctx);

   void enterVariableInitializer(AssignContext ctx);

   void exitVariableInitializer(AssignContext ctx);

   void enterStaticInitializer(StaticInitializer ctx);

   void exitStaticInitializer(StaticInitializer ctx);

   void enterLoopStatement(LoopStatement ctx);

   void exitLoopStatement(LoopStatement ctx);

   void enterConditionExpression(ConditionExpression ctx);

   void exitConditionExpression(ConditionExpression ctx);

   void enterBranchStatement(BranchStatement ctx);

   void exitBranchStatement(BranchStatement ctx);

   void enterCatchClause(CatchClause ctx);

   void exitCatchClause(CatchClause ctx);

   void enterFinallyClause(OperandContext ctx);

   void exitFinallyClause(OperandContext ctx);

   void enterThrowStatement(ThrowStatement ctx);

   void exitThrowStatement(ThrowStatement ctx);

   /**
    * ParamListContext enters before each of its ParamContext children and exits after them.
    */
   void enterParamList(ParamListContext ctx);

   void exitParamList(ParamListContext ctx);

   /**
    * Any modifier and type-reference children enter and exit between this pair.
    */
   void enterParam(ParamContext ctx);

   void exitParam(ParamContext ctx);

   /**
    * ModifierContext3 nodes dispatch here; ModifierContext and ModifierContext2 go to the switch
    * and while methods.
    */
   void enterModifier(ModifierContext3 ctx);

   void exitModifier(ModifierContext3 ctx);

   /**
    * TypeRefContext nodes enter here; block or expression children follow before the exit.
    */
   void enterTypeRef(TypeRefContext ctx);

   void exitTypeRef(TypeRefContext ctx);

   void enterBlock(Block ctx);

   void exitBlock(Block ctx);

   void enterReturnStatement(ArgumentListContext2 ctx);

   void exitReturnStatement(ArgumentListContext2 ctx);

   void enterSwitchStatement(ModifierContext ctx);

   void exitSwitchStatement(ModifierContext ctx);

   void enterTryStatement(IdentifierGroupContext ctx);

   void exitTryStatement(IdentifierGroupContext ctx);

   void enterLabelStatement(LabelStatement ctx);

   void exitLabelStatement(LabelStatement ctx);

   void enterBreakStatement(BreakStatement ctx);

   void exitBreakStatement(BreakStatement ctx);

   void enterContinueStatement(ContinueStatement ctx);

   void exitContinueStatement(ContinueStatement ctx);

   void enterYieldStatement(ParameterListContext ctx);

   void exitYieldStatement(ParameterListContext ctx);

   void enterAssertStatement(IdentifierSeqContext ctx);

   void exitAssertStatement(IdentifierSeqContext ctx);

   void enterWhileStatement(ModifierContext2 ctx);

   void exitWhileStatement(ModifierContext2 ctx);

   void enterForStatement(ForStatement ctx);

   void exitForStatement(ForStatement ctx);

   void enterDoStatement(LiteralContext ctx);

   void exitDoStatement(LiteralContext ctx);

   void enterElementValue(BlockContext2 ctx);

   void exitElementValue(BlockContext2 ctx);

   void enterArrayInitializer(ArrayInitializer ctx);

   void exitArrayInitializer(ArrayInitializer ctx);

   void enterCastExpression(CastExpression ctx);

   void exitCastExpression(CastExpression ctx);

   void enterInstanceOfExpression(InstanceOfExpression ctx);

   void exitInstanceOfExpression(InstanceOfExpression ctx);

   void enterTernaryExpression(TernaryExpression ctx);

   void exitTernaryExpression(TernaryExpression ctx);

   void enterUnaryExpression(UnaryExpression ctx);

   void exitUnaryExpression(UnaryExpression ctx);

   void enterBinaryExpression(BinaryExpression ctx);

   void exitBinaryExpression(BinaryExpression ctx);

   void enterPostfixExpression(PostfixExpression ctx);

   void exitPostfixExpression(PostfixExpression ctx);

   void enterPrefixExpression(PrefixExpression ctx);

   void exitPrefixExpression(PrefixExpression ctx);

   void enterIndexExpression(IndexExpression ctx);

   void exitIndexExpression(IndexExpression ctx);

   void enterMemberAccessExpression(MemberAccessExpression ctx);

   void exitMemberAccessExpression(MemberAccessExpression ctx);

   void enterNewExpression(NewExpression ctx);

   void exitNewExpression(NewExpression ctx);

   void enterClassCreator(ClassCreator ctx);

   void exitClassCreator(ClassCreator ctx);

   void enterParenthesizedExpression(ParenthesizedExpression ctx);

   void exitParenthesizedExpression(ParenthesizedExpression ctx);

   void enterReferenceExpression(ReferenceExpression ctx);

   void exitReferenceExpression(ReferenceExpression ctx);

   /**
    * MethodDeclContext nodes dispatch to this pair.
    */
   void enterIncrementExpression(MethodDeclContext ctx);

   void exitIncrementExpression(MethodDeclContext ctx);

   void enterDecrementExpression(BlockBodyContext2 ctx);

   void exitDecrementExpression(BlockBodyContext2 ctx);

   void enterThisExpression(StatementContext ctx);

   void exitThisExpression(StatementContext ctx);

   void enterSuperExpression(SuperExpression ctx);

   void exitSuperExpression(SuperExpression ctx);

   void enterClassLiteral(ClassLiteral ctx);

   void exitClassLiteral(ClassLiteral ctx);

   void enterExpressionList(ReturnContext ctx);

   void exitExpressionList(ReturnContext ctx);

   void enterResourceDeclaration(BlockWrapperContext ctx);

   void exitResourceDeclaration(BlockWrapperContext ctx);

   void enterWildcardType(BlockBodyContext ctx);

   void exitWildcardType(BlockBodyContext ctx);

   void enterTypeArguments(FieldDeclContext ctx);

   void exitTypeArguments(FieldDeclContext ctx);

   void enterMethodReference(SwitchBodyContext ctx);

   void exitMethodReference(SwitchBodyContext ctx);

   void enterModuleDeclaration(CaseLabelContext ctx);

   void exitModuleDeclaration(CaseLabelContext ctx);

   void enterRecordDeclaration(IfContext ctx);

   void exitRecordDeclaration(IfContext ctx);

   void enterInterfaceDeclaration(ElseContext ctx);

   void exitInterfaceDeclaration(ElseContext ctx);

   void enterAnnotationTypeDeclaration(AnnotationTypeDeclaration ctx);

   void exitAnnotationTypeDeclaration(AnnotationTypeDeclaration ctx);

   void enterPatternExpression(UnaryOperandContext ctx);

   void exitPatternExpression(UnaryOperandContext ctx);

   void enterTypeParameter(ExprListContext ctx);

   void exitTypeParameter(ExprListContext ctx);

   void enterTextBlock(ValueContext ctx);

   void exitTextBlock(ValueContext ctx);

   void enterPrimary(ExprContext ctx);

   void exitPrimary(ExprContext ctx);

   void enterArrayAccess(ExpressionChainContext ctx);

   void exitArrayAccess(ExpressionChainContext ctx);

   void enterArrayCreation(ArgumentListContext ctx);

   void exitArrayCreation(ArgumentListContext ctx);

   void enterConstructorDeclaration(ExpressionTailContext ctx);

   void exitConstructorDeclaration(ExpressionTailContext ctx);

   void enterThrowsClause(AssignmentContext ctx);

   void exitThrowsClause(AssignmentContext ctx);

   void enterTypeList(TypeList ctx);

   void exitTypeList(TypeList ctx);

   void enterDimension(Dimension ctx);

   void exitDimension(Dimension ctx);

   void enterFieldAccess(FieldAccess ctx);

   void exitFieldAccess(FieldAccess ctx);

   void enterConstantDeclaration(ConstantDeclaration ctx);

   void exitConstantDeclaration(ConstantDeclaration ctx);

   void enterOperand(Operand ctx);

   void exitOperand(Operand ctx);

   void enterKeyword(Keyword ctx);

   void exitKeyword(Keyword ctx);

   void enterReturnValue(ReturnValue ctx);

   void exitReturnValue(ReturnValue ctx);

   void enterSeparator(ModifierGroupContext ctx);

   void exitSeparator(ModifierGroupContext ctx);

   void enterAnnotation(BlockItemContext ctx);

   void exitAnnotation(BlockItemContext ctx);

   void enterWhitespace(BlockContext ctx);

   void exitWhitespace(BlockContext ctx);

   void enterLineComment(LineComment ctx);

   void exitLineComment(LineComment ctx);

   void enterBlockComment(BlockComment ctx);

   void exitBlockComment(BlockComment ctx);

   void enterDocComment(OperatorTokenContext ctx);

   void exitDocComment(OperatorTokenContext ctx);

   void enterNamespace(ModifierListContext ctx);

   void exitNamespace(ModifierListContext ctx);

   void enterSynchronizedBlock(NameRefContext ctx);

   void exitSynchronizedBlock(NameRefContext ctx);

   void enterSuppressWarnings(SuppressWarningsContext ctx);

   void exitSuppressWarnings(SuppressWarningsContext ctx);

   void enterExpressionStatement(ExpressionStatement ctx);

   /**
    * Adding a rule context means adding an enter and exit pair here and implementing both in every
    * listener.
    */
   void exitExpressionStatement(ExpressionStatement ctx);
}
