/*
 * Parse tree node with no typed child accessors; its children are reached through the generic
 * ParserRuleContext API. Walks and visits are forwarded only to AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 98 (typeType), dispatched through the TypeType callbacks.
 */
public class TypeTypeContext extends ParserRuleContext {
		public TypeTypeContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_typeType; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// Runs before the walker visits the children; exitRule runs after them.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterTypeType(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitTypeType(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// Visitors that are not AstVisitor descend through visitChildren instead.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitTypeType(this);
			else return visitor.visitChildren(this);
		}
	}
