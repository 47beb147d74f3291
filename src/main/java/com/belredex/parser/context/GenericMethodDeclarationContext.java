/*
 * Tree node that JavaParser2.convert builds from position 23 of FACTORIES; its overrides only
 * route walker enter and exit events and visitor calls to the generic-method-declaration methods
 * of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 23 (genericMethodDeclaration), dispatched through the GenericMethodDeclaration callbacks.
 */
public class GenericMethodDeclarationContext extends ParserRuleContext {
		public GenericMethodDeclarationContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		/**
		 * Must denote the same rule as position 23 of FACTORIES; otherwise a rebuilt node would
		 * report a different rule than its source.
		 */
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_genericMethodDeclaration; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).enterGenericMethodDeclaration(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitGenericMethodDeclaration(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitGenericMethodDeclaration(this);
			else return visitor.visitChildren(this);
		}
	}
