package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public class ConditionExpression extends ParserRuleContext
{

	public BlockComment getOwner()
	{
		return getRuleContext(BlockComment.class, 0);
	}

	/**
	 * Lists BranchStatement children in source order; empty when there are none.
	 */
	public List<BranchStatement> getMembers()
	{
		return getRuleContexts(BranchStatement.class);
	}
	public BranchStatement getMember( int i)
	{
		return getRuleContext(BranchStatement.class, i);
	}
	public ConditionExpression( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}
	/**
	 * ANTLR resolves this node's rule name from this index.
	 */
	@Override public int getRuleIndex() { return 29; }
	@Override
	public void enterRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterConditionExpression(this);
		}
	}
	@Override
	public void exitRule( ParseTreeListener listener)
	{
		// Listeners other than AstListener get no callback here, though a walker still visits the
		// children.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitConditionExpression(this);
		}
	}
	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitConditionExpression(this);
		else
			return visitor.visitChildren(this);
	}
}
