/*
 * Represents a constructor declaration. Accessors read its IDENTIFIER token,
 * FormalParametersContext, THROWS token, QualifiedNameListContext and BlockContext from the direct
 * children, returning null for any that were not parsed. Callbacks go to the
 * constructorDeclaration listener and visitor methods.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class ConstructorDeclarationContext extends ParserRuleContext
{
	/**
	 * Stays null unless assigned from outside; block() reads the children instead and may differ.
	 */
	public BlockContext constructorBody;

	public TerminalNode IDENTIFIER()
	{
		return getToken(JavaLexer.IDENTIFIER, 0);
	}

	public FormalParametersContext formalParameters()
	{
		return getRuleContext(FormalParametersContext.class, 0);
	}

	/**
	 * Returns the first BlockContext child or null; block() and constructorBody are independent,
	 * so changing one does not change the other.
	 */
	public BlockContext block()
	{
		return getRuleContext(BlockContext.class, 0);
	}

	/**
	 * Returns null when no THROWS token was parsed as a direct child, so a caller can test it
	 * before reading qualifiedNameList().
	 */
	public TerminalNode THROWS()
	{
		return getToken(JavaLexer.THROWS, 0);
	}

	public QualifiedNameListContext qualifiedNameList()
	{
		return getRuleContext(QualifiedNameListContext.class, 0);
	}

	public ConstructorDeclarationContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}

	@Override
	public int getRuleIndex()
	{
		return JavaGrammarParser.RULE_constructorDeclaration;
	}

	@Override
	public void enterRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterConstructorDeclaration(this);
		}
	}

	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitConstructorDeclaration(this);
		}
	}

	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitConstructorDeclaration(this);
		else
			return visitor.visitChildren(this);
	}
}
