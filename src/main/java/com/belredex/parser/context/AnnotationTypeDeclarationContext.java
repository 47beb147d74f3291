/*
 * Parse-tree node for an annotation type declaration, giving access to its INTERFACE and
 * IDENTIFIER tokens and its body. Each getter looks only at direct children and returns null when
 * that child is missing, which can happen after a syntax error. Listener and visitor dispatch
 * reach the AstListener and AstVisitor callbacks only for those types. Any other visitor visits
 * the children.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 55. INTERFACE() and IDENTIFIER() read token types 28 and 111 directly under this
 * node.
 */
public class AnnotationTypeDeclarationContext extends ParserRuleContext {
	/**
	 * Null if no INTERFACE token sits directly under this node.
	 */
	public TerminalNode INTERFACE() {
		return getToken(JavaLexer.INTERFACE, 0);
	}
	/**
	 * Returns the first direct IDENTIFIER token, which names the declared annotation type, or
	 * null.
	 */
	public TerminalNode IDENTIFIER() {
		return getToken(JavaLexer.IDENTIFIER, 0);
	}
	public AnnotationTypeBodyContext annotationTypeBody() {
		// Returns the first AnnotationTypeBodyContext child, or null if none was parsed.
		return getRuleContext(AnnotationTypeBodyContext.class,0);
	}
	public AnnotationTypeDeclarationContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_annotationTypeDeclaration; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterAnnotationTypeDeclaration(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitAnnotationTypeDeclaration(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// Other visitors visit the children, so the body is still reached through its own node.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitAnnotationTypeDeclaration(this);
		else return visitor.visitChildren(this);
	}
}
