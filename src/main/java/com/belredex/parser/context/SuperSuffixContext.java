/*
 * Parse tree node that exposes an optional ArgumentsContext child and an optional IDENTIFIER
 * token, and routes tree walks to AstListener and AstVisitor callbacks. A ParseTreeWalker calls
 * enterRule before this node's children and exitRule after them, while accept is where a visitor
 * enters the node.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 101, dispatched to the SuperSuffix callbacks. Either accessor returns null when
 * that child is absent.
 */
public class SuperSuffixContext extends ParserRuleContext {

    /**
     * Looks up the first ArgumentsContext among the children by class, skipping tokens and other
     * rule nodes.
     */
    public ArgumentsContext arguments() {
        return getRuleContext(ArgumentsContext.class, 0);
    }

    /**
     * Matches by JavaLexer token type, so only the first IDENTIFIER terminal child is returned.
     */
    public TerminalNode IDENTIFIER() {
        return getToken(JavaLexer.IDENTIFIER, 0);
    }

    public SuperSuffixContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        // Generic code can identify this node by this rule index instead of by class.
        return JavaGrammarParser.RULE_superSuffix;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterSuperSuffix(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitSuperSuffix(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            // Only AstVisitor gets visitSuperSuffix. Any other visitor walks the children.
            return ((AstVisitor<? extends T>) visitor).visitSuperSuffix(this);
        }
        return visitor.visitChildren(this);
    }

}
