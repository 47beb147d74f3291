/*
 * Parse-tree node for a field declaration made of a type and its variable declarators. Each getter
 * returns the first child of its kind, or null when it is missing. Traversal callbacks go to the
 * AstListener and AstVisitor field-declaration hooks.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 26. Listeners receive it as a field declaration.
 */
public class FieldDeclarationContext extends ParserRuleContext {
		/**
		 * First TypeTypeContext child, or null when none was added.
		 */
		public TypeTypeContext typeType() {
			return getRuleContext(TypeTypeContext.class,0);
		}
		/**
		 * Returns null when the optional VariableDeclaratorsContext child was not parsed.
		 */
		public VariableDeclaratorsContext variableDeclarators() {
			return getRuleContext(VariableDeclaratorsContext.class,0);
		}
		/**
		 * Parent may be null for a root node; the children are added after construction.
		 */
		public FieldDeclarationContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_fieldDeclaration; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// A listener of any other type gets no callback for this node.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterFieldDeclaration(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitFieldDeclaration(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// Other visitors fall back to visitChildren, reaching the type and then the
			// declarators.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitFieldDeclaration(this);
			else return visitor.visitChildren(this);
		}
	}
