/*
 * Parse tree node for one switch label whose CASE, DEFAULT and IDENTIFIER tokens and
 * ExpressionContext child are looked up among its children on demand, each accessor returning the
 * first match or null. Tree walks and visits forward only to AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 75, dispatched to the SwitchLabel callbacks.
 */
public class SwitchLabelContext extends ParserRuleContext {
    /**
     * Public slot kept apart from the child list; expression() searches the children and does not
     * read this field.
     */
    public ExpressionContext value;
    /**
     * Likewise kept apart from IDENTIFIER(), which reads the token from the children.
     */
    public Token name;

    public ExpressionContext expression() {
        return getRuleContext(ExpressionContext.class, 0);
    }

    public TerminalNode CASE() {
        return getToken(JavaLexer.CASE, 0);
    }

    public TerminalNode IDENTIFIER() {
        return getToken(JavaLexer.IDENTIFIER, 0);
    }

    /**
     * A caller can tell the label kind by checking whether CASE() or DEFAULT() returns non-null.
     */
    public TerminalNode DEFAULT() {
        return getToken(JavaLexer.DEFAULT, 0);
    }

    public SwitchLabelContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_switchLabel;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterSwitchLabel(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitSwitchLabel(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitSwitchLabel(this);
        }
        return visitor.visitChildren(this);
    }
}
