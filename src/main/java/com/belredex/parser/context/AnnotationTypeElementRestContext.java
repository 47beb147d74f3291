/*
 * Parse-tree node for one element inside an annotation type body. It may hold a type with a
 * method-or-constant rest, or one of the nested class, interface, enum or annotation type
 * declarations. Each getter returns the first direct child of its type or null, so callers check
 * which getters return non-null to tell which form was parsed. Listener and visitor dispatch reach
 * the AstListener and AstVisitor callbacks only for those types.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

public class AnnotationTypeElementRestContext extends ParserRuleContext {
	public TypeTypeContext typeType() {
		// Returns the first TypeTypeContext child, or null.
		return getRuleContext(TypeTypeContext.class,0);
	}
	/**
	 * Null unless a method-or-constant rest was parsed; when present, typeType holds the element's
	 * type.
	 */
	public AnnotationMethodOrConstantRestContext annotationMethodOrConstantRest() {
		return getRuleContext(AnnotationMethodOrConstantRestContext.class,0);
	}
	/**
	 * These three getters each return null when that kind of nested declaration is absent.
	 */
	public ClassDeclarationContext classDeclaration() {
		return getRuleContext(ClassDeclarationContext.class,0);
	}
	public InterfaceDeclarationContext interfaceDeclaration() {
		return getRuleContext(InterfaceDeclarationContext.class,0);
	}
	public EnumDeclarationContext enumDeclaration() {
		return getRuleContext(EnumDeclarationContext.class,0);
	}
	/**
	 * Only the first AnnotationTypeDeclarationContext child can be reached through this getter.
	 */
	public AnnotationTypeDeclarationContext annotationTypeDeclaration() {
		return getRuleContext(AnnotationTypeDeclarationContext.class,0);
	}
	public AnnotationTypeElementRestContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_annotationTypeElementRest; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterAnnotationTypeElementRest(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitAnnotationTypeElementRest(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// Any other visitor visits the children, so a nested declaration is still reached through
		// its own node.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitAnnotationTypeElementRest(this);
		else return visitor.visitChildren(this);
	}
}
