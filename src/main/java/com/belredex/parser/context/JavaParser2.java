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
			CompilationUnit2::new, FunctionContext::new, MethodDeclaration2::new, CompilationUnitContext::new,
			ArgContext::new, DeclarationContext2::new, AnnotationValueContext::new, LocalVariableStatement::new,
			BlockStatement::new, EmptyStatement::new, DeclListContext::new, MethodCall::new,
			ArgumentList::new, Assignment::new, Literal::new, LambdaExpression::new,
			TypeReference2::new, ArrayType::new, GenericType::new, StatementContext2::new,
			DeclarationContext::new, ReturnContext2::new, IdentifierExpression::new, ImportDeclaration2::new,
			PackageDeclaration2::new, EnumDeclaration::new, AssignContext::new, StaticInitializer::new,
			LoopStatement::new, ConditionExpression::new, BranchStatement::new, CatchClause::new,
			OperandContext::new, ThrowStatement::new, ParamListContext::new, ParamContext::new,
			ModifierContext3::new, TypeRefContext::new, Block::new, ArgumentListContext2::new,
			ModifierContext::new, IdentifierGroupContext::new, LabelStatement::new, BreakStatement::new,
			ContinueStatement::new, ParameterListContext::new, IdentifierSeqContext::new, ModifierContext2::new,
			ForStatement::new, LiteralContext::new, BlockContext2::new, ArrayInitializer::new,
			CastExpression::new, InstanceOfExpression::new, TernaryExpression::new, UnaryExpression::new,
			BinaryExpression::new, PostfixExpression::new, PrefixExpression::new, IndexExpression::new,
			MemberAccessExpression::new, NewExpression::new, ClassCreator::new, ParenthesizedExpression::new,
			ReferenceExpression::new, MethodDeclContext::new, BlockBodyContext2::new, StatementContext::new,
			SuperExpression::new, ClassLiteral::new, ReturnContext::new, BlockWrapperContext::new,
			BlockBodyContext::new, FieldDeclContext::new, SwitchBodyContext::new, CaseLabelContext::new,
			IfContext::new, ElseContext::new, AnnotationTypeDeclaration::new, UnaryOperandContext::new,
			ExprListContext::new, ValueContext::new, ExprContext::new, ExpressionChainContext::new,
			ArgumentListContext::new, ExpressionTailContext::new, AssignmentContext::new, TypeList::new,
			Dimension::new, FieldAccess::new, ConstantDeclaration::new, Operand::new,
			Keyword::new, ReturnValue::new, ModifierGroupContext::new, BlockItemContext::new,
			BlockContext::new, LineComment::new, BlockComment::new, OperatorTokenContext::new,
			ModifierListContext::new, NameRefContext::new, SuppressWarningsContext::new, ExpressionStatement::new);

	private final JavaGrammarParser delegate;

	public JavaParser2(TokenStream input) {
		delegate = new JavaGrammarParser(input);
	}

	public CompilationUnit2 compilationUnit() {
		return (CompilationUnit2) convert(delegate.compilationUnit(), null);
	}

	public int getNumberOfSyntaxErrors() {
		return delegate.getNumberOfSyntaxErrors();
	}

	private static ParserRuleContext convert(ParserRuleContext src, ParserRuleContext parent) {
		ParserRuleContext ctx = FACTORIES[src.getRuleIndex()].apply(parent, src.invokingState);
		ctx.start = src.start;
		ctx.stop = src.stop;
		ctx.exception = src.exception;
		if (src.children != null) {
			for (ParseTree child : src.children) {
				if (child instanceof ErrorNode) {
					ctx.addErrorNode(new ErrorNodeImpl(((ErrorNode) child).getSymbol()));
				} else if (child instanceof TerminalNode) {
					ctx.addChild(new TerminalNodeImpl(((TerminalNode) child).getSymbol()));
				} else {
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
