package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 49. It carries FLOAT_LITERAL and HEX_FLOAT_LITERAL tokens and is dispatched through the float-literal
 * callbacks.
 */
public class FloatLiteralContext extends ParserRuleContext {
		/**
		 * Token types 55 and 56 come from the lexer. At most one of FLOAT_LITERAL() and HEX_FLOAT_LITERAL() is non-null
		 * in a given match.
		 */
		public TerminalNode FLOAT_LITERAL() { return getToken(JavaLexer.FLOAT_LITERAL, 0); }
		/**
		 * Null when the direct child is a FLOAT_LITERAL token instead.
		 */
		public TerminalNode HEX_FLOAT_LITERAL() { return getToken(JavaLexer.HEX_FLOAT_LITERAL, 0); }
		/**
		 * parent is null for a root node; invokingState is -1 when there is none.
		 */
		public FloatLiteralContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_floatLiteral; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// Only AstListener instances are notified.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterFloatLiteral(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitFloatLiteral(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// This node has only token children, so the fallback reaches them only through the
			// visitor's visitTerminal.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitFloatLiteral(this);
			else return visitor.visitChildren(this);
		}
	}
