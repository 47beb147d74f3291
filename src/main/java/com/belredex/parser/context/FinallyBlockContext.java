package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 70. It is dispatched as a finally block.
 */
public class FinallyBlockContext extends ParserRuleContext {
		/**
		 * The method returns null if that token is absent.
		 */
		public TerminalNode FINALLY() { return getToken(JavaLexer.FINALLY, 0); }
		/**
		 * Returns null for a bare finally token that has no BlockContext child.
		 */
		public BlockContext block() {
			return getRuleContext(BlockContext.class,0);
		}
		/**
		 * parent is null at the root; invokingState is -1 when no state invoked the rule.
		 */
		public FinallyBlockContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_finallyBlock; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// Other listener types get no callback, though the walker still descends into the
			// block.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterFinallyBlock(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitFinallyBlock(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// The fallback visits the FINALLY token and the block in order.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitFinallyBlock(this);
			else return visitor.visitChildren(this);
		}
	}
