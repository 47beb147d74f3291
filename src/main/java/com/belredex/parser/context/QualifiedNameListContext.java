package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 41 made of QualifiedNameContext children. Listener and visitor calls go to the
 * QualifiedNameList callbacks.
 */
public class QualifiedNameListContext extends ParserRuleContext {

    public List<QualifiedNameContext> qualifiedName() {
        // Returns the children in source order, and an empty list when there are none.
        return getRuleContexts(QualifiedNameContext.class);
    }

    /**
     * Index counts only QualifiedNameContext children. With two names, qualifiedName(0) is the
     * first and qualifiedName(2) returns null.
     */
    public QualifiedNameContext qualifiedName(int i) {
        // Returns the i-th QualifiedNameContext child, or null when i is past the end.
        return getRuleContext(QualifiedNameContext.class, i);
    }

    public QualifiedNameListContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        // Rule index 41 must match the parser's rule table.
        return JavaGrammarParser.RULE_qualifiedNameList;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        // Listeners other than AstListener get no enter or exit event for this node.
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterQualifiedNameList(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitQualifiedNameList(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            // The cast is unchecked. The result type is not verified at run time because T is
            // erased.
            return ((AstVisitor<? extends T>) visitor).visitQualifiedNameList(this);
        }
        // A plain visitor reaches each QualifiedNameContext child through visitChildren.
        return visitor.visitChildren(this);
    }
}
