/*
 * Parse tree node without typed child accessors, reached by its children through the generic
 * ParserRuleContext API. Walks and visits are forwarded only to the TypeParameter callbacks of
 * AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 9 (typeParameter), dispatched through the TypeParameter callbacks.
 */
public class TypeParameterContext extends ParserRuleContext {
		/**
		 * invokingState is the parser state that entered this rule, kept by ParserRuleContext
		 * along with the parent link.
		 */
		public TypeParameterContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_typeParameter; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).enterTypeParameter(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitTypeParameter(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// Other visitors get visitChildren, so traversal continues below this node.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitTypeParameter(this);
			else return visitor.visitChildren(this);
		}
	}
