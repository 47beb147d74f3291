/*
 * Represents a class type reference. On each call it reads an optional
 * ClassOrInterfaceTypeContext, an IDENTIFIER token, any AnnotationContext children and a
 * TypeArgumentsContext child from its direct children. Walker and visitor calls are routed to the
 * classType callbacks on AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class ClassTypeContext extends ParserRuleContext
{
	public TerminalNode IDENTIFIER()
	{
		// Only a direct IDENTIFIER child is returned; identifiers held inside the
		// ClassOrInterfaceTypeContext child must be reached through that child instead.
		return getToken(JavaLexer.IDENTIFIER, 0);
	}

	public ClassOrInterfaceTypeContext classOrInterfaceType()
	{
		return getRuleContext(ClassOrInterfaceTypeContext.class, 0);
	}

	/**
	 * Returns all AnnotationContext children in source order, or an empty list when none were
	 * parsed.
	 */
	public List<AnnotationContext> annotation()
	{
		return getRuleContexts(AnnotationContext.class);
	}

	public AnnotationContext annotation( int i)
	{
		// Index i counts only AnnotationContext children; past the last one this returns null.
		return getRuleContext(AnnotationContext.class, i);
	}

	public TypeArgumentsContext typeArguments()
	{
		// Returns only the first TypeArgumentsContext child; any further one cannot be reached
		// through this accessor.
		return getRuleContext(TypeArgumentsContext.class, 0);
	}

	public ClassTypeContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}

	@Override
	public int getRuleIndex()
	{
		return JavaGrammarParser.RULE_classType;
	}

	@Override
	public void enterRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterClassType(this);
		}
	}

	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitClassType(this);
		}
	}

	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitClassType(this);
		else
			return visitor.visitChildren(this);
	}
}
