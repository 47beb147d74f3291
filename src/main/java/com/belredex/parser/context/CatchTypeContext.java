/*
 * Groups the QualifiedNameContext children that CatchClauseContext.catchType() exposes, readable
 * as a list or by index. Tree walks route it to the catchType callbacks on AstListener and
 * AstVisitor, and other listeners get no catchType-specific call.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 69. Lists its QualifiedNameContext children in source order.
 */
public class CatchTypeContext extends ParserRuleContext {
	/**
	 * Returns every QualifiedNameContext child in source order; with a single name the list has
	 * one element, and it is empty rather than null when none was parsed.
	 */
	public List<QualifiedNameContext> qualifiedName() {
		return getRuleContexts(QualifiedNameContext.class);
	}
	public QualifiedNameContext qualifiedName(int i) {
		// qualifiedName(0) is the first QualifiedNameContext child. Returns null if i is out of range.
		return getRuleContext(QualifiedNameContext.class,i);
	}
	public CatchTypeContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_catchType; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterCatchType(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitCatchType(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitCatchType(this);
		else return visitor.visitChildren(this);
	}
}
