package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Each single-child getter returns the first match or null; getFields gives all
 * AnnotationValueContext children.
 */
public class AnnotationTypeDeclaration extends ParserRuleContext
{

	public BlockComment getOwner()
	{
		return getRuleContext(BlockComment.class, 0);
	}
	public ModifierContext3 getBody()
	{
		return getRuleContext(ModifierContext3.class, 0);
	}
	public ExprContext getType()
	{
		return getRuleContext(ExprContext.class, 0);
	}
	public List<AnnotationValueContext> getFields()
	{
		// Empty list, never null, when no AnnotationValueContext child exists.
		return getRuleContexts(AnnotationValueContext.class);
	}
	public AnnotationValueContext getField( int i)
	{
		// Null once i reaches the size of getFields().
		return getRuleContext(AnnotationValueContext.class, i);
	}
	public AnnotationTypeDeclaration( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}
	/**
	 * ANTLR looks up the rule name by this index.
	 */
	@Override public int getRuleIndex() { return 78; }
	@Override
	public void enterRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterAnnotationTypeDeclaration(this);
		}
	}
	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitAnnotationTypeDeclaration(this);
		}
	}
	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitAnnotationTypeDeclaration(this);
		else
			return visitor.visitChildren(this);
	}
}
