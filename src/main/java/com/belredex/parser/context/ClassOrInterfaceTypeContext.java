/*
 * Represents a type written as IDENTIFIER tokens interleaved with TypeArgumentsContext children,
 * both readable as lists or by index in source order. It is the node returned by
 * ClassTypeContext.classOrInterfaceType(), and its callbacks go to the classOrInterfaceType
 * methods.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Parse-tree node for grammar rule 39: a dotted list of IDENTIFIER tokens, each with optional type arguments.
 */
public class ClassOrInterfaceTypeContext extends ParserRuleContext {

	public List<TerminalNode> IDENTIFIER() {
		// Returns an empty list, not null, when no IDENTIFIER token is present.
		return getTokens(JavaLexer.IDENTIFIER);
	}

	/**
	 * i counts only IDENTIFIER tokens; for a two-identifier name, IDENTIFIER(1) is the second and
	 * IDENTIFIER(2) returns null.
	 */
	public TerminalNode IDENTIFIER(int i) {
		return getToken(JavaLexer.IDENTIFIER, i);
	}

	public List<TypeArgumentsContext> typeArguments() {
		return getRuleContexts(TypeArgumentsContext.class);
	}

	/**
	 * The two lists are indexed separately, so typeArguments(i) is the i-th type-argument group
	 * parsed and need not belong to IDENTIFIER(i) when some identifiers carry none.
	 */
	public TypeArgumentsContext typeArguments(int i) {
		return getRuleContext(TypeArgumentsContext.class,i);
	}

	public ClassOrInterfaceTypeContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_classOrInterfaceType; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).enterClassOrInterfaceType(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		if ( listener instanceof AstListener ) ((AstListener)listener).exitClassOrInterfaceType(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		if ( visitor instanceof AstVisitor ) return (T) ((AstVisitor)visitor).visitClassOrInterfaceType(this);
		else return visitor.visitChildren(this);
	}
}
