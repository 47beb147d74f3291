package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class Assignment extends ParserRuleContext
{

	public TerminalNode getName()
	{
		// Null when no token of type 111 is a direct child.
		return getToken(111, 0);
	}
	public List<BlockContext2> getBounds()
	{
		// Empty list, not null, when no BlockContext2 child exists.
		return getRuleContexts(BlockContext2.class);
	}
	public BlockContext2 getBound( int i)
	{
		return getRuleContext(BlockContext2.class, i);
	}
	public ExpressionStatement getAnnotation()
	{
		// First ExpressionStatement child, or null when there is none.
		return getRuleContext(ExpressionStatement.class, 0);
	}
	public TypeReference2 getDefaultValue()
	{
		// Null when no TypeReference2 child exists.
		return getRuleContext(TypeReference2.class, 0);
	}
	public Assignment( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return 13; }
	@Override
	public void enterRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterAssignment(this);
		}
	}
	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitAssignment(this);
		}
	}
	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitAssignment(this);
		else
			return visitor.visitChildren(this);
	}
}
