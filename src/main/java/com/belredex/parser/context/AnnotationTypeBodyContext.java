package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 56. Holds any number of AnnotationTypeElementDeclarationContext children in source order.
 */
public class AnnotationTypeBodyContext extends ParserRuleContext {
	public List<AnnotationTypeElementDeclarationContext> annotationTypeElementDeclaration() {
		// Returns an empty list, not null, if there are no AnnotationTypeElementDeclarationContext children.
		return getRuleContexts(AnnotationTypeElementDeclarationContext.class);
	}
	public AnnotationTypeElementDeclarationContext annotationTypeElementDeclaration(int i) {
		// i counts only AnnotationTypeElementDeclarationContext children, so annotationTypeElementDeclaration(1) is the second one. Returns null
		// rather than throwing if i is out of range.
		return getRuleContext(AnnotationTypeElementDeclarationContext.class,i);
	}
	public AnnotationTypeBodyContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_annotationTypeBody; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		// An AstListener is entered here before any element declaration is entered.
		if ( listener instanceof AstListener ) ((AstListener)listener).enterAnnotationTypeBody(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		// The matching exit call comes after the last element declaration has been exited.
		if ( listener instanceof AstListener ) ((AstListener)listener).exitAnnotationTypeBody(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// Without an AstVisitor, visitChildren combines the child results through the visitor's
		// aggregateResult. By default the result of the last child is returned.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitAnnotationTypeBody(this);
		else return visitor.visitChildren(this);
	}
}
