package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 56. Holds any number of PostfixExpression children in source order.
 */
public class BinaryExpression extends ParserRuleContext {
	public List<PostfixExpression> getValues() {
		// Returns an empty list, not null, if there are no PostfixExpression children.
		return getRuleContexts(PostfixExpression.class);
	}
	public PostfixExpression getValue(int i) {
		// i counts only PostfixExpression children, so getValue(1) is the second one. Returns null
		// rather than throwing if i is out of range.
		return getRuleContext(PostfixExpression.class,i);
	}
	public BinaryExpression(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return 56; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterBinaryExpression(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitBinaryExpression(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitBinaryExpression(this);
		else return visitor.visitChildren(this);
	}
}
