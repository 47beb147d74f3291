/*
 * Represents a parsed class declaration in the tree. Accessors pull its IDENTIFIER and keyword
 * tokens, along with its optional TypeParametersContext, TypeTypeContext, TypeListContext and
 * ClassBodyContext children, from the direct children, and the listener and visitor hooks route to
 * the classDeclaration callbacks. Every accessor re-reads the children on each call, so results
 * reflect the tree as it stands at that moment.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 7. Holds tokens of types 9, 17, 24 and 111, plus optional ClassBodyContext,
 * TypeParametersContext, TypeTypeContext and TypeListContext children.
 */
public class ClassDeclarationContext extends ParserRuleContext {
	public TerminalNode CLASS() {
		return getToken(JavaLexer.CLASS, 0);
	}
	/**
	 * Returns the first IDENTIFIER among the direct children only; identifiers inside the type
	 * parameters or the body belong to those children and are not returned here.
	 */
	public TerminalNode IDENTIFIER() {
		return getToken(JavaLexer.IDENTIFIER, 0);
	}
	public ClassBodyContext classBody() {
		return getRuleContext(ClassBodyContext.class,0);
	}
	public TypeParametersContext typeParameters() {
		return getRuleContext(TypeParametersContext.class,0);
	}
	/**
	 * EXTENDS and IMPLEMENTS return null when their keyword is not a direct child, which lets a
	 * caller check for the keyword before reading typeType() or typeList().
	 */
	public TerminalNode EXTENDS() {
		return getToken(JavaLexer.EXTENDS, 0);
	}
	public TypeTypeContext typeType() {
		// Returns the first TypeTypeContext child, or null. The same child type also appears under
		// AnnotationTypeElementRestContext.
		return getRuleContext(TypeTypeContext.class,0);
	}
	public TerminalNode IMPLEMENTS() {
		return getToken(JavaLexer.IMPLEMENTS, 0);
	}
	public TypeListContext typeList() {
		return getRuleContext(TypeListContext.class,0);
	}
	public ClassDeclarationContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_classDeclaration; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterClassDeclaration(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitClassDeclaration(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitClassDeclaration(this);
		else return visitor.visitChildren(this);
	}
}
