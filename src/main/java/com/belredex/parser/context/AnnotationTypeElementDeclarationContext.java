package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 57. Holds one optional AnnotationTypeElementRestContext head and any number of ModifierContext
 * children.
 */
public class AnnotationTypeElementDeclarationContext extends ParserRuleContext {
	/**
	 * Returns null if the head was not parsed. The head is separate from the modifier list and
	 * never appears in it.
	 */
	public AnnotationTypeElementRestContext annotationTypeElementRest() {
		return getRuleContext(AnnotationTypeElementRestContext.class,0);
	}
	public List<ModifierContext> modifier() {
		// Returns the ModifierContext children in source order, or an empty list if there are none.
		return getRuleContexts(ModifierContext.class);
	}
	public ModifierContext modifier(int i) {
		// i counts only ModifierContext children, so modifier(0) is the first modifier whatever the head
		// is. Returns null if i is out of range.
		return getRuleContext(ModifierContext.class,i);
	}
	public AnnotationTypeElementDeclarationContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_annotationTypeElementDeclaration; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		// An AstListener is entered here before any modifier or the head is entered.
		if ( listener instanceof AstListener ) ((AstListener)listener).enterAnnotationTypeElementDeclaration(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		// The exit call comes after every child has been exited.
		if ( listener instanceof AstListener ) ((AstListener)listener).exitAnnotationTypeElementDeclaration(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// A visitor that is not an AstVisitor visits the modifiers and the head in the order they
		// were parsed.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitAnnotationTypeElementDeclaration(this);
		else return visitor.visitChildren(this);
	}
}
