/*
 * Parse-tree node holding a sequence of expressions, read as a whole list or one at a time by
 * position. Index positions count only ExpressionContext children, so separator tokens do not
 * shift them. Walkers and visitors are routed to the AstListener and AstVisitor expression-list
 * hooks.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Parse-tree node for rule index 80. It is dispatched as an expression
 * list.
 */
public class ExpressionListContext extends ParserRuleContext {
		public List<ExpressionContext> expression() {
			// Returns all ExpressionContext children in order. With no expressions the list is empty.
			return getRuleContexts(ExpressionContext.class);
		}
		/**
		 * Returns null for i at or past the number of expressions, e.g. i = 3 with three children.
		 */
		public ExpressionContext expression(int i) {
			return getRuleContext(ExpressionContext.class,i);
		}
		/**
		 * Stores the parent link and the invoking parser state.
		 */
		public ExpressionListContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_expressionList; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// Only AstListener gets the enter callback here.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterExpressionList(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitExpressionList(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// Other visitors fall back to visitChildren, visiting each expression in order.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitExpressionList(this);
			else return visitor.visitChildren(this);
		}
	}
