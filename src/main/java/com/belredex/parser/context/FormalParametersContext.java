/*
 * Tree node that JavaParser2.convert builds from position 42 of FACTORIES; its enter, exit and
 * accept methods hand it to the formal-parameters methods of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 42 (formalParameters), dispatched through the FormalParameters callbacks.
 */
public class FormalParametersContext extends ParserRuleContext {
		public FormalParametersContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_formalParameters; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).enterFormalParameters(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			// A walker calls this after all the children have been walked, so the exit handler
			// runs once the whole subtree has been seen.
			if ( listener instanceof AstListener ) ((AstListener)listener).exitFormalParameters(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitFormalParameters(this);
			else return visitor.visitChildren(this);
		}
	}
