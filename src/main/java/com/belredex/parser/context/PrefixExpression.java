package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 58. Each getter looks for a different child type, and a given parse need not
 * produce all of them, so callers must check each result for null.
 */
public class PrefixExpression extends ParserRuleContext {
	public BlockComment getOperand() {
		// Returns the first BlockComment child, or null.
		return getRuleContext(BlockComment.class,0);
	}
	public IndexExpression getItem() {
		return getRuleContext(IndexExpression.class,0);
	}
	public LocalVariableStatement getOperator() {
		return getRuleContext(LocalVariableStatement.class,0);
	}
	public LambdaExpression getValue() {
		return getRuleContext(LambdaExpression.class,0);
	}
	public MethodCall getLiteral() {
		return getRuleContext(MethodCall.class,0);
	}
	/**
	 * Only the first UnaryExpression child can be reached through this getter.
	 */
	public UnaryExpression getFieldAccess() {
		return getRuleContext(UnaryExpression.class,0);
	}
	public PrefixExpression(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return 58; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterPrefixExpression(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitPrefixExpression(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// Visitors that are not an AstVisitor visit the children instead.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitPrefixExpression(this);
		else return visitor.visitChildren(this);
	}
}
