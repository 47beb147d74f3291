/*
 * Parse tree node for one declarator, pairing a VariableDeclaratorIdContext with an optional
 * VariableInitializerContext. The accessors search the children by class each time they are
 * called, and walk and visit dispatch goes to the VariableDeclarator callbacks of AstListener and
 * AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Parse tree node for rule index 35; its declarator id and initializer parts are optional child rules.
 */
public class VariableDeclaratorContext extends ParserRuleContext {

    /**
     * Returns the first VariableDeclaratorIdContext child, or null when there is none.
     */
    public VariableDeclaratorIdContext variableDeclaratorId() {
        return getRuleContext(VariableDeclaratorIdContext.class,0);
    }

    /**
     * Returns null when the declarator has no initializer child, so code that reads the initial
     * value must check first.
     */
    public VariableInitializerContext variableInitializer() {
        return getRuleContext(VariableInitializerContext.class,0);
    }

    /**
     * ParserRuleContext stores the parent and the invoking parser state.
     */
    public VariableDeclaratorContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }
    @Override public int getRuleIndex() { return JavaGrammarParser.RULE_variableDeclarator; }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if ( listener instanceof AstListener ) ((AstListener)listener).enterVariableDeclarator(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if ( listener instanceof AstListener ) ((AstListener)listener).exitVariableDeclarator(this);
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        // Other visitors descend into the id and initializer children through visitChildren.
        if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitVariableDeclarator(this);
        else return visitor.visitChildren(this);
    }
}
