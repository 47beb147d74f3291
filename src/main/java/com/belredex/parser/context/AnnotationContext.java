/*
 * Parse-tree node for an annotation, with getters for an optional qualified name, element-value
 * pairs and a single element value. Each getter returns the first child of its type, or null when
 * none was parsed. enterRule and exitRule call the AstListener callbacks only when the listener is
 * an AstListener. accept calls the AstVisitor method, and any other visitor just visits the
 * children.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 50. Its listener and visitor callbacks use the Annotation names, not the
 * class name.
 */
public class AnnotationContext extends ParserRuleContext {
	/**
	 * Null if the node has no QualifiedNameContext child.
	 */
	public QualifiedNameContext qualifiedName() {
		return getRuleContext(QualifiedNameContext.class,0);
	}
	public ElementValuePairsContext elementValuePairs() {
		return getRuleContext(ElementValuePairsContext.class,0);
	}
	public ElementValueContext elementValue() {
		return getRuleContext(ElementValueContext.class,0);
	}
	public AnnotationContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_annotation; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterAnnotation(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitAnnotation(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// Other visitors get their default child traversal instead of an annotation-specific call.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitAnnotation(this);
		else return visitor.visitChildren(this);
	}
}
