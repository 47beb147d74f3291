package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 86, dispatched to the ThrowsClause callbacks. Each accessor returns the
 * first matching child, or null when that alternative did not match.
 */
public class AssignmentContext extends ParserRuleContext {

    public ExprContext expression() {
        return getRuleContext(ExprContext.class, 0);
    }

    public TerminalNode CLOSE_BRACE() {
        // Token types 43 and 40 must match the lexer's vocabulary. OPEN_BRACE here uses the same
        // type 40 that ModifierContext reads as KEYWORD_PUBLIC.
        return getToken(43, 0);
    }

    public TerminalNode OPEN_BRACE() {
        return getToken(40, 0);
    }

    public ModifierContext2 bodyStatement() {
        return getRuleContext(ModifierContext2.class, 0);
    }

    public TerminalNode IDENTIFIER() {
        // Token type 111 is used for IDENTIFIER in every context shown, so all of them rely on
        // that one vocabulary entry.
        return getToken(111, 0);
    }

    public IdentifierExpression typeRef() {
        return getRuleContext(IdentifierExpression.class, 0);
    }

    public TerminalNode COLON() {
        return getToken(9, 0);
    }

    public SuppressWarningsContext initializer() {
        return getRuleContext(SuppressWarningsContext.class, 0);
    }

    public BlockContext paramList() {
        return getRuleContext(BlockContext.class, 0);
    }

    public ExpressionStatement arguments() {
        return getRuleContext(ExpressionStatement.class, 0);
    }

    public AssignmentContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        // Rule index 86 must stay in step with the parser's rule table.
        return 86;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterThrowsClause(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitThrowsClause(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            // Only AstVisitor gets the typed callback. Any other visitor walks the children.
            return ((AstVisitor<? extends T>) visitor).visitThrowsClause(this);
        }
        return visitor.visitChildren(this);
    }
}
