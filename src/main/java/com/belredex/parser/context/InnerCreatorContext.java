/*
 * Tree node that JavaParser2.convert builds from position 90 of FACTORIES; it has no child
 * accessors and forwards walker events and visitor calls to the inner-creator methods of
 * AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 90 (innerCreator), dispatched through the InnerCreator callbacks.
 */
public class InnerCreatorContext extends ParserRuleContext {
		public InnerCreatorContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_innerCreator; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).enterInnerCreator(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitInnerCreator(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// Any visitor that is not an AstVisitor gets visitChildren, so it still reaches the
			// children of this node.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitInnerCreator(this);
			else return visitor.visitChildren(this);
		}
	}
