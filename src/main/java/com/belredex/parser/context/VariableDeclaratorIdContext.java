/*
 * Parse tree node holding the IDENTIFIER token of one declarator id, with dispatch to the
 * VariableDeclaratorId callbacks of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class VariableDeclaratorIdContext extends ParserRuleContext {
    /**
     * Returns the first IDENTIFIER terminal child, or null when no such token is present.
     */
    public TerminalNode IDENTIFIER() {
        return getToken(JavaLexer.IDENTIFIER, 0);
    }

    public VariableDeclaratorIdContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    public int getRuleIndex() {
        return JavaGrammarParser.RULE_variableDeclaratorId;
    }

    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener)listener).enterVariableDeclaratorId(this);
        }

    }

    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener)listener).exitVariableDeclaratorId(this);
        }

    }

    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        // The raw AstVisitor cast and the cast to T are unchecked, so the visitor's result type is
        // not verified at this point; non-AstVisitor visitors get visitChildren.
        return (T)(visitor instanceof AstVisitor ? ((AstVisitor)visitor).visitVariableDeclaratorId(this) : visitor.visitChildren(this));
    }
}
