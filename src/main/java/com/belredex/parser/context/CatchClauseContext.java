package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 68. Holds tokens of types 7 and 111, an optional CatchTypeContext, an optional
 * BlockContext and any number of VariableModifierContext modifiers.
 */
public class CatchClauseContext extends ParserRuleContext {
	public TerminalNode CATCH() {
		// Null if no token of type 7 is a direct child.
		return getToken(JavaLexer.CATCH, 0);
	}
	/**
	 * Null when the clause has no CatchTypeContext child, so check it before calling
	 * qualifiedName() on it.
	 */
	public CatchTypeContext catchType() {
		return getRuleContext(CatchTypeContext.class,0);
	}
	/**
	 * Only the first IDENTIFIER token is returned; a second one among the direct children is not
	 * reachable through this getter.
	 */
	public TerminalNode IDENTIFIER() {
		return getToken(JavaLexer.IDENTIFIER, 0);
	}
	/**
	 * Null when there is no BlockContext child; it is read independently of CATCH().
	 */
	public BlockContext block() {
		return getRuleContext(BlockContext.class,0);
	}
	public List<VariableModifierContext> variableModifier() {
		// Returns an empty list if there are no modifiers.
		return getRuleContexts(VariableModifierContext.class);
	}
	public VariableModifierContext variableModifier(int i) {
		// i counts only VariableModifierContext children. Returns null if i is out of range.
		return getRuleContext(VariableModifierContext.class,i);
	}
	public CatchClauseContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_catchClause; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterCatchClause(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitCatchClause(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// An AstVisitor gets visitCatchClause's result; other visitors walk the children,
		// modifiers included.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitCatchClause(this);
		else return visitor.visitChildren(this);
	}
}
