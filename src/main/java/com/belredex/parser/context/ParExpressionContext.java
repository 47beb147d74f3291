/*
 * Represents a parenthesized-expression node that exposes its inner ExpressionContext through
 * expression(), which is null when absent. Listener hooks and accept use the same AstListener and
 * AstVisitor checks as the other context nodes, and a visitor that is not an AstVisitor falls back
 * to visitChildren.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Parse-tree node for rule index 79. Listener and visitor calls go to the ParExpression
 * callbacks, so handlers must be written under that name.
 */
public class ParExpressionContext extends ParserRuleContext {

    public ExpressionContext expression() {
        return getRuleContext(ExpressionContext.class, 0);
    }

    public ParExpressionContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_parExpression;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterParExpression(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitParExpression(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitParExpression(this);
        }
        // For a visitor that is not an AstVisitor, visitChildren visits the children in order and
        // combines their results by that visitor's own rules.
        return visitor.visitChildren(this);
    }
}
