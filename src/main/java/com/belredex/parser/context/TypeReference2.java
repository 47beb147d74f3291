package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 16. Its callbacks use the TypeReference names, not TypeReference2.
 */
public class TypeReference2 extends ParserRuleContext {
	public List<GenericType> getSources() {
		// Returns the GenericType children in source order, or an empty list if there are none.
		return getRuleContexts(GenericType.class);
	}
	public GenericType getSource(int i) {
		// Null if i is out of range.
		return getRuleContext(GenericType.class,i);
	}
	public TypeReference2(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return 16; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterTypeReference(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitTypeReference(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitTypeReference(this);
		else return visitor.visitChildren(this);
	}
}
