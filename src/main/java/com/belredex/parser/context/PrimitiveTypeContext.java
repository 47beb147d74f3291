/*
 * Represents a primitive-type node that offers one getter per primitive keyword token. A caller
 * finds the parsed type by checking the getters in turn and taking the one that is non-null; every
 * getter returns null for a node holding none of these tokens. Hooks and accept forward to the
 * PrimitiveType callbacks only for AstListener and AstVisitor instances.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 99, dispatched to the PrimitiveType callbacks. Each token accessor returns the
 * first token of that type, or null when it is absent.
 */
public class PrimitiveTypeContext extends ParserRuleContext {

    /**
     * Each token getter matches by token type, so it scans the children rather than reading a
     * fixed position.
     */
    public TerminalNode BOOLEAN() {
        return getToken(JavaLexer.BOOLEAN, 0);
    }

    public TerminalNode CHAR() {
        return getToken(JavaLexer.CHAR, 0);
    }

    public TerminalNode BYTE() {
        return getToken(JavaLexer.BYTE, 0);
    }

    public TerminalNode SHORT() {
        return getToken(JavaLexer.SHORT, 0);
    }

    public TerminalNode INT() {
        return getToken(JavaLexer.INT, 0);
    }

    public TerminalNode LONG() {
        return getToken(JavaLexer.LONG, 0);
    }

    public TerminalNode  FLOAT() {
        return getToken(JavaLexer.FLOAT, 0);
    }

    /**
     * A caller that tests all eight getters and finds each one null has a node with none of these
     * tokens, for instance after error recovery.
     */
    public TerminalNode DOUBLE(){
    	return getToken(JavaLexer.DOUBLE,0);
    }

    public PrimitiveTypeContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_primitiveType;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterPrimitiveType(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitPrimitiveType(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitPrimitiveType(this);
        }
        return visitor.visitChildren(this);
    }
}
