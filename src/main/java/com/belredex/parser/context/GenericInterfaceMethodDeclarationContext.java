/*
 * Tree node that JavaParser2.convert builds from position 33 of FACTORIES. It has no accessors of
 * its own and routes walker events and visitor calls to the generic-interface-method-declaration
 * methods of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 33 (genericInterfaceMethodDeclaration), dispatched through the GenericInterfaceMethodDeclaration callbacks.
 */
public class GenericInterfaceMethodDeclarationContext extends ParserRuleContext {
		public GenericInterfaceMethodDeclarationContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_genericInterfaceMethodDeclaration; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// A listener that is not an AstListener gets no callback here, but a walker still goes
			// on into this node's children.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterGenericInterfaceMethodDeclaration(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitGenericInterfaceMethodDeclaration(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitGenericInterfaceMethodDeclaration(this);
			else return visitor.visitChildren(this);
		}
	}
