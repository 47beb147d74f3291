/*
 * Pairs one IDENTIFIER token with an optional VariableInitializerContext child, forming one entry
 * of ConstDeclarationContext.constantDeclarator(). It dispatches to the constantDeclarator
 * listener and visitor callbacks.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class ConstantDeclaratorContext extends ParserRuleContext
{

	public TerminalNode IDENTIFIER()
	{
		// Returns the first direct IDENTIFIER token or null; identifiers inside the initializer
		// belong to that child and are not returned here.
		return getToken(JavaLexer.IDENTIFIER, 0);
	}

	public VariableInitializerContext variableInitializer()
	{
		// Returns the first VariableInitializerContext child or null; only one is read.
		return getRuleContext(VariableInitializerContext.class, 0);
	}

	public ConstantDeclaratorContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}

	@Override
	public int getRuleIndex()
	{
		return JavaGrammarParser.RULE_constantDeclarator;
	}

	@Override
	public void enterRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterConstantDeclarator(this);
		}
	}

	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitConstantDeclarator(this);
		}
	}

	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitConstantDeclarator(this);
		else
			return visitor.visitChildren(this);
	}
}
