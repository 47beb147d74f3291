/*
 * Parse tree node grouping the switch labels of one case group with the block statements that
 * follow them, read back through list and indexed accessors. Walkers and visitors reach it through
 * enterRule, exitRule and accept, which forward only to AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 74 with SwitchLabelContext and BlockStatementContext children. Listener and visitor
 * calls go to the SwitchBlockStatementGroup callbacks.
 */
public class SwitchBlockStatementGroupContext extends ParserRuleContext {

    /**
     * Collects every SwitchLabelContext child in child order; the list is empty, not null, when
     * there are none.
     */
    public List<SwitchLabelContext> switchLabel() {
        return getRuleContexts(SwitchLabelContext.class);
    }

    /**
     * i counts SwitchLabelContext children only, so switchLabel(0) is the first label even if
     * tokens come before it; an index past the last label gives null.
     */
    public SwitchLabelContext switchLabel(int i) {
        return getRuleContext(SwitchLabelContext.class, i);
    }

    public List<BlockStatementContext> blockStatement() {
        // The blockStatement accessors return BlockStatementContext children, and an empty list when
        // there are none.
        return getRuleContexts(BlockStatementContext.class);
    }

    public BlockStatementContext blockStatement(int i) {
        return getRuleContext(BlockStatementContext.class, i);
    }

    /**
     * ParserRuleContext keeps the parent link and invokingState, the parser state that entered
     * this rule.
     */
    public SwitchBlockStatementGroupContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_switchBlockStatementGroup;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterSwitchBlockStatementGroup(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitSwitchBlockStatementGroup(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitSwitchBlockStatementGroup(this);
        }
        // Visitors other than AstVisitor get the generic child walk, so they still reach the
        // labels and statements below.
        return visitor.visitChildren(this);
    }
}
