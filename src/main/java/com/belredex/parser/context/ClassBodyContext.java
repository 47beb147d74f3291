/*
 * Holds a class body's member declarations as ClassBodyDeclarationContext children, read as a list
 * or by index. It is the node returned by ClassDeclarationContext.classBody() and
 * ClassCreatorRestContext.classBody(), and walks route it to the classBody listener and visitor
 * methods.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 16. Its callbacks use the ClassBody names.
 */
public class ClassBodyContext extends ParserRuleContext {
	public List<ClassBodyDeclarationContext> classBodyDeclaration() {
		// Returns the ClassBodyDeclarationContext children in source order, or an empty list if there are none.
		return getRuleContexts(ClassBodyDeclarationContext.class);
	}
	/**
	 * Index i counts only ClassBodyDeclarationContext children, so an i equal to the list size
	 * returns null rather than throwing.
	 */
	public ClassBodyDeclarationContext classBodyDeclaration(int i) {
		return getRuleContext(ClassBodyDeclarationContext.class,i);
	}
	public ClassBodyContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_classBody; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterClassBody(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitClassBody(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitClassBody(this);
		else return visitor.visitChildren(this);
	}
}
