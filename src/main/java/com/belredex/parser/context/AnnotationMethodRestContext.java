/*
 * Parse-tree node for the method form of an annotation element, holding its identifier token and
 * an optional default value. Getters look only at direct children and return null when the child
 * is absent. enter, exit and accept pass this node to the AstListener and AstVisitor callbacks,
 * and any other visitor visits the children.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 60. Holds a terminal of token type 111 and an optional DefaultValueContext child.
 */
public class AnnotationMethodRestContext extends ParserRuleContext {
	public TerminalNode IDENTIFIER() {
		// Returns the first IDENTIFIER terminal directly under this node, or null; identifiers
		// inside nested children are not found here.
		return getToken(JavaLexer.IDENTIFIER, 0);
	}
	public DefaultValueContext defaultValue() {
		// Null if no DefaultValueContext child was parsed.
		return getRuleContext(DefaultValueContext.class,0);
	}
	public AnnotationMethodRestContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_annotationMethodRest; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterAnnotationMethodRest(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitAnnotationMethodRest(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// The cast is unchecked, so the result type depends on the visitor's own type argument.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitAnnotationMethodRest(this);
		else return visitor.visitChildren(this);
	}
}
