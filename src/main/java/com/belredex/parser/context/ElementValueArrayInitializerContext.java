/*
 * Parse-tree node that groups element values in order, read by position through the two
 * elementValue getters. Each ElementValueContext may itself hold another node of this type, so
 * nested value arrays form a recursive tree. Listeners and visitors reach it only through the
 * AstListener and AstVisitor hooks.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public class ElementValueArrayInitializerContext extends ParserRuleContext
{

	/**
	 * All ElementValueContext children in source order; empty list when none.
	 */
	public List<ElementValueContext> elementValue()
	{
		return getRuleContexts(ElementValueContext.class);
	}

	public ElementValueContext elementValue( int i)
	{
		// Null when i is at or past the number of ElementValueContext children, e.g. i = 2 with
		// two children.
		return getRuleContext(ElementValueContext.class, i);
	}

	/**
	 * Parent may be null for a root; invokingState records the parser state that started this
	 * rule.
	 */
	public ElementValueArrayInitializerContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}

	@Override
	public int getRuleIndex()
	{
		// ANTLR uses this constant to look up the rule name, for example when printing the tree.
		return JavaGrammarParser.RULE_elementValueArrayInitializer;
	}

	@Override
	public void enterRule( ParseTreeListener listener)
	{
		// Only AstListener gets the callback; other listener types are ignored here.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterElementValueArrayInitializer(this);
		}
	}

	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitElementValueArrayInitializer(this);
		}
	}

	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// Non-AstVisitor visitors still reach the nested element values through visitChildren.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitElementValueArrayInitializer(this);
		else
			return visitor.visitChildren(this);
	}
}
