/*
 * Parse tree node whose only accessor returns a nested TypeArgumentsContext, and whose enterRule,
 * exitRule and accept hand the node to AstListener and AstVisitor callbacks.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 94 wrapping one TypeArgumentsContext. Listener and visitor calls go to the
 * TypeArgumentsOrDiamond callbacks.
 */
public class TypeArgumentsOrDiamondContext extends ParserRuleContext {

    /**
     * Returns null when the node has no TypeArgumentsContext child, so callers must check before
     * reading the arguments.
     */
    public TypeArgumentsContext typeArguments() {
        return getRuleContext(TypeArgumentsContext.class, 0);
    }

    public TypeArgumentsOrDiamondContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_typeArgumentsOrDiamond;
    }

    /**
     * Listeners that are not AstListener get no callback for this node, though a walker still
     * descends into its children.
     */
    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterTypeArgumentsOrDiamond(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitTypeArgumentsOrDiamond(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitTypeArgumentsOrDiamond(this);
        }
        return visitor.visitChildren(this);
    }
}
