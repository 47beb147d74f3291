package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Parse tree node for rule index 6 holding an optional token of type 18 and an optional
 * AnnotationContext child.
 */
public class VariableModifierContext extends ParserRuleContext {

    /**
     * context is the parent node and state is the invoking parser state, passed unchanged to
     * ParserRuleContext.
     */
    public VariableModifierContext(ParserRuleContext context, int state) {
        super(context, state);
    }

    public TerminalNode FINAL() {
        // Returns null when no token of type 18 is a direct child.
        return getToken(JavaLexer.FINAL, 0);
    }

    public AnnotationContext annotation() {
        // Only the first AnnotationContext child is returned; later ones need getRuleContexts.
        return getRuleContext(AnnotationContext.class, 0);
    }

    public int getRuleIndex() {
        return JavaGrammarParser.RULE_variableModifier;
    }

    /**
     * Only an AstListener receives enter and exit calls.
     */
    public void enterRule(ParseTreeListener listener) {
        if(listener instanceof AstListener) {
            ((AstListener)listener).enterVariableModifier(this);
        }

    }

    public void exitRule(ParseTreeListener listener) {
        if(listener instanceof AstListener) {
            ((AstListener)listener).exitVariableModifier(this);
        }

    }

    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        // Raw-typed dispatch, so the result is cast to T without a generic check.
        return (T)(visitor instanceof AstVisitor ? ((AstVisitor)visitor).visitVariableModifier(this) : visitor.visitChildren(this));
    }
}
