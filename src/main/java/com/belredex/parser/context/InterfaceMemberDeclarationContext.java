/*
 * Tree node that JavaParser2.convert builds from position 28 of FACTORIES; it has no accessors and
 * relays walker enter and exit events and visitor calls to the interface-member-declaration
 * methods of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 28 (interfaceMemberDeclaration), dispatched through the InterfaceMemberDeclaration callbacks.
 */
public class InterfaceMemberDeclarationContext extends ParserRuleContext {
		public InterfaceMemberDeclarationContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_interfaceMemberDeclaration; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// A listener of any other type receives no enter call here, though a walker still
			// enters this node's children.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterInterfaceMemberDeclaration(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitInterfaceMemberDeclaration(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitInterfaceMemberDeclaration(this);
			else return visitor.visitChildren(this);
		}
	}
