package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 95, which wraps one NonWildcardTypeArgumentsContext. It is dispatched through the
 * NonWildcardTypeArgumentsOrDiamond callbacks.
 */
public class NonWildcardTypeArgumentsOrDiamondContext extends ParserRuleContext {
		/**
		 * Returns null when the NonWildcardTypeArgumentsContext child is missing, for example after error recovery.
		 */
		public NonWildcardTypeArgumentsContext nonWildcardTypeArguments() {
			return getRuleContext(NonWildcardTypeArgumentsContext.class,0);
		}
		public NonWildcardTypeArgumentsOrDiamondContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		/**
		 * Must match rule index 95 in the parser's rule table. Changing it alone mislabels this
		 * node.
		 */
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_nonWildcardTypeArgumentsOrDiamond; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// Listeners other than AstListener get no event for this node from enter or exit.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterNonWildcardTypeArgumentsOrDiamond(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitNonWildcardTypeArgumentsOrDiamond(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// Plain visitors still reach the wrapped NonWildcardTypeArgumentsContext through
			// visitChildren.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitNonWildcardTypeArgumentsOrDiamond(this);
			else return visitor.visitChildren(this);
		}
	}
