/*
 * Parse tree node holding the types of one bound as TypeTypeContext children, read back as a list
 * or by position. Listener and visitor dispatch goes only to AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 10 holding TypeTypeContext children in order. Listener and visitor calls go to
 * the TypeBound callbacks.
 */
public class TypeBoundContext extends ParserRuleContext {

    /**
     * Returns all TypeTypeContext children in parse order, or an empty list when there are none.
     */
    public List<TypeTypeContext> typeType() {
        return getRuleContexts(TypeTypeContext.class);
    }

    /**
     * i indexes TypeTypeContext children only, so typeType(0) is the first type, and an index past
     * the end returns null.
     */
    public TypeTypeContext typeType(int i) {
        return getRuleContext(TypeTypeContext.class, i);
    }

    public TypeBoundContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    /**
     * Callers can compare this with JavaGrammarParser.RULE_typeBound to identify the node without
     * an instanceof check.
     */
    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_typeBound;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterTypeBound(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitTypeBound(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitTypeBound(this);
        }
        return visitor.visitChildren(this);
    }
}
