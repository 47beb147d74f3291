/*
 * Parse tree node without typed accessors, so its child is read through the generic
 * ParserRuleContext API. Walk and visit dispatch goes only to the TypeTypeOrVoid callbacks of
 * AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 22 (typeTypeOrVoid), dispatched through the TypeTypeOrVoid callbacks.
 */
public class TypeTypeOrVoidContext extends ParserRuleContext {
		public TypeTypeOrVoidContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_typeTypeOrVoid; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// Other listener types get no callback, but a walker still descends into the children.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterTypeTypeOrVoid(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitTypeTypeOrVoid(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// A non-AstVisitor visitor falls back to visitChildren and reaches the child below.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitTypeTypeOrVoid(this);
			else return visitor.visitChildren(this);
		}
	}
