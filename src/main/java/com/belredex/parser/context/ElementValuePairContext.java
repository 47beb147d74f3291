/*
 * Parse-tree node pairing an identifier token with one element value, as in name = value. The
 * getters read the first child of each kind from the child list and return null when it is
 * missing. Walkers and visitors are routed to the AstListener and AstVisitor element-value-pair
 * hooks.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class ElementValuePairContext extends ParserRuleContext
{

	/**
	 * First IDENTIFIER token child, or null when none is present.
	 */
	public TerminalNode IDENTIFIER()
	{
		return getToken(JavaLexer.IDENTIFIER, 0);
	}

	public ElementValueContext elementValue()
	{
		// First ElementValueContext child, or null when the node has none.
		return getRuleContext(ElementValueContext.class, 0);
	}

	/**
	 * Parent may be null for a root node; invokingState is the parser state that entered this
	 * rule.
	 */
	public ElementValuePairContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}

	@Override
	public int getRuleIndex()
	{
		return JavaGrammarParser.RULE_elementValuePair;
	}

	@Override
	public void enterRule( ParseTreeListener listener)
	{
		// Any listener that is not an AstListener receives nothing for this node.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterElementValuePair(this);
		}
	}

	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitElementValuePair(this);
		}
	}

	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// Other visitors fall back to visitChildren, reaching the identifier token and the element
		// value.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitElementValuePair(this);
		else
			return visitor.visitChildren(this);
	}
}
