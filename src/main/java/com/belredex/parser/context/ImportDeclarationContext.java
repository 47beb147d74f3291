/*
 * Tree node that JavaParser2.convert builds from position 2 of FACTORIES; it forwards walker enter
 * and exit events and visitor calls to the import-declaration methods of AstListener and
 * AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 2 (importDeclaration), dispatched through the ImportDeclaration callbacks.
 */
public class ImportDeclarationContext extends ParserRuleContext {
		public ImportDeclarationContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_importDeclaration; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// Runs before the walker descends into the children, so an enter handler sees none of
			// the subtree processed yet.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterImportDeclaration(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitImportDeclaration(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitImportDeclaration(this);
			else return visitor.visitChildren(this);
		}
	}
