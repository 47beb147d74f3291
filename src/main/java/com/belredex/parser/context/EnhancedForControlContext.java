/*
 * Parse-tree node for an enhanced for header: optional variable modifiers, a type, a declarator id
 * and an expression. The single getters return the first matching child or null, and the modifier
 * getters read all modifier children or one by index. ANTLR walkers and visitors reach it through
 * the AstListener and AstVisitor enhanced-for hooks.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Each single-child getter returns the first match or null; variableModifier() gives all
 * VariableModifierContext children.
 */
public class EnhancedForControlContext extends ParserRuleContext
{

	/**
	 * Null when no TypeTypeContext child was added.
	 */
	public TypeTypeContext typeType()
	{
		return getRuleContext(TypeTypeContext.class, 0);
	}
	/**
	 * First VariableDeclaratorIdContext child, or null when absent.
	 */
	public VariableDeclaratorIdContext variableDeclaratorId()
	{
		return getRuleContext(VariableDeclaratorIdContext.class, 0);
	}
	/**
	 * Returns the first ExpressionContext child only; any later ones are reachable solely through
	 * getChildren.
	 */
	public ExpressionContext expression()
	{
		return getRuleContext(ExpressionContext.class, 0);
	}
	public List<VariableModifierContext> variableModifier()
	{
		// Empty list, never null, when no VariableModifierContext child exists.
		return getRuleContexts(VariableModifierContext.class);
	}
	public VariableModifierContext variableModifier( int i)
	{
		// Null once i reaches the size of variableModifier().
		return getRuleContext(VariableModifierContext.class, i);
	}
	/**
	 * Parent may be null for a root node; the parser adds the children after construction.
	 */
	public EnhancedForControlContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}
	/**
	 * Rule constant used by ANTLR to name this node, for example in toStringTree.
	 */
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_enhancedForControl; }
	@Override
	public void enterRule( ParseTreeListener listener)
	{
		// Listeners that are not AstListener get no enter callback for this node.
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterEnhancedForControl(this);
		}
	}
	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitEnhancedForControl(this);
		}
	}
	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		// Other visitors fall back to visitChildren, visiting modifiers, type, id and expression
		// in child order.
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitEnhancedForControl(this);
		else
			return visitor.visitChildren(this);
	}
}
