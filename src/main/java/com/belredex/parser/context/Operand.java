package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 91 with an optional Block header and any number of ExprContext terms.
 */
public class Operand extends ParserRuleContext {
	public Block getHeader() {
		return getRuleContext(Block.class,0);
	}
	public List<ExprContext> getTerms() {
		// Returns an empty list if no terms were parsed. The Block header is not included.
		return getRuleContexts(ExprContext.class);
	}
	public ExprContext getTerm(int i) {
		// Null if i is past the last ExprContext child.
		return getRuleContext(ExprContext.class,i);
	}
	public Operand(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return 91; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterOperand(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitOperand(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitOperand(this);
		else return visitor.visitChildren(this);
	}
}
