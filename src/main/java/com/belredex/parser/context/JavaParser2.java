/*
 * Runs the delegate parser and copies its tree top-down into new nodes. convert maps each source
 * node through FACTORIES by rule index, copies its start and stop tokens and its exception, and
 * fills it with fresh terminal and error nodes plus recursively converted subrules. The copy
 * shares Token objects with the delegate's tree but none of its nodes.
 */
package com.belredex.parser.context;

import java.util.function.BiFunction;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.ErrorNodeImpl;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.antlr.v4.runtime.tree.TerminalNodeImpl;

/**
 * Parses a Java source with the parser generated from JavaGrammarParser.g4 and rebuilds the tree
 * from this package's context classes, chosen by rule index, so that AstListener and AstVisitor
 * (and ReportingAstVisitor) dispatch on them.
 */
public class JavaParser2 {

	/** Context class per rule index, in the order of the AstListener callbacks. */
	static final BiFunction<ParserRuleContext, Integer, ParserRuleContext>[] FACTORIES = factories(
			CompilationUnitContext::new, PackageDeclarationContext::new, ImportDeclarationContext::new, TypeDeclarationContext::new,
			ModifierContext::new, ClassOrInterfaceModifierContext::new, VariableModifierContext::new, ClassDeclarationContext::new,
			TypeParametersContext::new, TypeParameterContext::new, TypeBoundContext::new, EnumDeclarationContext::new,
			EnumConstantsContext::new, EnumConstantContext::new, EnumBodyDeclarationsContext::new, InterfaceDeclarationContext::new,
			ClassBodyContext::new, InterfaceBodyContext::new, ClassBodyDeclarationContext::new, MemberDeclarationContext::new,
			MethodDeclarationContext::new, MethodBodyContext::new, TypeTypeOrVoidContext::new, GenericMethodDeclarationContext::new,
			GenericConstructorDeclarationContext::new, ConstructorDeclarationContext::new, FieldDeclarationContext::new, InterfaceBodyDeclarationContext::new,
			InterfaceMemberDeclarationContext::new, ConstDeclarationContext::new, ConstantDeclaratorContext::new, InterfaceMethodDeclarationContext::new,
			InterfaceMethodModifierContext::new, GenericInterfaceMethodDeclarationContext::new, VariableDeclaratorsContext::new, VariableDeclaratorContext::new,
			VariableDeclaratorIdContext::new, VariableInitializerContext::new, ArrayInitializerContext::new, ClassOrInterfaceTypeContext::new,
			TypeArgumentContext::new, QualifiedNameListContext::new, FormalParametersContext::new, FormalParameterListContext::new,
			FormalParameterContext::new, LastFormalParameterContext::new, QualifiedNameContext::new, LiteralContext::new,
			IntegerLiteralContext::new, FloatLiteralContext::new, AnnotationContext::new, ElementValuePairsContext::new,
			ElementValuePairContext::new, ElementValueContext::new, ElementValueArrayInitializerContext::new, AnnotationTypeDeclarationContext::new,
			AnnotationTypeBodyContext::new, AnnotationTypeElementDeclarationContext::new, AnnotationTypeElementRestContext::new, AnnotationMethodOrConstantRestContext::new,
			AnnotationMethodRestContext::new, AnnotationConstantRestContext::new, DefaultValueContext::new, BlockContext::new,
			BlockStatementContext::new, LocalVariableDeclarationContext::new, LocalTypeDeclarationContext::new, StatementContext::new,
			CatchClauseContext::new, CatchTypeContext::new, FinallyBlockContext::new, ResourceSpecificationContext::new,
			ResourcesContext::new, ResourceContext::new, SwitchBlockStatementGroupContext::new, SwitchLabelContext::new,
			ForControlContext::new, ForInitContext::new, EnhancedForControlContext::new, ParExpressionContext::new,
			ExpressionListContext::new, MethodCallContext::new, ExpressionContext::new, LambdaExpressionContext::new,
			LambdaParametersContext::new, LambdaBodyContext::new, PrimaryContext::new, ClassTypeContext::new,
			CreatorContext::new, CreatedNameContext::new, InnerCreatorContext::new, ArrayCreatorRestContext::new,
			ClassCreatorRestContext::new, ExplicitGenericInvocationContext::new, TypeArgumentsOrDiamondContext::new, NonWildcardTypeArgumentsOrDiamondContext::new,
			NonWildcardTypeArgumentsContext::new, TypeListContext::new, TypeTypeContext::new, PrimitiveTypeContext::new,
			TypeArgumentsContext::new, SuperSuffixContext::new, ExplicitGenericInvocationSuffixContext::new, ArgumentsContext::new);

	private final JavaGrammarParser delegate;

	public JavaParser2(TokenStream input) {
		delegate = new JavaGrammarParser(input);
	}

	public CompilationUnitContext compilationUnit() {
		// A null parent makes the result the root. The cast holds only if the delegate's
		// compilation-unit rule index selects CompilationUnitContext, which sits at position 0 of
		// FACTORIES.
		return (CompilationUnitContext) convert(delegate.compilationUnit(), null);
	}

	/**
	 * Reports the errors the delegate recorded while parsing, so call it after compilationUnit();
	 * the rebuilt tree adds no errors of its own.
	 */
	public int getNumberOfSyntaxErrors() {
		return delegate.getNumberOfSyntaxErrors();
	}

	private static ParserRuleContext convert(ParserRuleContext src, ParserRuleContext parent) {
		// The source node's rule index is the array position, so an index of 44 yields
		// FormalParameterContext and an index of 104 or more throws
		// ArrayIndexOutOfBoundsException. invokingState is boxed for apply and unboxed by the
		// constructor.
		ParserRuleContext ctx = FACTORIES[src.getRuleIndex()].apply(parent, src.invokingState);
		// Copying start and stop keeps getStart(), getStop() and the source interval equal to the
		// original's; copying exception keeps a recorded recognition error on the rebuilt node.
		ctx.start = src.start;
		ctx.stop = src.stop;
		ctx.exception = src.exception;
		// children is null on a node that never got a child, so the loop is skipped and an empty
		// node is returned.
		if (src.children != null) {
			for (ParseTree child : src.children) {
				// Checked before TerminalNode because ErrorNode extends TerminalNode; reversing
				// the order would turn error nodes into plain terminals.
				if (child instanceof ErrorNode) {
					ctx.addErrorNode(new ErrorNodeImpl(((ErrorNode) child).getSymbol()));
				} else if (child instanceof TerminalNode) {
					ctx.addChild(new TerminalNodeImpl(((TerminalNode) child).getSymbol()));
				} else {
					// Passing ctx as parent makes the child's getParent() point into the rebuilt
					// tree, and children keep source order. For example, children token, subrule,
					// token become two new terminal nodes around the converted subrule.
					ctx.addChild(convert((ParserRuleContext) child, ctx));
				}
			}
		}
		return ctx;
	}

	@SafeVarargs
	private static BiFunction<ParserRuleContext, Integer, ParserRuleContext>[] factories(
			BiFunction<ParserRuleContext, Integer, ParserRuleContext>... factories) {
		return factories;
	}
}
