/*
 * Parse tree node collecting the arguments of one type argument list, exposed through a list
 * accessor and an indexed accessor over the TypeArgumentContext children. Walks and visits forward
 * only to AstListener and AstVisitor callbacks.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 100 holding TypeArgumentContext children in order. Listener and visitor calls go to the
 * TypeArguments callbacks.
 */
public class TypeArgumentsContext extends ParserRuleContext {

    public List<TypeArgumentContext> typeArgument() {
        // Returns an empty list when no type arguments were parsed.
        return getRuleContexts(TypeArgumentContext.class);
    }

    /**
     * i counts only TypeArgumentContext children, skipping separator tokens, so typeArgument(1) is
     * the second argument; an index out of range returns null.
     */
    public TypeArgumentContext typeArgument(int i) {
        return getRuleContext(TypeArgumentContext.class, i);
    }

    public TypeArgumentsContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_typeArguments;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterTypeArguments(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitTypeArguments(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitTypeArguments(this);
        }
        // Generic visitors descend into each TypeArgumentContext child instead.
        return visitor.visitChildren(this);
    }
}
