/*
 * Parse-tree node holding the declarations that follow the constants in an enum body, each a
 * ClassBodyDeclarationContext child. The list getter returns all of them in order; the indexed
 * getter counts only those children. Traversal is routed to the AstListener and AstVisitor
 * enum-body-declarations hooks.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public class EnumBodyDeclarationsContext extends ParserRuleContext
{

	public List<ClassBodyDeclarationContext> classBodyDeclaration()
	{
		// ClassBodyDeclarationContext children in source order; empty list when there are none.
		return getRuleContexts(ClassBodyDeclarationContext.class);
	}
	public ClassBodyDeclarationContext classBodyDeclaration( int i)
	{
		// Null for i past the last ClassBodyDeclarationContext, e.g. i = 1 with one child.
		return getRuleContext(ClassBodyDeclarationContext.class, i);
	}
	/**
	 * Stores the parent link and the parser state that invoked this rule.
	 */
	public EnumBodyDeclarationsContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}
	/**
	 * ANTLR reads this constant to find the rule name for the node.
	 */
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_enumBodyDeclarations; }
	@Override
	public void enterRule( ParseTreeListener listener)
	{
		// A listener of any other type is passed over without a callback.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterEnumBodyDeclarations(this);
		}
	}
	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitEnumBodyDeclarations(this);
		}
	}
	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// A non-AstVisitor visitor visits each ClassBodyDeclarationContext through visitChildren.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitEnumBodyDeclarations(this);
		else
			return visitor.visitChildren(this);
	}
}
