package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public class EnumConstantsContext extends ParserRuleContext
{

	public List<EnumConstantContext> enumConstant()
	{
		// EnumConstantContext children in source order; empty list when there are none.
		return getRuleContexts(EnumConstantContext.class);
	}
	public EnumConstantContext enumConstant( int i)
	{
		// Index i counts EnumConstantContext children only; out of range returns null.
		return getRuleContext(EnumConstantContext.class, i);
	}
	/**
	 * parent may be null for a root; invokingState is -1 when no state invoked the rule.
	 */
	public EnumConstantsContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_enumConstants; }
	@Override
	public void enterRule( ParseTreeListener listener)
	{
		// ParseTreeWalker calls enterEnumConstants before any enterEnumConstant of its children,
		// and exitEnumConstants after the last child exits.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterEnumConstants(this);
		}
	}
	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitEnumConstants(this);
		}
	}
	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// Visitors that are not AstVisitor fall back to visitChildren and still see each
		// EnumConstantContext.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitEnumConstants(this);
		else
			return visitor.visitChildren(this);
	}
}
