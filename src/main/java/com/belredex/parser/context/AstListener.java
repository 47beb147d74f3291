/*
 * Declares one enter and one exit callback for each rule node type of the Java parse tree, on top
 * of ANTLR's ParseTreeListener, which adds visitTerminal, visitErrorNode, enterEveryRule and
 * exitEveryRule. When ANTLR's ParseTreeWalker walks a tree, each rule node gets enterEveryRule and
 * then its own enter method. Its children are then walked left to right, after which its own exit
 * method and exitEveryRule run, so the calls for any subtree nest inside the pair of its parent.
 * No method here has a default body, so an implementer must define every one of them, and a method
 * added here has to be added to each implementer.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.tree.ParseTreeListener;

/**
 * This interface defines a complete listener for a parse tree produced by
 * {@link JavaParser2}.
 */
public interface AstListener extends ParseTreeListener {
   /**
    * When a walk starts at a compilation-unit root, this is the first rule-specific callback and
    * exitCompilationUnit is the last, so per-file state set up here is live for every other
    * callback of that walk.
    */
   void enterCompilationUnit(CompilationUnitContext ctx);

   /**
    * Every child, including all import and type declarations, has already exited when this runs,
    * so results gathered from the whole file are complete here.
    */
   void exitCompilationUnit(CompilationUnitContext ctx);

   /**
    * The parameter type picks the method: PackageDeclarationContext nodes come here.
    */
   void enterPackageDeclaration(PackageDeclarationContext ctx);

   /**
    * In valid Java source the package clause comes before any import, so with the left-to-right
    * walk this exit precedes the first enterImportDeclaration.
    */
   void exitPackageDeclaration(PackageDeclarationContext ctx);

   /**
    * Called once per import node, in source order; a repeated import gets its own pair of calls,
    * since nothing in the walk merges duplicates.
    */
   void enterImportDeclaration(ImportDeclarationContext ctx);

   /**
    * ParseTreeWalker does not catch exceptions, so one thrown from any callback ends the walk, and
    * the exits of all still-open nodes are never called.
    */
   void exitImportDeclaration(ImportDeclarationContext ctx);

   void enterTypeDeclaration(TypeDeclarationContext ctx);

   void exitTypeDeclaration(TypeDeclarationContext ctx);

   void enterModifier(ModifierContext ctx);

   void exitModifier(ModifierContext ctx);

   void enterClassOrInterfaceModifier(ClassOrInterfaceModifierContext ctx);

   void exitClassOrInterfaceModifier(ClassOrInterfaceModifierContext ctx);

   /**
    * Called from VariableModifierContext.enterRule only when the listener implements this
    * interface.
    */
   void enterVariableModifier(VariableModifierContext ctx);

   void exitVariableModifier(VariableModifierContext ctx);

   /**
    * A class declared inside another class is entered and exited between the outer class's two
    * calls, so a listener that tracks the current class needs a stack, pushing here and popping in
    * exitClassDeclaration.
    */
   void enterClassDeclaration(ClassDeclarationContext ctx);

   /**
    * Popping in the exit keeps the outer class current again for members that follow a nested one.
    */
   void exitClassDeclaration(ClassDeclarationContext ctx);

   void enterTypeParameters(TypeParametersContext ctx);

   void exitTypeParameters(TypeParametersContext ctx);

   void enterTypeParameter(TypeParameterContext ctx);

   void exitTypeParameter(TypeParameterContext ctx);

   void enterTypeBound(TypeBoundContext ctx);

   void exitTypeBound(TypeBoundContext ctx);

   void enterEnumDeclaration(EnumDeclarationContext ctx);

   void exitEnumDeclaration(EnumDeclarationContext ctx);

   void enterEnumConstants(EnumConstantsContext ctx);

   void exitEnumConstants(EnumConstantsContext ctx);

   void enterEnumConstant(EnumConstantContext ctx);

   void exitEnumConstant(EnumConstantContext ctx);

   void enterEnumBodyDeclarations(EnumBodyDeclarationsContext ctx);

   void exitEnumBodyDeclarations(EnumBodyDeclarationsContext ctx);

   void enterInterfaceDeclaration(InterfaceDeclarationContext ctx);

   void exitInterfaceDeclaration(InterfaceDeclarationContext ctx);

   void enterClassBody(ClassBodyContext ctx);

   void exitClassBody(ClassBodyContext ctx);

   void enterInterfaceBody(InterfaceBodyContext ctx);

   void exitInterfaceBody(InterfaceBodyContext ctx);

   void enterClassBodyDeclaration(ClassBodyDeclarationContext ctx);

   void exitClassBodyDeclaration(ClassBodyDeclarationContext ctx);

   void enterMemberDeclaration(MemberDeclarationContext ctx);

   void exitMemberDeclaration(MemberDeclarationContext ctx);

   /**
    * Declarations inside the body, such as a local class with its own methods, arrive between this
    * call and exitMethodDeclaration, so per-method state must survive those inner method enters.
    */
   void enterMethodDeclaration(MethodDeclarationContext ctx);

   void exitMethodDeclaration(MethodDeclarationContext ctx);

   void enterMethodBody(MethodBodyContext ctx);

   void exitMethodBody(MethodBodyContext ctx);

   void enterTypeTypeOrVoid(TypeTypeOrVoidContext ctx);

   void exitTypeTypeOrVoid(TypeTypeOrVoidContext ctx);

   void enterGenericMethodDeclaration(GenericMethodDeclarationContext ctx);

   void exitGenericMethodDeclaration(GenericMethodDeclarationContext ctx);

   void enterGenericConstructorDeclaration(GenericConstructorDeclarationContext ctx);

   void exitGenericConstructorDeclaration(GenericConstructorDeclarationContext ctx);

   void enterConstructorDeclaration(ConstructorDeclarationContext ctx);

   void exitConstructorDeclaration(ConstructorDeclarationContext ctx);

   /**
    * If this listener is added to the parser with addParseListener instead of being walked
    * afterwards, enter callbacks run while the node is still being parsed and has no children yet,
    * so only exit callbacks can read the finished subtree.
    */
   void enterFieldDeclaration(FieldDeclarationContext ctx);

   void exitFieldDeclaration(FieldDeclarationContext ctx);

   void enterInterfaceBodyDeclaration(InterfaceBodyDeclarationContext ctx);

   void exitInterfaceBodyDeclaration(InterfaceBodyDeclarationContext ctx);

   void enterInterfaceMemberDeclaration(InterfaceMemberDeclarationContext ctx);

   void exitInterfaceMemberDeclaration(InterfaceMemberDeclarationContext ctx);

   void enterConstDeclaration(ConstDeclarationContext ctx);

   void exitConstDeclaration(ConstDeclarationContext ctx);

   void enterConstantDeclarator(ConstantDeclaratorContext ctx);

   void exitConstantDeclarator(ConstantDeclaratorContext ctx);

   void enterInterfaceMethodDeclaration(InterfaceMethodDeclarationContext ctx);

   void exitInterfaceMethodDeclaration(InterfaceMethodDeclarationContext ctx);

   void enterInterfaceMethodModifier(InterfaceMethodModifierContext ctx);

   void exitInterfaceMethodModifier(InterfaceMethodModifierContext ctx);

   void enterGenericInterfaceMethodDeclaration(GenericInterfaceMethodDeclarationContext ctx);

   void exitGenericInterfaceMethodDeclaration(GenericInterfaceMethodDeclarationContext ctx);

   /**
    * VariableDeclaratorsContext enters before each of its VariableDeclaratorContext children and exits after them.
    */
   void enterVariableDeclarators(VariableDeclaratorsContext ctx);

   void exitVariableDeclarators(VariableDeclaratorsContext ctx);

   /**
    * Any declarator id and initializer children enter and exit between this pair.
    */
   void enterVariableDeclarator(VariableDeclaratorContext ctx);

   void exitVariableDeclarator(VariableDeclaratorContext ctx);

   /**
    * VariableDeclaratorIdContext nodes dispatch here; TypeArgumentContext and LiteralContext go to the
    * type-argument and literal methods.
    */
   void enterVariableDeclaratorId(VariableDeclaratorIdContext ctx);

   void exitVariableDeclaratorId(VariableDeclaratorIdContext ctx);

   /**
    * VariableInitializerContext nodes enter here; block or expression children follow before the exit.
    */
   void enterVariableInitializer(VariableInitializerContext ctx);

   void exitVariableInitializer(VariableInitializerContext ctx);

   void enterArrayInitializer(ArrayInitializerContext ctx);

   void exitArrayInitializer(ArrayInitializerContext ctx);

   void enterClassOrInterfaceType(ClassOrInterfaceTypeContext ctx);

   void exitClassOrInterfaceType(ClassOrInterfaceTypeContext ctx);

   /**
    * Type arguments can themselves carry type arguments, as in List<Map<String, Integer>>, so
    * these calls may nest.
    */
   void enterTypeArgument(TypeArgumentContext ctx);

   void exitTypeArgument(TypeArgumentContext ctx);

   void enterQualifiedNameList(QualifiedNameListContext ctx);

   void exitQualifiedNameList(QualifiedNameListContext ctx);

   void enterFormalParameters(FormalParametersContext ctx);

   void exitFormalParameters(FormalParametersContext ctx);

   void enterFormalParameterList(FormalParameterListContext ctx);

   void exitFormalParameterList(FormalParameterListContext ctx);

   void enterFormalParameter(FormalParameterContext ctx);

   void exitFormalParameter(FormalParameterContext ctx);

   void enterLastFormalParameter(LastFormalParameterContext ctx);

   void exitLastFormalParameter(LastFormalParameterContext ctx);

   void enterQualifiedName(QualifiedNameContext ctx);

   void exitQualifiedName(QualifiedNameContext ctx);

   /**
    * Tokens of a literal reach visitTerminal between enterLiteral and exitLiteral, because
    * terminal children are walked in order just like rule children.
    */
   void enterLiteral(LiteralContext ctx);

   void exitLiteral(LiteralContext ctx);

   void enterIntegerLiteral(IntegerLiteralContext ctx);

   void exitIntegerLiteral(IntegerLiteralContext ctx);

   void enterFloatLiteral(FloatLiteralContext ctx);

   void exitFloatLiteral(FloatLiteralContext ctx);

   void enterAnnotation(AnnotationContext ctx);

   void exitAnnotation(AnnotationContext ctx);

   void enterElementValuePairs(ElementValuePairsContext ctx);

   void exitElementValuePairs(ElementValuePairsContext ctx);

   void enterElementValuePair(ElementValuePairContext ctx);

   void exitElementValuePair(ElementValuePairContext ctx);

   void enterElementValue(ElementValueContext ctx);

   void exitElementValue(ElementValueContext ctx);

   void enterElementValueArrayInitializer(ElementValueArrayInitializerContext ctx);

   void exitElementValueArrayInitializer(ElementValueArrayInitializerContext ctx);

   void enterAnnotationTypeDeclaration(AnnotationTypeDeclarationContext ctx);

   void exitAnnotationTypeDeclaration(AnnotationTypeDeclarationContext ctx);

   void enterAnnotationTypeBody(AnnotationTypeBodyContext ctx);

   void exitAnnotationTypeBody(AnnotationTypeBodyContext ctx);

   void enterAnnotationTypeElementDeclaration(AnnotationTypeElementDeclarationContext ctx);

   void exitAnnotationTypeElementDeclaration(AnnotationTypeElementDeclarationContext ctx);

   void enterAnnotationTypeElementRest(AnnotationTypeElementRestContext ctx);

   void exitAnnotationTypeElementRest(AnnotationTypeElementRestContext ctx);

   void enterAnnotationMethodOrConstantRest(AnnotationMethodOrConstantRestContext ctx);

   void exitAnnotationMethodOrConstantRest(AnnotationMethodOrConstantRestContext ctx);

   void enterAnnotationMethodRest(AnnotationMethodRestContext ctx);

   void exitAnnotationMethodRest(AnnotationMethodRestContext ctx);

   void enterAnnotationConstantRest(AnnotationConstantRestContext ctx);

   void exitAnnotationConstantRest(AnnotationConstantRestContext ctx);

   void enterDefaultValue(DefaultValueContext ctx);

   void exitDefaultValue(DefaultValueContext ctx);

   /**
    * Blocks nest, so inner blocks are entered and exited between an outer block's pair; a depth
    * counter incremented here and decremented in exitBlock returns to its starting value after
    * each complete block.
    */
   void enterBlock(BlockContext ctx);

   void exitBlock(BlockContext ctx);

   void enterBlockStatement(BlockStatementContext ctx);

   void exitBlockStatement(BlockStatementContext ctx);

   /**
    * LocalVariableDeclarationContext nodes dispatch to this pair.
    */
   void enterLocalVariableDeclaration(LocalVariableDeclarationContext ctx);

   void exitLocalVariableDeclaration(LocalVariableDeclarationContext ctx);

   void enterLocalTypeDeclaration(LocalTypeDeclarationContext ctx);

   void exitLocalTypeDeclaration(LocalTypeDeclarationContext ctx);

   /**
    * Statements can contain statements, so these calls nest, and exitStatement always closes the
    * most recently entered statement that has not yet exited.
    */
   void enterStatement(StatementContext ctx);

   void exitStatement(StatementContext ctx);

   void enterCatchClause(CatchClauseContext ctx);

   void exitCatchClause(CatchClauseContext ctx);

   void enterCatchType(CatchTypeContext ctx);

   void exitCatchType(CatchTypeContext ctx);

   void enterFinallyBlock(FinallyBlockContext ctx);

   void exitFinallyBlock(FinallyBlockContext ctx);

   void enterResourceSpecification(ResourceSpecificationContext ctx);

   void exitResourceSpecification(ResourceSpecificationContext ctx);

   void enterResources(ResourcesContext ctx);

   void exitResources(ResourcesContext ctx);

   void enterResource(ResourceContext ctx);

   void exitResource(ResourceContext ctx);

   void enterSwitchBlockStatementGroup(SwitchBlockStatementGroupContext ctx);

   void exitSwitchBlockStatementGroup(SwitchBlockStatementGroupContext ctx);

   void enterSwitchLabel(SwitchLabelContext ctx);

   void exitSwitchLabel(SwitchLabelContext ctx);

   void enterForControl(ForControlContext ctx);

   void exitForControl(ForControlContext ctx);

   void enterForInit(ForInitContext ctx);

   void exitForInit(ForInitContext ctx);

   void enterEnhancedForControl(EnhancedForControlContext ctx);

   void exitEnhancedForControl(EnhancedForControlContext ctx);

   void enterParExpression(ParExpressionContext ctx);

   void exitParExpression(ParExpressionContext ctx);

   void enterExpressionList(ExpressionListContext ctx);

   void exitExpressionList(ExpressionListContext ctx);

   void enterMethodCall(MethodCallContext ctx);

   void exitMethodCall(MethodCallContext ctx);

   /**
    * Expressions nest recursively and ParseTreeWalker.DEFAULT recurses with them, so a very deep
    * expression can exhaust the Java stack during a walk; ANTLR's IterativeParseTreeWalker walks
    * without that recursion.
    */
   void enterExpression(ExpressionContext ctx);

   void exitExpression(ExpressionContext ctx);

   /**
    * The lambda's parameters and body are walked between this pair, so their callbacks can find
    * the open lambda on any stack pushed here.
    */
   void enterLambdaExpression(LambdaExpressionContext ctx);

   void exitLambdaExpression(LambdaExpressionContext ctx);

   void enterLambdaParameters(LambdaParametersContext ctx);

   void exitLambdaParameters(LambdaParametersContext ctx);

   void enterLambdaBody(LambdaBodyContext ctx);

   void exitLambdaBody(LambdaBodyContext ctx);

   void enterPrimary(PrimaryContext ctx);

   void exitPrimary(PrimaryContext ctx);

   void enterClassType(ClassTypeContext ctx);

   void exitClassType(ClassTypeContext ctx);

   void enterCreator(CreatorContext ctx);

   void exitCreator(CreatorContext ctx);

   void enterCreatedName(CreatedNameContext ctx);

   void exitCreatedName(CreatedNameContext ctx);

   void enterInnerCreator(InnerCreatorContext ctx);

   void exitInnerCreator(InnerCreatorContext ctx);

   void enterArrayCreatorRest(ArrayCreatorRestContext ctx);

   void exitArrayCreatorRest(ArrayCreatorRestContext ctx);

   void enterClassCreatorRest(ClassCreatorRestContext ctx);

   void exitClassCreatorRest(ClassCreatorRestContext ctx);

   void enterExplicitGenericInvocation(ExplicitGenericInvocationContext ctx);

   void exitExplicitGenericInvocation(ExplicitGenericInvocationContext ctx);

   void enterTypeArgumentsOrDiamond(TypeArgumentsOrDiamondContext ctx);

   void exitTypeArgumentsOrDiamond(TypeArgumentsOrDiamondContext ctx);

   void enterNonWildcardTypeArgumentsOrDiamond(NonWildcardTypeArgumentsOrDiamondContext ctx);

   void exitNonWildcardTypeArgumentsOrDiamond(NonWildcardTypeArgumentsOrDiamondContext ctx);

   void enterNonWildcardTypeArguments(NonWildcardTypeArgumentsContext ctx);

   void exitNonWildcardTypeArguments(NonWildcardTypeArgumentsContext ctx);

   void enterTypeList(TypeListContext ctx);

   void exitTypeList(TypeListContext ctx);

   void enterTypeType(TypeTypeContext ctx);

   void exitTypeType(TypeTypeContext ctx);

   void enterPrimitiveType(PrimitiveTypeContext ctx);

   void exitPrimitiveType(PrimitiveTypeContext ctx);

   void enterTypeArguments(TypeArgumentsContext ctx);

   void exitTypeArguments(TypeArgumentsContext ctx);

   void enterSuperSuffix(SuperSuffixContext ctx);

   void exitSuperSuffix(SuperSuffixContext ctx);

   void enterExplicitGenericInvocationSuffix(ExplicitGenericInvocationSuffixContext ctx);

   void exitExplicitGenericInvocationSuffix(ExplicitGenericInvocationSuffixContext ctx);

   /**
    * Argument expressions are walked between this pair, left to right, after whatever precedes the
    * argument list in the source.
    */
   void enterArguments(ArgumentsContext ctx);

   void exitArguments(ArgumentsContext ctx);
}
