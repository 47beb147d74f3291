/*
 * Tree node that JavaParser2.convert builds from position 24 of FACTORIES. It exposes no child
 * accessors and sends walker enter and exit events and visitor calls to the
 * generic-constructor-declaration methods of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 24 (genericConstructorDeclaration), dispatched through the GenericConstructorDeclaration callbacks.
 */
public class GenericConstructorDeclarationContext extends ParserRuleContext {
		public GenericConstructorDeclarationContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_genericConstructorDeclaration; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).enterGenericConstructorDeclaration(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitGenericConstructorDeclaration(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// Only an AstVisitor reaches visitGenericConstructorDeclaration; any other visitor
			// falls through to visitChildren and gets its aggregated result.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitGenericConstructorDeclaration(this);
			else return visitor.visitChildren(this);
		}
	}
