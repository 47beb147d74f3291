/*
 * Parse-tree node for the init part of a for header, holding a local variable declaration or an
 * expression list. Checking which getter returns non-null tells the forms apart. Traversal is
 * routed to the AstListener and AstVisitor for-init hooks.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 77, dispatched as a for init. localVariableDeclaration() and expressionList() each
 * return null when that kind of child is absent.
 */
public class ForInitContext extends ParserRuleContext {
		public LocalVariableDeclarationContext localVariableDeclaration() {
			return getRuleContext(LocalVariableDeclarationContext.class,0);
		}
		public ExpressionListContext expressionList() {
			return getRuleContext(ExpressionListContext.class,0);
		}
		/**
		 * Stores the parent link and the parser state that invoked this rule.
		 */
		public ForInitContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		/**
		 * ANTLR reads this constant to name the node, for example in toStringTree.
		 */
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_forInit; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// Listeners other than AstListener are not notified.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterForInit(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitForInit(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// A visitor of another type visits whichever child exists through visitChildren.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitForInit(this);
			else return visitor.visitChildren(this);
		}
	}
