/*
 * Parse tree node for one type argument, exposing a TypeTypeContext child and optional EXTENDS and
 * SUPER keyword tokens. The accessors search the children by class or token type on each call, and
 * tree walks forward only to AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 40, dispatched to the TypeArgument callbacks. Each accessor returns null when
 * its child is absent.
 */
public class TypeArgumentContext extends ParserRuleContext {
	public TypeArgumentContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}

	public TypeTypeContext typeType() {
		return getRuleContext(TypeTypeContext.class, 0);
	}

	/**
	 * EXTENDS() and SUPER() together show which bound keyword, if any, appears; each looks only at
	 * the first matching token.
	 */
	public TerminalNode EXTENDS() {
		return getToken(JavaLexer.EXTENDS, 0);
	}

	public TerminalNode SUPER() {
		return getToken(JavaLexer.SUPER, 0);
	}

	@Override
	public int getRuleIndex() {
		return JavaGrammarParser.RULE_typeArgument;
	}

	@Override
	public void enterRule(ParseTreeListener listener) {
		if (listener instanceof AstListener) {
			((AstListener) listener).enterTypeArgument(this);
		}
	}

	@Override
	public void exitRule(ParseTreeListener listener) {
		if (listener instanceof AstListener) {
			((AstListener) listener).exitTypeArgument(this);
		}
	}

	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if (visitor instanceof AstVisitor) {
			return ((AstVisitor<? extends T>) visitor).visitTypeArgument(this);
		}
		return visitor.visitChildren(this);
	}
}
