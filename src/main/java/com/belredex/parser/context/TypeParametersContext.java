/*
 * Parse tree node with no typed accessors, so its parameter children are read through the generic
 * ParserRuleContext API. Listener and visitor dispatch reaches only AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 8 (typeParameters), dispatched through the TypeParameters callbacks.
 */
public class TypeParametersContext extends ParserRuleContext {
		public TypeParametersContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		/**
		 * Lets callers identify the node through JavaGrammarParser.RULE_typeParameters rather than
		 * by class.
		 */
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_typeParameters; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// Non-AstListener listeners get no callback, though a ParseTreeWalker still walks the
			// children.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterTypeParameters(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitTypeParameters(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitTypeParameters(this);
			else return visitor.visitChildren(this);
		}
	}
