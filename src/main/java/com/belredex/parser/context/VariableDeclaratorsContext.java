package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Parse tree node for rule index 34 holding the VariableDeclaratorContext children in source order.
 */
public class VariableDeclaratorsContext extends ParserRuleContext {

    /**
     * parent and invokingState go straight to ParserRuleContext.
     */
    public VariableDeclaratorsContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    public List<VariableDeclaratorContext> variableDeclarator() {
        // Returns an empty list rather than null when there are no declarators.
        return getRuleContexts(VariableDeclaratorContext.class);
    }

    /**
     * i counts only VariableDeclaratorContext children, not tokens; out of range gives null.
     */
    public VariableDeclaratorContext variableDeclarator(int i) {
        return getRuleContext(VariableDeclaratorContext.class,i);
    }

    /**
     * This must equal the parser's index for variableDeclarators.
     */
    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_variableDeclarators;
    }

    /**
     * enterVariableDeclarators fires before the first declarator child and exit fires after the
     * last.
     */
    @Override
    public void enterRule(ParseTreeListener listener) {
        if ( listener instanceof AstListener ) ((AstListener)listener).enterVariableDeclarators(this);
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if ( listener instanceof AstListener ) ((AstListener)listener).exitVariableDeclarators(this);
    }

    /**
     * Visitors that are not an AstVisitor walk the declarators in order.
     */
    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitVariableDeclarators(this);
        else return visitor.visitChildren(this);
    }

}
