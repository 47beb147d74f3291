/*
 * Tree node that JavaParser2.convert builds from position 27 of FACTORIES; it offers no accessors
 * and forwards walker events and visitor calls to the interface-body-declaration methods of
 * AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 27 (interfaceBodyDeclaration), dispatched through the InterfaceBodyDeclaration callbacks.
 */
public class InterfaceBodyDeclarationContext extends ParserRuleContext {
		public InterfaceBodyDeclarationContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		/**
		 * Has to match position 27 of FACTORIES so that a rebuilt node reports the same rule index
		 * as the node it copies.
		 */
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_interfaceBodyDeclaration; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).enterInterfaceBodyDeclaration(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitInterfaceBodyDeclaration(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitInterfaceBodyDeclaration(this);
			else return visitor.visitChildren(this);
		}
	}
