/*
 * Parse-tree node for an expression, covering many shapes: primaries, method calls, object
 * creation, casts, lambdas, member access and operators joining sub-expressions. The getters read
 * the first child of each kind, or all ExpressionContext children by list or index, and return
 * null or an empty list when a kind is missing, so callers tell the shapes apart by which children
 * are present. ExpressionContext children make the tree recursive. The three public token fields
 * are separate state that this class never assigns.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Parse-tree node for rule index 82. Listeners get it through enterExpression/exitExpression and
 * visitors through visitExpression.
 */
public class ExpressionContext extends ParserRuleContext {
		/**
		 * Set only from outside this class; stays null until then and is not checked against the
		 * node's own start token.
		 */
		public Token startToken;
		public Token stopToken;
		/**
		 * Set only from outside this class, so it is null unless parser code assigns it.
		 */
		public Token opToken;
		/**
		 * First PrimaryContext child, or null when the expression has another shape.
		 */
		public PrimaryContext primary() {
			return getRuleContext(PrimaryContext.class,0);
		}
		/**
		 * First MethodCallContext child, or null.
		 */
		public MethodCallContext methodCall() {
			return getRuleContext(MethodCallContext.class,0);
		}
		/**
		 * Returns null when the token is absent.
		 */
		public TerminalNode NEW() { return getToken(JavaLexer.NEW, 0); }
		/**
		 * Null when no CreatorContext child exists.
		 */
		public CreatorContext creator() {
			return getRuleContext(CreatorContext.class,0);
		}
		/**
		 * First TypeTypeContext child or null; any further ones are reached only through
		 * getChildren.
		 */
		public TypeTypeContext typeType() {
			return getRuleContext(TypeTypeContext.class,0);
		}
		/**
		 * Lists every direct ExpressionContext child in parse order. When there are none the list is
		 * empty, not null.
		 */
		public List<ExpressionContext> expression() {
			return getRuleContexts(ExpressionContext.class);
		}
		/**
		 * Returns null when fewer than i+1 ExpressionContext children exist.
		 */
		public ExpressionContext expression(int i) {
			// i counts only ExpressionContext children: with two operands and an operator token
			// between them, expression(1) is the second operand and expression(2) is null.
			return getRuleContext(ExpressionContext.class,i);
		}
		public LambdaExpressionContext lambdaExpression() {
			return getRuleContext(LambdaExpressionContext.class,0);
		}
		/**
		 * First IDENTIFIER token child, or null when none is present.
		 */
		public TerminalNode IDENTIFIER() { return getToken(JavaLexer.IDENTIFIER, 0); }
		public TypeArgumentsContext typeArguments() {
			return getRuleContext(TypeArgumentsContext.class,0);
		}
		public ClassTypeContext classType() {
			return getRuleContext(ClassTypeContext.class,0);
		}
		/**
		 * Null when no THIS token is among the children.
		 */
		public TerminalNode THIS() { return getToken(JavaLexer.THIS, 0); }
		public InnerCreatorContext innerCreator() {
			return getRuleContext(InnerCreatorContext.class,0);
		}
		/**
		 * First SUPER token child, or null.
		 */
		public TerminalNode SUPER() { return getToken(JavaLexer.SUPER, 0); }
		public SuperSuffixContext superSuffix() {
			return getRuleContext(SuperSuffixContext.class,0);
		}
		public ExplicitGenericInvocationContext explicitGenericInvocation() {
			return getRuleContext(ExplicitGenericInvocationContext.class,0);
		}
		public NonWildcardTypeArgumentsContext nonWildcardTypeArguments() {
			return getRuleContext(NonWildcardTypeArgumentsContext.class,0);
		}
		/**
		 * Null unless an INSTANCEOF token is a direct child.
		 */
		public TerminalNode INSTANCEOF() { return getToken(JavaLexer.INSTANCEOF, 0); }
		/**
		 * Parent may be null for a root; nested expressions get their enclosing ExpressionContext
		 * as parent.
		 */
		public ExpressionContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		/**
		 * ANTLR uses this constant to find the rule name for the node.
		 */
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_expression; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// Fired for each nested ExpressionContext too, so an AstListener sees enter calls
			// outer first.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterExpression(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitExpression(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// Unchecked cast; other visitors recurse into the sub-expressions through
			// visitChildren.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitExpression(this);
			else return visitor.visitChildren(this);
		}
	}
