/*
 * Represents the name in a creation expression, read through CreatorContext.createdName(). It
 * exposes IDENTIFIER tokens and TypeArgumentsOrDiamondContext children as separately indexed
 * lists, plus an optional PrimitiveTypeContext, and dispatches to the createdName callbacks.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class CreatedNameContext extends ParserRuleContext
{
	public List<TerminalNode> IDENTIFIER()
	{
		return getTokens(JavaLexer.IDENTIFIER);
	}

	/**
	 * i counts only IDENTIFIER tokens and is independent of typeArgumentsOrDiamond(i); a name with
	 * three identifiers but one argument group has a non-null IDENTIFIER(2) while
	 * typeArgumentsOrDiamond(1) is null.
	 */
	public TerminalNode IDENTIFIER( int i)
	{
		return getToken(JavaLexer.IDENTIFIER, i);
	}

	public List<TypeArgumentsOrDiamondContext> typeArgumentsOrDiamond()
	{
		return getRuleContexts(TypeArgumentsOrDiamondContext.class);
	}

	public TypeArgumentsOrDiamondContext typeArgumentsOrDiamond( int i)
	{
		return getRuleContext(TypeArgumentsOrDiamondContext.class, i);
	}

	public PrimitiveTypeContext primitiveType()
	{
		// Returns null when no PrimitiveTypeContext child exists, which lets a caller check it
		// before falling back to the IDENTIFIER list.
		return getRuleContext(PrimitiveTypeContext.class, 0);
	}

	public CreatedNameContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}

	@Override
	public int getRuleIndex()
	{
		return JavaGrammarParser.RULE_createdName;
	}

	@Override
	public void enterRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterCreatedName(this);
		}
	}

	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitCreatedName(this);
		}
	}

	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitCreatedName(this);
		else
			return visitor.visitChildren(this);
	}
}
