package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 18. Holds an optional ParenthesizedExpression, a token of type 38, an
 * optional StatementContext2 and any number of ArgContext children.
 */
public class GenericType extends ParserRuleContext {
	public ParenthesizedExpression getClauseList() {
		return getRuleContext(ParenthesizedExpression.class,0);
	}
	public TerminalNode getKeyword() {
		// Null if no token of type 38 is a direct child.
		return getToken(38, 0);
	}
	public StatementContext2 getOther() {
		return getRuleContext(StatementContext2.class,0);
	}
	public List<ArgContext> getArgs() {
		// Returns an empty list if no ArgContext children were parsed.
		return getRuleContexts(ArgContext.class);
	}
	public ArgContext getArg(int i) {
		// Null if i is out of range.
		return getRuleContext(ArgContext.class,i);
	}
	public GenericType(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return 18; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterGenericType(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitGenericType(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitGenericType(this);
		else return visitor.visitChildren(this);
	}
}
