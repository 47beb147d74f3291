/*
 * Represents one entry of a class body, the element type that ClassBodyContext lists. Its
 * accessors read an optional block, STATIC token, member declaration and modifiers from the direct
 * children on each call, returning null or an empty list for parts not parsed. Walker callbacks go
 * to the classBodyDeclaration listener and visitor methods.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 18. Holds an optional BlockContext, a token of type 38, an
 * optional MemberDeclarationContext and any number of ModifierContext children.
 */
public class ClassBodyDeclarationContext extends ParserRuleContext {
	public BlockContext block() {
		return getRuleContext(BlockContext.class,0);
	}
	/**
	 * Returns the first STATIC token among the direct children or null, so a non-null result marks
	 * an entry that carries that token; tokens inside nested children are not seen here.
	 */
	public TerminalNode STATIC() {
		return getToken(JavaLexer.STATIC, 0);
	}
	public MemberDeclarationContext memberDeclaration() {
		return getRuleContext(MemberDeclarationContext.class,0);
	}
	public List<ModifierContext> modifier() {
		// Returns an empty list if no ModifierContext children were parsed.
		return getRuleContexts(ModifierContext.class);
	}
	/**
	 * i counts only ModifierContext children; modifier(0) is the first one parsed, and an index
	 * beyond the last returns null.
	 */
	public ModifierContext modifier(int i) {
		return getRuleContext(ModifierContext.class,i);
	}
	public ClassBodyDeclarationContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_classBodyDeclaration; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterClassBodyDeclaration(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitClassBodyDeclaration(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitClassBodyDeclaration(this);
		else return visitor.visitChildren(this);
	}
}
