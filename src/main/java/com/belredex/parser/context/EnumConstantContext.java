/*
 * Parse-tree node for one enum constant: annotations, an identifier, and optional arguments and
 * class body. Multi-child getters return lists or index into annotations, while the single getters
 * return the first child of their type or null. Walkers and visitors are routed to the AstListener
 * and AstVisitor enum-constant hooks.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class EnumConstantContext extends ParserRuleContext
{

	/**
	 * First IDENTIFIER token child, or null when none is present.
	 */
	public TerminalNode IDENTIFIER()
	{
		return getToken(JavaLexer.IDENTIFIER, 0);
	}
	public List<AnnotationContext> annotation()
	{
		// Empty list, not null, when no AnnotationContext child exists.
		return getRuleContexts(AnnotationContext.class);
	}
	/**
	 * i counts AnnotationContext children only, so annotation(0) is the first annotation even if
	 * other children come before it; out of range gives null.
	 */
	public AnnotationContext annotation( int i)
	{
		return getRuleContext(AnnotationContext.class, i);
	}
	public ArgumentsContext arguments()
	{
		// First ArgumentsContext child, or null when there is none.
		return getRuleContext(ArgumentsContext.class, 0);
	}
	public ClassBodyContext classBody()
	{
		// Null when no ClassBodyContext child exists.
		return getRuleContext(ClassBodyContext.class, 0);
	}
	/**
	 * Parent may be null for a root; invokingState is the parser state that entered this rule.
	 */
	public EnumConstantContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_enumConstant; }
	@Override
	public void enterRule( ParseTreeListener listener)
	{
		// Only AstListener gets the enter callback here.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterEnumConstant(this);
		}
	}
	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitEnumConstant(this);
		}
	}
	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// Other visitors fall back to visitChildren, which also descends into a class body when
		// one is present.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitEnumConstant(this);
		else
			return visitor.visitChildren(this);
	}
}
