/*
 * Supplies an empty body for every AstListener callback so a subclass can react to a few node
 * types while a parse-tree walk still delivers all of them. Each rule node, as BlockContext shows,
 * checks whether the listener is an AstListener and then calls its own enter or exit method. A
 * walk over this listener therefore reaches these bodies, and unless a subclass overrides them the
 * call is dropped. The callbacks form one enter/exit pair per node class and end with the four
 * generic ParseTreeListener hooks. No fields exist here, so any state belongs to the subclass.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * No-op AstListener. Subclass it and override only the callbacks you need. Each callback's
 * parameter type says which node class triggers it. For example, enterExpression
 * receives ExpressionContext and enterFloatLiteral receives FloatLiteralContext. Every method here does
 * nothing, so leaving a callback out of a subclass is always harmless.
 */
public class BaseListener implements AstListener {
		/**
		 * When ANTLR's ParseTreeWalker drives this listener, a node's enter call comes before
		 * every callback for its descendants and its exit call comes after them all. A
		 * CompilationUnitContext at the root therefore brackets the whole walk and suits setup and
		 * final collection.
		 */
		@Override public void enterCompilationUnit(CompilationUnitContext ctx) { }
		@Override public void exitCompilationUnit(CompilationUnitContext ctx) { }
		@Override public void enterPackageDeclaration(PackageDeclarationContext ctx) { }
		@Override public void exitPackageDeclaration(PackageDeclarationContext ctx) { }
		@Override public void enterImportDeclaration(ImportDeclarationContext ctx) { }
		@Override public void exitImportDeclaration(ImportDeclarationContext ctx) { }
		@Override public void enterTypeDeclaration(TypeDeclarationContext ctx) { }
		@Override public void exitTypeDeclaration(TypeDeclarationContext ctx) { }
		/**
		 * Modifiers come in three node classes, each with its own pair. A
		 * ClassOrInterfaceModifierContext or VariableModifierContext is not passed to
		 * enterModifier, so a subclass that inspects modifiers must override every pair whose node
		 * type it expects.
		 */
		@Override public void enterModifier(ModifierContext ctx) { }
		@Override public void exitModifier(ModifierContext ctx) { }
		@Override public void enterClassOrInterfaceModifier(ClassOrInterfaceModifierContext ctx) { }
		@Override public void exitClassOrInterfaceModifier(ClassOrInterfaceModifierContext ctx) { }
		@Override public void enterVariableModifier(VariableModifierContext ctx) { }
		@Override public void exitVariableModifier(VariableModifierContext ctx) { }
		/**
		 * Because enter and exit calls nest, a subclass can track the enclosing class by pushing a
		 * name in enterClassDeclaration and popping it in exitClassDeclaration. Enum, interface
		 * and annotation-type declarations have separate pairs and need the same handling if they
		 * count as enclosing types.
		 */
		@Override public void enterClassDeclaration(ClassDeclarationContext ctx) { }
		@Override public void exitClassDeclaration(ClassDeclarationContext ctx) { }
		@Override public void enterTypeParameters(TypeParametersContext ctx) { }
		@Override public void exitTypeParameters(TypeParametersContext ctx) { }
		@Override public void enterTypeParameter(TypeParameterContext ctx) { }
		@Override public void exitTypeParameter(TypeParameterContext ctx) { }
		@Override public void enterTypeBound(TypeBoundContext ctx) { }
		@Override public void exitTypeBound(TypeBoundContext ctx) { }
		@Override public void enterEnumDeclaration(EnumDeclarationContext ctx) { }
		@Override public void exitEnumDeclaration(EnumDeclarationContext ctx) { }
		/**
		 * EnumConstantsContext and EnumConstantContext are distinct types. The plural pair fires
		 * once per list node and the singular pair once for each constant node, as two separate
		 * sets of calls.
		 */
		@Override public void enterEnumConstants(EnumConstantsContext ctx) { }
		@Override public void exitEnumConstants(EnumConstantsContext ctx) { }
		@Override public void enterEnumConstant(EnumConstantContext ctx) { }
		@Override public void exitEnumConstant(EnumConstantContext ctx) { }
		@Override public void enterEnumBodyDeclarations(EnumBodyDeclarationsContext ctx) { }
		@Override public void exitEnumBodyDeclarations(EnumBodyDeclarationsContext ctx) { }
		@Override public void enterInterfaceDeclaration(InterfaceDeclarationContext ctx) { }
		@Override public void exitInterfaceDeclaration(InterfaceDeclarationContext ctx) { }
		/**
		 * ClassBodyContext and InterfaceBodyContext reach different pairs. Code that runs on
		 * entering a type body has to handle both, plus the annotation-type body pair further
		 * down.
		 */
		@Override public void enterClassBody(ClassBodyContext ctx) { }
		@Override public void exitClassBody(ClassBodyContext ctx) { }
		@Override public void enterInterfaceBody(InterfaceBodyContext ctx) { }
		@Override public void exitInterfaceBody(InterfaceBodyContext ctx) { }
		@Override public void enterClassBodyDeclaration(ClassBodyDeclarationContext ctx) { }
		@Override public void exitClassBodyDeclaration(ClassBodyDeclarationContext ctx) { }
		@Override public void enterMemberDeclaration(MemberDeclarationContext ctx) { }
		@Override public void exitMemberDeclaration(MemberDeclarationContext ctx) { }
		/**
		 * Method-like members are spread over MethodDeclarationContext,
		 * GenericMethodDeclarationContext, ConstructorDeclarationContext,
		 * GenericConstructorDeclarationContext, InterfaceMethodDeclarationContext and
		 * GenericInterfaceMethodDeclarationContext, each with its own pair. Overriding only this
		 * one sees just the nodes of this exact type.
		 */
		@Override public void enterMethodDeclaration(MethodDeclarationContext ctx) { }
		@Override public void exitMethodDeclaration(MethodDeclarationContext ctx) { }
		@Override public void enterMethodBody(MethodBodyContext ctx) { }
		@Override public void exitMethodBody(MethodBodyContext ctx) { }
		/**
		 * TypeTypeOrVoidContext is handled here and TypeTypeContext in its own pair further down.
		 * A node of one type is never reported to the other type's pair.
		 */
		@Override public void enterTypeTypeOrVoid(TypeTypeOrVoidContext ctx) { }
		@Override public void exitTypeTypeOrVoid(TypeTypeOrVoidContext ctx) { }
		@Override public void enterGenericMethodDeclaration(GenericMethodDeclarationContext ctx) { }
		@Override public void exitGenericMethodDeclaration(GenericMethodDeclarationContext ctx) { }
		@Override public void enterGenericConstructorDeclaration(GenericConstructorDeclarationContext ctx) { }
		@Override public void exitGenericConstructorDeclaration(GenericConstructorDeclarationContext ctx) { }
		@Override public void enterConstructorDeclaration(ConstructorDeclarationContext ctx) { }
		@Override public void exitConstructorDeclaration(ConstructorDeclarationContext ctx) { }
		/**
		 * FieldDeclarationContext nodes arrive here, LocalVariableDeclarationContext nodes in
		 * their own pair and ConstDeclarationContext nodes in the ConstDeclaration pair. Counting
		 * declarations of all these kinds needs each pair overridden.
		 */
		@Override public void enterFieldDeclaration(FieldDeclarationContext ctx) { }
		@Override public void exitFieldDeclaration(FieldDeclarationContext ctx) { }
		@Override public void enterInterfaceBodyDeclaration(InterfaceBodyDeclarationContext ctx) { }
		@Override public void exitInterfaceBodyDeclaration(InterfaceBodyDeclarationContext ctx) { }
		@Override public void enterInterfaceMemberDeclaration(InterfaceMemberDeclarationContext ctx) { }
		@Override public void exitInterfaceMemberDeclaration(InterfaceMemberDeclarationContext ctx) { }
		@Override public void enterConstDeclaration(ConstDeclarationContext ctx) { }
		@Override public void exitConstDeclaration(ConstDeclarationContext ctx) { }
		@Override public void enterConstantDeclarator(ConstantDeclaratorContext ctx) { }
		@Override public void exitConstantDeclarator(ConstantDeclaratorContext ctx) { }
		@Override public void enterInterfaceMethodDeclaration(InterfaceMethodDeclarationContext ctx) { }
		@Override public void exitInterfaceMethodDeclaration(InterfaceMethodDeclarationContext ctx) { }
		@Override public void enterInterfaceMethodModifier(InterfaceMethodModifierContext ctx) { }
		@Override public void exitInterfaceMethodModifier(InterfaceMethodModifierContext ctx) { }
		@Override public void enterGenericInterfaceMethodDeclaration(GenericInterfaceMethodDeclarationContext ctx) { }
		@Override public void exitGenericInterfaceMethodDeclaration(GenericInterfaceMethodDeclarationContext ctx) { }
		/**
		 * Declarators have three node types, VariableDeclaratorsContext, VariableDeclaratorContext
		 * and VariableDeclaratorIdContext, and each is delivered only to its own pair. A subclass
		 * reading declared names has to pick the pair whose node type carries them.
		 */
		@Override public void enterVariableDeclarators(VariableDeclaratorsContext ctx) { }
		@Override public void exitVariableDeclarators(VariableDeclaratorsContext ctx) { }
		@Override public void enterVariableDeclarator(VariableDeclaratorContext ctx) { }
		@Override public void exitVariableDeclarator(VariableDeclaratorContext ctx) { }
		@Override public void enterVariableDeclaratorId(VariableDeclaratorIdContext ctx) { }
		@Override public void exitVariableDeclaratorId(VariableDeclaratorIdContext ctx) { }
		@Override public void enterVariableInitializer(VariableInitializerContext ctx) { }
		@Override public void exitVariableInitializer(VariableInitializerContext ctx) { }
		@Override public void enterArrayInitializer(ArrayInitializerContext ctx) { }
		@Override public void exitArrayInitializer(ArrayInitializerContext ctx) { }
		@Override public void enterClassOrInterfaceType(ClassOrInterfaceTypeContext ctx) { }
		@Override public void exitClassOrInterfaceType(ClassOrInterfaceTypeContext ctx) { }
		@Override public void enterTypeArgument(TypeArgumentContext ctx) { }
		@Override public void exitTypeArgument(TypeArgumentContext ctx) { }
		@Override public void enterQualifiedNameList(QualifiedNameListContext ctx) { }
		@Override public void exitQualifiedNameList(QualifiedNameListContext ctx) { }
		@Override public void enterFormalParameters(FormalParametersContext ctx) { }
		@Override public void exitFormalParameters(FormalParametersContext ctx) { }
		@Override public void enterFormalParameterList(FormalParameterListContext ctx) { }
		@Override public void exitFormalParameterList(FormalParameterListContext ctx) { }
		/**
		 * LastFormalParameterContext goes to its own pair below, not to enterFormalParameter. A
		 * subclass collecting parameters must override both pairs to see every parameter node of
		 * either type.
		 */
		@Override public void enterFormalParameter(FormalParameterContext ctx) { }
		@Override public void exitFormalParameter(FormalParameterContext ctx) { }
		@Override public void enterLastFormalParameter(LastFormalParameterContext ctx) { }
		@Override public void exitLastFormalParameter(LastFormalParameterContext ctx) { }
		@Override public void enterQualifiedName(QualifiedNameContext ctx) { }
		@Override public void exitQualifiedName(QualifiedNameContext ctx) { }
		/**
		 * LiteralContext calls this pair. Its integerLiteral() and floatLiteral() getters return
		 * child rule nodes, or null when absent, and those children are walked to their own pairs
		 * inside this one. For an integer literal the order is enterLiteral, enterIntegerLiteral,
		 * exitIntegerLiteral, exitLiteral. The char, string, boolean and null literals are token
		 * children, so they reach visitTerminal instead.
		 */
		@Override public void enterLiteral(LiteralContext ctx) { }
		@Override public void exitLiteral(LiteralContext ctx) { }
		@Override public void enterIntegerLiteral(IntegerLiteralContext ctx) { }
		@Override public void exitIntegerLiteral(IntegerLiteralContext ctx) { }
		/**
		 * FloatLiteralContext, the float-literal node, arrives here and not in enterLiteral, which takes a
		 * different node type.
		 */
		@Override public void enterFloatLiteral(FloatLiteralContext ctx) { }
		@Override public void exitFloatLiteral(FloatLiteralContext ctx) { }
		@Override public void enterAnnotation(AnnotationContext ctx) { }
		@Override public void exitAnnotation(AnnotationContext ctx) { }
		@Override public void enterElementValuePairs(ElementValuePairsContext ctx) { }
		@Override public void exitElementValuePairs(ElementValuePairsContext ctx) { }
		@Override public void enterElementValuePair(ElementValuePairContext ctx) { }
		@Override public void exitElementValuePair(ElementValuePairContext ctx) { }
		@Override public void enterElementValue(ElementValueContext ctx) { }
		@Override public void exitElementValue(ElementValueContext ctx) { }
		@Override public void enterElementValueArrayInitializer(ElementValueArrayInitializerContext ctx) { }
		@Override public void exitElementValueArrayInitializer(ElementValueArrayInitializerContext ctx) { }
		/**
		 * Each annotation-type node, from AnnotationTypeDeclarationContext down to
		 * AnnotationConstantRestContext and DefaultValueContext, has a separate pair here. None of
		 * them falls back to a general declaration callback, so only enterEveryRule sees them all.
		 */
		@Override public void enterAnnotationTypeDeclaration(AnnotationTypeDeclarationContext ctx) { }
		@Override public void exitAnnotationTypeDeclaration(AnnotationTypeDeclarationContext ctx) { }
		@Override public void enterAnnotationTypeBody(AnnotationTypeBodyContext ctx) { }
		@Override public void exitAnnotationTypeBody(AnnotationTypeBodyContext ctx) { }
		@Override public void enterAnnotationTypeElementDeclaration(AnnotationTypeElementDeclarationContext ctx) { }
		@Override public void exitAnnotationTypeElementDeclaration(AnnotationTypeElementDeclarationContext ctx) { }
		@Override public void enterAnnotationTypeElementRest(AnnotationTypeElementRestContext ctx) { }
		@Override public void exitAnnotationTypeElementRest(AnnotationTypeElementRestContext ctx) { }
		@Override public void enterAnnotationMethodOrConstantRest(AnnotationMethodOrConstantRestContext ctx) { }
		@Override public void exitAnnotationMethodOrConstantRest(AnnotationMethodOrConstantRestContext ctx) { }
		@Override public void enterAnnotationMethodRest(AnnotationMethodRestContext ctx) { }
		@Override public void exitAnnotationMethodRest(AnnotationMethodRestContext ctx) { }
		@Override public void enterAnnotationConstantRest(AnnotationConstantRestContext ctx) { }
		@Override public void exitAnnotationConstantRest(AnnotationConstantRestContext ctx) { }
		@Override public void enterDefaultValue(DefaultValueContext ctx) { }
		@Override public void exitDefaultValue(DefaultValueContext ctx) { }
		/**
		 * BlockContext.enterRule and exitRule call this pair only when the listener is an
		 * AstListener. Between them come the calls for each BlockStatementContext that
		 * blockStatement() returns, so a subclass can open a scope here and close it in exitBlock.
		 */
		@Override public void enterBlock(BlockContext ctx) { }
		@Override public void exitBlock(BlockContext ctx) { }
		@Override public void enterBlockStatement(BlockStatementContext ctx) { }
		@Override public void exitBlockStatement(BlockStatementContext ctx) { }
		/**
		 * CatchClauseContext and CatchTypeContext reach separate pairs. Catch handling split
		 * across them must not assume one call covers the other.
		 */
		@Override public void enterCatchClause(CatchClauseContext ctx) { }
		@Override public void exitCatchClause(CatchClauseContext ctx) { }
		@Override public void enterCatchType(CatchTypeContext ctx) { }
		@Override public void exitCatchType(CatchTypeContext ctx) { }
		/**
		 * FinallyBlockContext is delivered to the finally-block callbacks.
		 */
		@Override public void enterFinallyBlock(FinallyBlockContext ctx) { }
		@Override public void exitFinallyBlock(FinallyBlockContext ctx) { }
		/**
		 * ResourceSpecificationContext, ResourcesContext and ResourceContext each have a pair.
		 * Overriding only enterResource sees each ResourceContext node but not the surrounding
		 * specification or list.
		 */
		@Override public void enterResourceSpecification(ResourceSpecificationContext ctx) { }
		@Override public void exitResourceSpecification(ResourceSpecificationContext ctx) { }
		@Override public void enterResources(ResourcesContext ctx) { }
		@Override public void exitResources(ResourcesContext ctx) { }
		@Override public void enterResource(ResourceContext ctx) { }
		@Override public void exitResource(ResourceContext ctx) { }
		/**
		 * SwitchBlockStatementGroupContext and SwitchLabelContext reach separate pairs, so a label
		 * node is reported through enterSwitchLabel and not through the group pair.
		 */
		@Override public void enterSwitchBlockStatementGroup(SwitchBlockStatementGroupContext ctx) { }
		@Override public void exitSwitchBlockStatementGroup(SwitchBlockStatementGroupContext ctx) { }
		@Override public void enterSwitchLabel(SwitchLabelContext ctx) { }
		@Override public void exitSwitchLabel(SwitchLabelContext ctx) { }
		/**
		 * ForControlContext arrives here, and ForInitContext arrives in the for-init pair below.
		 */
		@Override public void enterForControl(ForControlContext ctx) { }
		@Override public void exitForControl(ForControlContext ctx) { }
		@Override public void enterForInit(ForInitContext ctx) { }
		@Override public void exitForInit(ForInitContext ctx) { }
		/**
		 * EnhancedForControlContext reaches this pair and not enterForControl. Loop analysis that
		 * must see every for-control node overrides both.
		 */
		@Override public void enterEnhancedForControl(EnhancedForControlContext ctx) { }
		@Override public void exitEnhancedForControl(EnhancedForControlContext ctx) { }
		@Override public void enterParExpression(ParExpressionContext ctx) { }
		@Override public void exitParExpression(ParExpressionContext ctx) { }
		/**
		 * ExpressionListContext arrives here.
		 */
		@Override public void enterExpressionList(ExpressionListContext ctx) { }
		@Override public void exitExpressionList(ExpressionListContext ctx) { }
		/**
		 * MethodCallContext has its own pair, separate from the ExpressionContext pair. A subclass
		 * counting calls overrides this one rather than filtering expressions.
		 */
		@Override public void enterMethodCall(MethodCallContext ctx) { }
		@Override public void exitMethodCall(MethodCallContext ctx) { }
		/**
		 * Every ExpressionContext, including nested operands, passes through this pair.
		 */
		@Override public void enterExpression(ExpressionContext ctx) { }
		@Override public void exitExpression(ExpressionContext ctx) { }
		/**
		 * Lambdas split into LambdaExpressionContext, LambdaParametersContext and
		 * LambdaBodyContext pairs. A subclass tracking lambda nesting can raise a depth in
		 * enterLambdaExpression and lower it in the matching exit, since the walker pairs them.
		 */
		@Override public void enterLambdaExpression(LambdaExpressionContext ctx) { }
		@Override public void exitLambdaExpression(LambdaExpressionContext ctx) { }
		@Override public void enterLambdaParameters(LambdaParametersContext ctx) { }
		@Override public void exitLambdaParameters(LambdaParametersContext ctx) { }
		@Override public void enterLambdaBody(LambdaBodyContext ctx) { }
		@Override public void exitLambdaBody(LambdaBodyContext ctx) { }
		@Override public void enterPrimary(PrimaryContext ctx) { }
		@Override public void exitPrimary(PrimaryContext ctx) { }
		@Override public void enterClassType(ClassTypeContext ctx) { }
		@Override public void exitClassType(ClassTypeContext ctx) { }
		/**
		 * Creation nodes are spread over CreatorContext, CreatedNameContext, InnerCreatorContext,
		 * ArrayCreatorRestContext and ClassCreatorRestContext, each with its own pair. Each node
		 * type is reported only to the pair named for it.
		 */
		@Override public void enterCreator(CreatorContext ctx) { }
		@Override public void exitCreator(CreatorContext ctx) { }
		@Override public void enterCreatedName(CreatedNameContext ctx) { }
		@Override public void exitCreatedName(CreatedNameContext ctx) { }
		@Override public void enterInnerCreator(InnerCreatorContext ctx) { }
		@Override public void exitInnerCreator(InnerCreatorContext ctx) { }
		@Override public void enterArrayCreatorRest(ArrayCreatorRestContext ctx) { }
		@Override public void exitArrayCreatorRest(ArrayCreatorRestContext ctx) { }
		@Override public void enterClassCreatorRest(ClassCreatorRestContext ctx) { }
		@Override public void exitClassCreatorRest(ClassCreatorRestContext ctx) { }
		@Override public void enterExplicitGenericInvocation(ExplicitGenericInvocationContext ctx) { }
		@Override public void exitExplicitGenericInvocation(ExplicitGenericInvocationContext ctx) { }
		@Override public void enterTypeArgumentsOrDiamond(TypeArgumentsOrDiamondContext ctx) { }
		@Override public void exitTypeArgumentsOrDiamond(TypeArgumentsOrDiamondContext ctx) { }
		@Override public void enterNonWildcardTypeArgumentsOrDiamond(NonWildcardTypeArgumentsOrDiamondContext ctx) { }
		@Override public void exitNonWildcardTypeArgumentsOrDiamond(NonWildcardTypeArgumentsOrDiamondContext ctx) { }
		/**
		 * NonWildcardTypeArgumentsContext arrives here, while NonWildcardTypeArgumentsOrDiamondContext uses the pair
		 * above.
		 */
		@Override public void enterNonWildcardTypeArguments(NonWildcardTypeArgumentsContext ctx) { }
		@Override public void exitNonWildcardTypeArguments(NonWildcardTypeArgumentsContext ctx) { }
		@Override public void enterTypeList(TypeListContext ctx) { }
		@Override public void exitTypeList(TypeListContext ctx) { }
		@Override public void enterTypeType(TypeTypeContext ctx) { }
		@Override public void exitTypeType(TypeTypeContext ctx) { }
		@Override public void enterPrimitiveType(PrimitiveTypeContext ctx) { }
		@Override public void exitPrimitiveType(PrimitiveTypeContext ctx) { }
		@Override public void enterTypeArguments(TypeArgumentsContext ctx) { }
		@Override public void exitTypeArguments(TypeArgumentsContext ctx) { }
		@Override public void enterSuperSuffix(SuperSuffixContext ctx) { }
		@Override public void exitSuperSuffix(SuperSuffixContext ctx) { }
		@Override public void enterExplicitGenericInvocationSuffix(ExplicitGenericInvocationSuffixContext ctx) { }
		@Override public void exitExplicitGenericInvocationSuffix(ExplicitGenericInvocationSuffixContext ctx) { }
		@Override public void enterArguments(ArgumentsContext ctx) { }
		@Override public void exitArguments(ArgumentsContext ctx) { }
		/**
		 * LocalVariableDeclarationContext and LocalTypeDeclarationContext reach pairs separate
		 * from their field and member counterparts above.
		 */
		@Override public void enterLocalVariableDeclaration(LocalVariableDeclarationContext ctx) { }
		@Override public void exitLocalVariableDeclaration(LocalVariableDeclarationContext ctx) { }
		@Override public void enterLocalTypeDeclaration(LocalTypeDeclarationContext ctx) { }
		@Override public void exitLocalTypeDeclaration(LocalTypeDeclarationContext ctx) { }
		/**
		 * StatementContext nodes reach this pair and BlockStatementContext nodes reach the
		 * BlockStatement pair. A count of statements depends on which of the two node types a
		 * subclass listens to.
		 */
		@Override public void enterStatement(StatementContext ctx) { }
		@Override public void exitStatement(StatementContext ctx) { }
		/**
		 * With ANTLR's ParseTreeWalker, enterEveryRule runs for each rule node just before that
		 * node's own enter callback, and exitEveryRule runs just after its own exit callback,
		 * whatever the node type. That makes this pair the one place to track depth for every rule
		 * at once.
		 */
		@Override public void enterEveryRule(ParserRuleContext ctx) { }
		@Override public void exitEveryRule(ParserRuleContext ctx) { }
		/**
		 * Tokens are leaves with no rule context, so the walker passes each TerminalNode here
		 * instead of to any enter or exit pair. The literal tokens such as string and null values
		 * arrive here.
		 */
		@Override public void visitTerminal(TerminalNode node) { }
		/**
		 * ErrorNode instances, which ANTLR inserts when the parser recovers from a syntax error,
		 * come here instead of visitTerminal. The empty body lets the walk continue past them, so
		 * a subclass that must notice bad input overrides this.
		 */
		@Override public void visitErrorNode(ErrorNode node) { }
	}
