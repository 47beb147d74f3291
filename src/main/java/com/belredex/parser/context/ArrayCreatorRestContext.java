package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 91 with an optional ArrayInitializerContext header and any number of ExpressionContext terms.
 */
public class ArrayCreatorRestContext extends ParserRuleContext {
	/**
	 * Null when no ArrayInitializerContext was parsed. expression() may still hold terms.
	 */
	public ArrayInitializerContext arrayInitializer() {
		return getRuleContext(ArrayInitializerContext.class,0);
	}
	public List<ExpressionContext> expression() {
		// Returns an empty list if no terms were parsed. The ArrayInitializerContext header is not included.
		return getRuleContexts(ExpressionContext.class);
	}
	public ExpressionContext expression(int i) {
		// Null if i is past the last ExpressionContext child.
		return getRuleContext(ExpressionContext.class,i);
	}
	public ArrayCreatorRestContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_arrayCreatorRest; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		// Only an AstListener receives the enter and exit calls for this node.
		if ( listener instanceof AstListener ) ((AstListener)listener).enterArrayCreatorRest(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitArrayCreatorRest(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// The cast is unchecked, so an AstVisitor must return a T from visitArrayCreatorRest.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitArrayCreatorRest(this);
		else return visitor.visitChildren(this);
	}
}
