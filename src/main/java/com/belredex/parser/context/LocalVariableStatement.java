package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 7. Holds tokens of types 9, 17, 24 and 111, plus optional TypeReference2,
 * BlockStatement, BlockComment and LineComment children.
 */
public class LocalVariableStatement extends ParserRuleContext {
	public TerminalNode getKeyword() {
		// Each token getter returns the first direct child of that token type, or null if that
		// part is absent.
		return getToken(9, 0);
	}
	public TerminalNode getIdentifier() {
		return getToken(111, 0);
	}
	public TypeReference2 getSource() {
		return getRuleContext(TypeReference2.class,0);
	}
	public BlockStatement getWhere() {
		return getRuleContext(BlockStatement.class,0);
	}
	public TerminalNode getKeywordTwo() {
		return getToken(17, 0);
	}
	public BlockComment getCondition() {
		// Returns the first BlockComment child, or null. The same child type also appears under
		// PrefixExpression.
		return getRuleContext(BlockComment.class,0);
	}
	public TerminalNode getKeywordThree() {
		return getToken(24, 0);
	}
	public LineComment getLimit() {
		return getRuleContext(LineComment.class,0);
	}
	public LocalVariableStatement(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	/**
	 * Must match the parser's rule numbering, because ANTLR uses it to name this rule in tree
	 * output.
	 */
	@Override public int getRuleIndex() { return 7; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterLocalVariableStatement(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitLocalVariableStatement(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitLocalVariableStatement(this);
		else return visitor.visitChildren(this);
	}
}
