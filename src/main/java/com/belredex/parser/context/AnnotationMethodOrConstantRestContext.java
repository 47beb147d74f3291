/*
 * Parse-tree node that holds what follows an annotation element's type: either a method rest or a
 * constant rest. Callers find out which form was parsed by checking which getter returns non-null.
 * Listener and visitor dispatch reach the AstListener and AstVisitor callbacks only for those
 * interface types. Any other visitor falls back to visiting the children.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 59 with an optional AnnotationMethodRestContext child and an optional
 * AnnotationConstantRestContext child.
 */
public class AnnotationMethodOrConstantRestContext extends ParserRuleContext {
	public AnnotationMethodRestContext annotationMethodRest() {
		// Only the first AnnotationMethodRestContext child is returned. Returns null if there is none.
		return getRuleContext(AnnotationMethodRestContext.class,0);
	}
	/**
	 * Returns the first AnnotationConstantRestContext child, or null when the method form was
	 * parsed or nothing was.
	 */
	public AnnotationConstantRestContext annotationConstantRest() {
		return getRuleContext(AnnotationConstantRestContext.class,0);
	}
	public AnnotationMethodOrConstantRestContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	/**
	 * The index comes from JavaGrammarParser and must match the rule this context was created for.
	 */
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_annotationMethodOrConstantRest; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterAnnotationMethodOrConstantRest(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitAnnotationMethodOrConstantRest(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// A visitor that is not an AstVisitor still walks the children, so nested nodes are
		// reached either way.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitAnnotationMethodOrConstantRest(this);
		else return visitor.visitChildren(this);
	}
}
