/*
 * Represents a creation expression node. It connects an optional NonWildcardTypeArgumentsContext
 * and the CreatedNameContext to ClassCreatorRestContext and ArrayCreatorRestContext children. A
 * caller checks which of the two rest accessors returns non-null to tell the kinds apart, and
 * callbacks go to the creator listener and visitor methods.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public class CreatorContext extends ParserRuleContext
{

	public NonWildcardTypeArgumentsContext nonWildcardTypeArguments()
	{
		return getRuleContext(NonWildcardTypeArgumentsContext.class, 0);
	}
	public CreatedNameContext createdName()
	{
		return getRuleContext(CreatedNameContext.class, 0);
	}
	public ClassCreatorRestContext classCreatorRest()
	{
		return getRuleContext(ClassCreatorRestContext.class, 0);
	}
	/**
	 * Returns the first ArrayCreatorRestContext child or null; its ExpressionContext terms and
	 * ArrayInitializerContext are then read through that node.
	 */
	public ArrayCreatorRestContext arrayCreatorRest()
	{
		return getRuleContext(ArrayCreatorRestContext.class, 0);
	}
	public CreatorContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_creator; }
	@Override
	public void enterRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterCreator(this);
		}
	}
	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitCreator(this);
		}
	}
	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// A visitor that is not an AstVisitor falls back to visitChildren, so it still visits the
		// name and whichever creator rest exists.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitCreator(this);
		else
			return visitor.visitChildren(this);
	}
}
