/*
 * Represents one resource node, combining optional variable modifiers, a class or interface type,
 * a variable identifier and an expression. Each getter searches the children by class, so absent
 * parts come back as null or, for modifiers, as an empty list. Hooks and accept forward to the
 * Resource callbacks for AstListener and AstVisitor instances, with visitChildren for other
 * visitors.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 73, dispatched to the Resource callbacks.
 */
public class ResourceContext extends ParserRuleContext {

    public ClassOrInterfaceTypeContext classOrInterfaceType() {
        return getRuleContext(ClassOrInterfaceTypeContext.class, 0);
    }

    public VariableDeclaratorIdContext variableDeclaratorId() {
        return getRuleContext(VariableDeclaratorIdContext.class, 0);
    }

    /**
     * Returns the first ExpressionContext child, or null when none was parsed.
     */
    public ExpressionContext expression() {
        return getRuleContext(ExpressionContext.class, 0);
    }

    public List<VariableModifierContext> variableModifier() {
        // Returns all VariableModifierContext children in order, and an empty list when there are
        // none.
        return getRuleContexts(VariableModifierContext.class);
    }

    /**
     * i counts only VariableModifierContext children; with two modifiers, i = 2 returns null.
     */
    public VariableModifierContext variableModifier(int i) {
        return getRuleContext(VariableModifierContext.class, i);
    }

    public ResourceContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_resource;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterResource(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitResource(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitResource(this);
        }
        return visitor.visitChildren(this);
    }
}
