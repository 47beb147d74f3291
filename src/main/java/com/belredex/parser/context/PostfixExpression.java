package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 57. Holds one optional PrefixExpression head and any number of ArgContext
 * children.
 */
public class PostfixExpression extends ParserRuleContext {
	public PrefixExpression getHead() {
		return getRuleContext(PrefixExpression.class,0);
	}
	public List<ArgContext> getArgs() {
		// Returns the ArgContext children in source order, or an empty list if there are none.
		return getRuleContexts(ArgContext.class);
	}
	public ArgContext getArg(int i) {
		// i counts only ArgContext children, so getArg(0) is the first argument whatever the head
		// is. Returns null if i is out of range.
		return getRuleContext(ArgContext.class,i);
	}
	public PostfixExpression(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return 57; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterPostfixExpression(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitPostfixExpression(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitPostfixExpression(this);
		else return visitor.visitChildren(this);
	}
}
