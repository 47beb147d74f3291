/*
 * Parse-tree node for a default value: a DEFAULT keyword token followed by one element value. The
 * getters read those children from the node's child list. ANTLR walkers call enterRule and
 * exitRule around the children, and visitors call accept; both route to the AstListener and
 * AstVisitor hooks.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class DefaultValueContext extends ParserRuleContext
{

	/**
	 * Scans the children for the first token of type JavaLexer.DEFAULT and returns null when no
	 * such token child exists.
	 */
	public TerminalNode DEFAULT()
	{
		return getToken(JavaLexer.DEFAULT, 0);
	}

	public ElementValueContext elementValue()
	{
		// First ElementValueContext child only; null if there is none.
		return getRuleContext(ElementValueContext.class, 0);
	}

	/**
	 * Stores the parent link and the parser state that invoked this rule; a null parent marks a
	 * root node.
	 */
	public DefaultValueContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}

	@Override
	public int getRuleIndex()
	{
		return JavaGrammarParser.RULE_defaultValue;
	}

	@Override
	public void enterRule( ParseTreeListener listener)
	{
		// Listeners of any other type get no callback, so a plain ParseTreeListener passes over
		// this node silently.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterDefaultValue(this);
		}
	}

	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitDefaultValue(this);
		}
	}

	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// Unchecked cast; a visitor of another type falls back to visitChildren, which visits each
		// child in order.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitDefaultValue(this);
		else
			return visitor.visitChildren(this);
	}
}
