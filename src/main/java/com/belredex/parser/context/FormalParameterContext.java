/*
 * Tree node that JavaParser2.convert builds from position 44 of FACTORIES. It has no accessors of
 * its own and only forwards walker enter and exit events and visitor calls to the formal-parameter
 * methods of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 44 (formalParameter), dispatched through the FormalParameter callbacks.
 */
public class FormalParameterContext extends ParserRuleContext {
		public FormalParameterContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		/**
		 * Must name the same rule as position 44 in FACTORIES, so that a rebuilt node reports the
		 * same rule index as the node it was copied from.
		 */
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_formalParameter; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).enterFormalParameter(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitFormalParameter(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitFormalParameter(this);
			else return visitor.visitChildren(this);
		}
	}
