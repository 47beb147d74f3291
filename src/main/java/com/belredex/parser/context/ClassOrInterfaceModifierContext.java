/*
 * Holds one modifier of a class or interface declaration, read either as an AnnotationContext
 * child or as one of seven keyword tokens. Each keyword has its own accessor that returns null
 * when that token is not a direct child, and callbacks go to the classOrInterfaceModifier listener
 * and visitor methods.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class ClassOrInterfaceModifierContext extends ParserRuleContext {

	public AnnotationContext annotation() {
		return getRuleContext(AnnotationContext.class,0);
	}

	/**
	 * To learn which keyword was parsed, a caller checks the token accessors for the one that
	 * returns non-null; each accessor looks only at direct children.
	 */
	public TerminalNode PUBLIC() {
		return getToken(JavaLexer.PUBLIC, 0);
	}

	public TerminalNode PROTECTED() {
		return getToken(JavaLexer.PROTECTED, 0);
	}

	public TerminalNode PRIVATE() {
		return getToken(JavaLexer.PRIVATE, 0);
	}

	public TerminalNode STATIC() {
		return getToken(JavaLexer.STATIC, 0);
	}

	public TerminalNode ABSTRACT() {
		return getToken(JavaLexer.ABSTRACT, 0);
	}

	public TerminalNode FINAL() {
		return getToken(JavaLexer.FINAL, 0);
	}

	public TerminalNode STRICTFP() {
		return getToken(JavaLexer.STRICTFP, 0);
	}

	public ClassOrInterfaceModifierContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_classOrInterfaceModifier; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterClassOrInterfaceModifier(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitClassOrInterfaceModifier(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// Uses a raw AstVisitor cast and an unchecked cast of the result to T. Dispatch still
		// reaches visitClassOrInterfaceModifier for AstVisitor instances and visitChildren for any
		// other visitor.
		if ( visitor instanceof AstVisitor ) return (T) ((AstVisitor)visitor).visitClassOrInterfaceModifier(this);
		else return visitor.visitChildren(this);
	}
}
