package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 71 wrapping one ResourcesContext child. Listener and visitor calls go to the
 * ResourceSpecification callbacks.
 */
public class ResourceSpecificationContext extends ParserRuleContext {

    public ResourcesContext resources() {
        // Returns null when no ResourcesContext child was parsed, for example after error recovery.
        return getRuleContext(ResourcesContext.class, 0);
    }

    /**
     * The parser state that entered this rule is recorded in invokingState.
     */
    public ResourceSpecificationContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        // Rule index 71 must match the parser's rule table.
        return JavaGrammarParser.RULE_resourceSpecification;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        // Listeners other than AstListener receive no enter or exit event for this node.
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterResourceSpecification(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitResourceSpecification(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            // The cast is unchecked. Plain visitors reach the ResourcesContext child through
            // visitChildren instead.
            return ((AstVisitor<? extends T>) visitor).visitResourceSpecification(this);
        }
        return visitor.visitChildren(this);
    }
}
