/*
 * Represents a name node made of IDENTIFIER tokens, read either as a list or by position. Hooks
 * and accept forward to the QualifiedName callbacks for AstListener and AstVisitor instances.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 46 holding zero or more IDENTIFIER tokens. Listener and visitor calls go to
 * the QualifiedName callbacks.
 */
public class QualifiedNameContext extends ParserRuleContext {

    /**
     * The list keeps source order: for a name parsed as three identifiers, index 0 is the leftmost
     * one; with no identifiers the list is empty, not null.
     */
    public List<TerminalNode> IDENTIFIER() {
        return getTokens(JavaLexer.IDENTIFIER);
    }

    /**
     * i counts only IDENTIFIER tokens, skipping any other children between them; an i at or past
     * that count gives null.
     */
    public TerminalNode IDENTIFIER(int i) {
        return getToken(JavaLexer.IDENTIFIER, i);
    }

    public QualifiedNameContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_qualifiedName;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterQualifiedName(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitQualifiedName(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitQualifiedName(this);
        }
        return visitor.visitChildren(this);
    }
}
