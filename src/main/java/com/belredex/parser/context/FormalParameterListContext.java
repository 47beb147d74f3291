/*
 * Tree node that JavaParser2.convert builds from position 43 of FACTORIES. It has no child
 * accessors, and its three overrides route walker events and visitor calls to the AstListener and
 * AstVisitor methods for formal parameter lists.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 43 (formalParameterList), dispatched through the FormalParameterList callbacks.
 */
public class FormalParameterListContext extends ParserRuleContext {
		/**
		 * The parent passed in becomes getParent(); convert hands over the new parent context and
		 * the invokingState of the source node.
		 */
		public FormalParameterListContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_formalParameterList; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).enterFormalParameterList(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitFormalParameterList(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitFormalParameterList(this);
			else return visitor.visitChildren(this);
		}
	}
