package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 50. Its listener and visitor callbacks use the ElementValue names, not the
 * class name.
 */
public class BlockContext2 extends ParserRuleContext {
	public IdentifierSeqContext getTarget() {
		// Each getter returns the first child of its type, or null if that child was not parsed.
		return getRuleContext(IdentifierSeqContext.class,0);
	}
	public ArrayInitializer getLiteral() {
		return getRuleContext(ArrayInitializer.class,0);
	}
	public InstanceOfExpression getCondition() {
		return getRuleContext(InstanceOfExpression.class,0);
	}
	public BlockContext2(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	/**
	 * Must match the parser's rule numbering, because ANTLR uses it to look up rule names.
	 */
	@Override public int getRuleIndex() { return 50; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterElementValue(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitElementValue(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitElementValue(this);
		else return visitor.visitChildren(this);
	}
}
