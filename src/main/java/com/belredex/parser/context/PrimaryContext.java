/*
 * Represents a primary-expression node whose children vary with the form parsed, exposed through
 * ten getters for expressions, keywords, literals, names, types and generic invocation parts. The
 * getters do not exclude one another, so a caller that tests them for non-null values decides by
 * the order of its checks which form it recognizes. Hooks and accept forward to the Primary
 * callbacks only for AstListener and AstVisitor instances.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 86, dispatched to the Primary callbacks. Each accessor returns the
 * first matching child, or null when that alternative did not match.
 */
public class PrimaryContext extends ParserRuleContext {

    public ExpressionContext expression() {
        return getRuleContext(ExpressionContext.class, 0);
    }

    public TerminalNode THIS() {
        return getToken(JavaLexer.THIS, 0);
    }

    public TerminalNode SUPER() {
        return getToken(JavaLexer.SUPER, 0);
    }

    public LiteralContext literal() {
        return getRuleContext(LiteralContext.class, 0);
    }

    /**
     * Returns only the first IDENTIFIER token; this node has no list form, so later identifiers
     * are reachable only through the generic child accessors.
     */
    public TerminalNode IDENTIFIER() {
        return getToken(JavaLexer.IDENTIFIER, 0);
    }

    public TypeTypeOrVoidContext typeTypeOrVoid() {
        return getRuleContext(TypeTypeOrVoidContext.class, 0);
    }

    public TerminalNode CLASS() {
        return getToken(JavaLexer.CLASS, 0);
    }

    public ExplicitGenericInvocationSuffixContext explicitGenericInvocationSuffix() {
        return getRuleContext(ExplicitGenericInvocationSuffixContext.class, 0);
    }

    /**
     * nonWildcardTypeArguments and arguments are separate lookups; when both are non-null the
     * caller must combine them itself.
     */
    public NonWildcardTypeArgumentsContext nonWildcardTypeArguments() {
        return getRuleContext(NonWildcardTypeArgumentsContext.class, 0);
    }

    public ArgumentsContext arguments() {
        return getRuleContext(ArgumentsContext.class, 0);
    }

    public PrimaryContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_primary;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterPrimary(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitPrimary(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitPrimary(this);
        }
        return visitor.visitChildren(this);
    }
}
