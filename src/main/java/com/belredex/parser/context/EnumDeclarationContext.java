/*
 * Parse-tree node for an enum declaration: the ENUM keyword, a name, an optional IMPLEMENTS clause
 * with a type list, the constants and the body declarations. Each getter returns the first child
 * of its kind or null. Traversal callbacks go to the AstListener and AstVisitor enum-declaration
 * hooks.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class EnumDeclarationContext extends ParserRuleContext
{
	/**
	 * First ENUM token child, or null when none was matched.
	 */
	public TerminalNode ENUM()
	{
		return getToken(JavaLexer.ENUM, 0);
	}

	public TerminalNode IDENTIFIER()
	{
		return getToken(JavaLexer.IDENTIFIER, 0);
	}

	/**
	 * Null when the declaration has no IMPLEMENTS token; typeList() is then normally null too.
	 */
	public TerminalNode IMPLEMENTS()
	{
		return getToken(JavaLexer.IMPLEMENTS, 0);
	}

	/**
	 * First TypeListContext child or null.
	 */
	public TypeListContext typeList()
	{
		return getRuleContext(TypeListContext.class, 0);
	}

	public EnumConstantsContext enumConstants()
	{
		// Only the first EnumConstantsContext child is returned.
		return getRuleContext(EnumConstantsContext.class, 0);
	}

	/**
	 * Null when no EnumBodyDeclarationsContext child exists.
	 */
	public EnumBodyDeclarationsContext enumBodyDeclarations()
	{
		return getRuleContext(EnumBodyDeclarationsContext.class, 0);
	}

	public EnumDeclarationContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}

	@Override
	public int getRuleIndex()
	{
		return JavaGrammarParser.RULE_enumDeclaration;
	}

	@Override
	public void enterRule( ParseTreeListener listener)
	{
		// Listeners other than AstListener receive nothing for this node.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterEnumDeclaration(this);
		}
	}

	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitEnumDeclaration(this);
		}
	}

	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// A visitor of another type visits the tokens and child rules in order through
		// visitChildren.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitEnumDeclaration(this);
		else
			return visitor.visitChildren(this);
	}
}
