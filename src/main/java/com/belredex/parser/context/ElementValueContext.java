/*
 * Parse-tree node for one element value, whose content is an expression, an annotation or an array
 * initializer. Each of the three getters returns the first child of its type or null, so a caller
 * can test them in turn to see which form was parsed. The array-initializer form leads back into
 * ElementValueContext, which makes the structure recursive.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Its child ElementValueArrayInitializerContext holds ElementValueContext children of its own, so trees can nest
 * both types in turn.
 */
public class ElementValueContext extends ParserRuleContext
{

	/**
	 * Null when no ExpressionContext child exists; in that case check annotation() and
	 * elementValueArrayInitializer().
	 */
	public ExpressionContext expression()
	{
		return getRuleContext(ExpressionContext.class, 0);
	}

	/**
	 * Returns the first AnnotationContext child, or null when there is none.
	 */
	public AnnotationContext annotation()
	{
		return getRuleContext(AnnotationContext.class, 0);
	}

	public ElementValueArrayInitializerContext elementValueArrayInitializer()
	{
		// Null when no ElementValueArrayInitializerContext is a direct child.
		return getRuleContext(ElementValueArrayInitializerContext.class, 0);
	}

	/**
	 * The parent link is set here; children are added later by the parser.
	 */
	public ElementValueContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}

	@Override
	public int getRuleIndex()
	{
		return JavaGrammarParser.RULE_elementValue;
	}

	@Override
	public void enterRule( ParseTreeListener listener)
	{
		// Entry callback only for AstListener; exit comes after all children are walked.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterElementValue(this);
		}
	}

	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitElementValue(this);
		}
	}

	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// A non-AstVisitor visitor gets visitChildren, which descends into whichever of the three
		// child forms exists.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitElementValue(this);
		else
			return visitor.visitChildren(this);
	}
}
