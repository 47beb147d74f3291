/*
 * Parse-tree node for a block that exposes its statement children and routes walker and visitor
 * calls to the Block methods of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 63. Holds zero or more BlockStatementContext clauses in source order.
 */
public class BlockContext extends ParserRuleContext {
	/**
	 * Returns every BlockStatementContext child in order, or an empty list for an empty block.
	 */
	public List<BlockStatementContext> blockStatement() {
		return getRuleContexts(BlockStatementContext.class);
	}
	/**
	 * Counts only children of that type when finding the i-th one, and returns null when i is out
	 * of range.
	 */
	public BlockStatementContext blockStatement(int i) {
		return getRuleContext(BlockStatementContext.class,i);
	}
	public BlockContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_block; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterBlock(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitBlock(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// A visitor that is not an AstVisitor still walks the statements through visitChildren.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitBlock(this);
		else return visitor.visitChildren(this);
	}
}
