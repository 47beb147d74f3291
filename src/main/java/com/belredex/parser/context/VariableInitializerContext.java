/*
 * Parse tree node for a variable initializer that may hold an ArrayInitializerContext child or an
 * ExpressionContext child. Both accessors return the first child of their class, so callers tell
 * the two forms apart by which one is non-null. Walk and visit calls go to the VariableInitializer
 * callbacks of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Parse tree node for rule index 37 with an optional ArrayInitializerContext and an optional ExpressionContext child.
 */
public class VariableInitializerContext extends ParserRuleContext {

    public VariableInitializerContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    /**
     * Returns null when no ArrayInitializerContext child exists, as for a plain expression
     * initializer.
     */
    public ArrayInitializerContext arrayInitializer() { return getRuleContext(ArrayInitializerContext.class,0); }

    /**
     * The getter returns the first ExpressionContext child, or null.
     */
    public ExpressionContext expression() { return getRuleContext(ExpressionContext.class,0); }



    @Override
    public int getRuleIndex() { return JavaGrammarParser.RULE_variableInitializer; }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if ( listener instanceof AstListener ) ((AstListener)listener).enterVariableInitializer(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if ( listener instanceof AstListener ) ((AstListener)listener).exitVariableInitializer(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        // Non-AstVisitor visitors get visitChildren and reach whichever initializer child is
        // present.
        if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitVariableInitializer(this);
        else return visitor.visitChildren(this);
    }

}
