/*
 * Parse-tree node joining non-wildcard type arguments to an invocation suffix. Both getters return
 * the first child of their type or null. Walkers and visitors are routed to the AstListener and
 * AstVisitor explicit-generic-invocation hooks.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public class ExplicitGenericInvocationContext extends ParserRuleContext
{

	/**
	 * First NonWildcardTypeArgumentsContext child, or null when absent.
	 */
	public NonWildcardTypeArgumentsContext nonWildcardTypeArguments()
	{
		return getRuleContext(NonWildcardTypeArgumentsContext.class, 0);
	}
	/**
	 * First ExplicitGenericInvocationSuffixContext child, or null when absent.
	 */
	public ExplicitGenericInvocationSuffixContext explicitGenericInvocationSuffix()
	{
		return getRuleContext(ExplicitGenericInvocationSuffixContext.class, 0);
	}
	/**
	 * Parent may be null for a root node; the children are added after construction.
	 */
	public ExplicitGenericInvocationContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_explicitGenericInvocation; }
	@Override
	public void enterRule( ParseTreeListener listener)
	{
		// Only AstListener is notified on entry.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterExplicitGenericInvocation(this);
		}
	}
	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitExplicitGenericInvocation(this);
		}
	}
	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// Other visitors fall back to visitChildren, reaching the type arguments and then the
		// suffix.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitExplicitGenericInvocation(this);
		else
			return visitor.visitChildren(this);
	}
}
