/*
 * Represents a constant declaration as one TypeTypeContext child together with
 * ConstantDeclaratorContext children, so a declaration of several constants shares a single type
 * node. Walkers reach it through the constDeclaration listener and visitor methods.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public class ConstDeclarationContext extends ParserRuleContext
{

	public TypeTypeContext typeType()
	{
		// Returns the first TypeTypeContext child or null; every declarator listed by
		// constantDeclarator() goes with this one type node.
		return getRuleContext(TypeTypeContext.class, 0);
	}

	/**
	 * Lists ConstantDeclaratorContext children in source order; empty when there are none.
	 */
	public List<ConstantDeclaratorContext> constantDeclarator()
	{
		return getRuleContexts(ConstantDeclaratorContext.class);
	}
	/**
	 * i counts only ConstantDeclaratorContext children; with declarators for two names,
	 * constantDeclarator(1) is the second and constantDeclarator(2) is null.
	 */
	public ConstantDeclaratorContext constantDeclarator( int i)
	{
		return getRuleContext(ConstantDeclaratorContext.class, i);
	}
	public ConstDeclarationContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_constDeclaration; }
	@Override
	public void enterRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterConstDeclaration(this);
		}
	}
	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitConstDeclaration(this);
		}
	}
	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitConstDeclaration(this);
		else
			return visitor.visitChildren(this);
	}
}
