/*
 * Reached through CreatorContext.classCreatorRest(), this node links an argument-list node and a
 * class-body node so that a walker descends from the creator into both. Its callbacks go to the
 * classCreatorRest listener and visitor methods.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 92 with an optional ArgumentsContext child and an optional ClassBodyContext
 * child.
 */
public class ClassCreatorRestContext extends ParserRuleContext {
	public ArgumentsContext arguments() {
		// Returns the first ArgumentsContext child, or null.
		return getRuleContext(ArgumentsContext.class,0);
	}
	/**
	 * Returns null unless a ClassBodyContext child was parsed; a non-null result is the body node
	 * that holds the ClassBodyDeclarationContext entries.
	 */
	public ClassBodyContext classBody() {
		return getRuleContext(ClassBodyContext.class,0);
	}
	public ClassCreatorRestContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_classCreatorRest; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterClassCreatorRest(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitClassCreatorRest(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitClassCreatorRest(this);
		else return visitor.visitChildren(this);
	}
}
