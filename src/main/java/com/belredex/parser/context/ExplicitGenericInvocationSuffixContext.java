/*
 * Parse-tree node for the part after explicit type arguments, holding either SUPER with a super
 * suffix or an identifier with arguments. Each getter returns the first child of its kind or null,
 * so checking SUPER() against null tells the two shapes apart. Traversal goes to the AstListener
 * and AstVisitor suffix hooks.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 102, dispatched through the ExplicitGenericInvocationSuffix callbacks.
 */
public class ExplicitGenericInvocationSuffixContext extends ParserRuleContext
{

	/**
	 * First SUPER token child, or null when none is present.
	 */
	public TerminalNode SUPER()
	{
		return getToken(JavaLexer.SUPER, 0);
	}
	/**
	 * Null when no SuperSuffixContext child exists.
	 */
	public SuperSuffixContext superSuffix()
	{
		return getRuleContext(SuperSuffixContext.class, 0);
	}
	/**
	 * First IDENTIFIER token child, or null.
	 */
	public TerminalNode IDENTIFIER()
	{
		return getToken(JavaLexer.IDENTIFIER, 0);
	}
	/**
	 * First ArgumentsContext child, or null when absent.
	 */
	public ArgumentsContext arguments()
	{
		return getRuleContext(ArgumentsContext.class, 0);
	}

	/**
	 * Stores the parent link and the invoking parser state.
	 */
	public ExplicitGenericInvocationSuffixContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_explicitGenericInvocationSuffix; }
	@Override
	public void enterRule( ParseTreeListener listener)
	{
		// A listener of another type gets no callback.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterExplicitGenericInvocationSuffix(this);
		}
	}
	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitExplicitGenericInvocationSuffix(this);
		}
	}
	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// Other visitors fall back to visitChildren in child order.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitExplicitGenericInvocationSuffix(this);
		else
			return visitor.visitChildren(this);
	}
}
