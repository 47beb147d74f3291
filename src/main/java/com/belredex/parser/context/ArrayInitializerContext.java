/*
 * Models a parsed array initializer as a parse-tree node whose VariableInitializerContext entries
 * can be read as a list or by position. When a tree is walked or visited, it dispatches to the
 * arrayInitializer enter and exit methods on AstListener and the visit method on AstVisitor.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 38. Its only typed children are VariableInitializerContext entries, read in source
 * order.
 */
public class ArrayInitializerContext extends ParserRuleContext {
	public List<VariableInitializerContext> variableInitializer() {
		// Returns an empty list, not null, if there are no VariableInitializerContext children.
		return getRuleContexts(VariableInitializerContext.class);
	}
	/**
	 * i counts only VariableInitializerContext children, so variableInitializer(0) is the first
	 * entry even when tokens come before it; an index past the last entry gives null.
	 */
	public VariableInitializerContext variableInitializer(int i) {
		return getRuleContext(VariableInitializerContext.class,i);
	}
	public ArrayInitializerContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_arrayInitializer; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterArrayInitializer(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitArrayInitializer(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitArrayInitializer(this);
		else return visitor.visitChildren(this);
	}
}
