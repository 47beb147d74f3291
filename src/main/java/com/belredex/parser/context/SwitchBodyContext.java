package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 74 with CaseLabel and ReferenceExpression children. Listener and visitor
 * calls go to the MethodReference callbacks.
 */
public class SwitchBodyContext extends ParserRuleContext {

    public List<CaseLabelContext> caseLabel() {
        // Labels come back in source order. Their positions relative to the blockStatement
        // children cannot be read from these two lists.
        return getRuleContexts(CaseLabelContext.class);
    }

    public CaseLabelContext caseLabel(int i) {
        return getRuleContext(CaseLabelContext.class, i);
    }

    public List<ReferenceExpression> blockStatement() {
        // The blockStatement accessors return ReferenceExpression children, and an empty list when
        // there are none.
        return getRuleContexts(ReferenceExpression.class);
    }

    public ReferenceExpression blockStatement(int i) {
        return getRuleContext(ReferenceExpression.class, i);
    }

    public SwitchBodyContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        // Rule index 74 must match the parser's rule table.
        return 74;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterMethodReference(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitMethodReference(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitMethodReference(this);
        }
        return visitor.visitChildren(this);
    }
}
