package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Parse-tree node for rule index 61. Its only typed child is an optional VariableDeclaratorsContext, which
 * callers read through variableDeclarators().
 */
public class AnnotationConstantRestContext extends ParserRuleContext {
	public VariableDeclaratorsContext variableDeclarators() {
		// Returns the first VariableDeclaratorsContext child, or null if none was parsed.
		return getRuleContext(VariableDeclaratorsContext.class,0);
	}
	/**
	 * The parser supplies the parent node and the ATN state that invoked this rule. A root node
	 * has a null parent.
	 */
	public AnnotationConstantRestContext(ParserRuleContext parent, int invokingState) {
		super(parent, invokingState);
	}
	@Override public int getRuleIndex() { return JavaGrammarParser.RULE_annotationConstantRest; }
	@Override
	public void enterRule(ParseTreeListener listener) {
		// Listeners that are not an AstListener get no callback for this node.
		if ( listener instanceof AstListener ) ((AstListener)listener).enterAnnotationConstantRest(this);
	}
	@Override
	public void exitRule(ParseTreeListener listener) {
		// As with enterRule, only an AstListener gets the exit call. ParseTreeWalker makes it
		// after every child has been walked.
		if ( listener instanceof AstListener ) ((AstListener)listener).exitAnnotationConstantRest(this);
	}
	@Override
	public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
		// The cast to AstVisitor<? extends T> is unchecked, so visitAnnotationConstantRest must
		// return a T for the caller.
		if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitAnnotationConstantRest(this);
		else return visitor.visitChildren(this);
	}
}
