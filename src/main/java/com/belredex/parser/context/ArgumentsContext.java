/*
 * Wraps one parsed argument list as a parse-tree node. expressionList() reads its single optional
 * child, and enterRule, exitRule and accept hand the node to the arguments-specific AstListener
 * and AstVisitor methods.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 103. Wraps an optional ExpressionListContext child, read through expressionList().
 */
public class ArgumentsContext extends ParserRuleContext {
	public ExpressionListContext expressionList() {
		// Null if there is no ExpressionListContext child.
		return getRuleContext(ExpressionListContext.class,0);
	}
	public ArgumentsContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_arguments; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterArguments(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitArguments(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// A visitor that is not an AstVisitor falls back to visitChildren, so it still reaches the
		// ExpressionListContext child when one exists.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitArguments(this);
		else return visitor.visitChildren(this);
	}
}
