/*
 * Represents one statement inside a block. Each of its three accessors returns its own kind of
 * child or null, so a caller tells which kind was parsed by which accessor returns non-null.
 * Walkers and visitors reach it through the blockStatement methods of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 64 with optional LocalVariableDeclarationContext, StatementContext and LocalTypeDeclarationContext
 * children.
 */
public class BlockStatementContext extends ParserRuleContext {
	public LocalVariableDeclarationContext localVariableDeclaration() {
		return getRuleContext(LocalVariableDeclarationContext.class,0);
	}
	public StatementContext statement() {
		return getRuleContext(StatementContext.class,0);
	}
	public LocalTypeDeclarationContext localTypeDeclaration() {
		return getRuleContext(LocalTypeDeclarationContext.class,0);
	}
	public BlockStatementContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_blockStatement; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterBlockStatement(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitBlockStatement(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// A visitor that is not an AstVisitor just visits the children, which reaches whichever of
		// the three children is present.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitBlockStatement(this);
		else return visitor.visitChildren(this);
	}
}
