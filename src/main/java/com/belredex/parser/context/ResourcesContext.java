package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 72 holding ResourceContext children in source order. Listener and visitor calls go
 * to the Resources callbacks.
 */
public class ResourcesContext extends ParserRuleContext {

    /**
     * Only ResourceContext children are listed. Children of any other type are skipped.
     */
    public List<ResourceContext> resource() {
        // Returns an empty list, not null, when there are no resources.
        return getRuleContexts(ResourceContext.class);
    }

    /**
     * For valid i, resource(i) matches resource().get(i). Out of range it returns null, where get
     * would throw.
     */
    public ResourceContext resource(int i) {
        // Returns null when i is out of range.
        return getRuleContext(ResourceContext.class, i);
    }

    public ResourcesContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        // Rule index 72 must match the parser's rule table.
        return JavaGrammarParser.RULE_resources;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        // Uses the same type test as exitRule, so enter and exit events stay paired.
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterResources(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitResources(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            // T is erased, so this cast does not check the result type at run time.
            return ((AstVisitor<? extends T>) visitor).visitResources(this);
        }
        return visitor.visitChildren(this);
    }
}
