/*
 * Parse-tree node holding a sequence of element-value pairs, read either as a whole list or one at
 * a time by position. Index positions count only ElementValuePairContext children, so token
 * children such as separators do not shift them. Traversal callbacks go to the AstListener and
 * AstVisitor element-value-pairs hooks.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public class ElementValuePairsContext extends ParserRuleContext
{

	public List<ElementValuePairContext> elementValuePair()
	{
		// ElementValuePairContext children in order; empty, not null, when there are none.
		return getRuleContexts(ElementValuePairContext.class);
	}

	public ElementValuePairContext elementValuePair( int i)
	{
		// i counts ElementValuePairContext children only; beyond the last it returns null.
		return getRuleContext(ElementValuePairContext.class, i);
	}

	/**
	 * Parent link and invoking parser state are stored; the pair children are added afterwards by
	 * the parser.
	 */
	public ElementValuePairsContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}

	@Override
	public int getRuleIndex()
	{
		return JavaGrammarParser.RULE_elementValuePairs;
	}

	@Override
	public void enterRule( ParseTreeListener listener)
	{
		// Only AstListener is notified; enter fires before the pairs are walked.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterElementValuePairs(this);
		}
	}

	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitElementValuePairs(this);
		}
	}

	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// A visitor of another type visits each pair through visitChildren.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitElementValuePairs(this);
		else
			return visitor.visitChildren(this);
	}
}
