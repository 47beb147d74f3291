/*
 * Parse-tree node for one statement. Its accessors cover blocks, assert, if/else, for, while, do,
 * try with catches, resources and finally, switch, synchronized, return, throw, break, continue
 * and a bare semicolon. The parts absent from the matched form come back as null or as an empty
 * list, so a non-null keyword accessor is how a caller tells the forms apart. Nested statements
 * are returned through statement(), so a walker recurses through this same type. Listener and
 * visitor dispatch goes to the statement callbacks of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class StatementContext extends ParserRuleContext {
    /**
     * These labeled fields are never assigned in this class, so they stay null until something
     * else sets them, and readers must check for null.
     */
    public BlockContext target;
    public ExpressionContext value;
    public Token op;

    public BlockContext block() {
        return getRuleContext(BlockContext.class, 0);
    }

    public TerminalNode ASSERT() {
        return getToken(JavaLexer.ASSERT, 0);
    }

    /**
     * Lists every ExpressionContext child in source order; expression(0) is the first of them.
     */
    public List<ExpressionContext> expression() {
        return getRuleContexts(ExpressionContext.class);
    }

    public ExpressionContext expression(int i) {
        return getRuleContext(ExpressionContext.class, i);
    }

    public TerminalNode IF() {
        return getToken(JavaLexer.IF, 0);
    }

    public ParExpressionContext parExpression() {
        return getRuleContext(ParExpressionContext.class, 0);
    }

    public List<StatementContext> statement() {
        return getRuleContexts(StatementContext.class);
    }

    /**
     * The index counts only nested StatementContext children, in source order, and gives null past
     * the last one.
     */
    public StatementContext statement(int i) {
        return getRuleContext(StatementContext.class, i);
    }

    public TerminalNode ELSE() {
        return getToken(JavaLexer.ELSE, 0);
    }

    public TerminalNode FOR() {
        return getToken(JavaLexer.FOR, 0);
    }

    public ForControlContext forControl() {
        return getRuleContext(ForControlContext.class, 0);
    }

    public TerminalNode WHILE() {
        return getToken(JavaLexer.WHILE, 0);
    }

    public TerminalNode DO() {
        return getToken(JavaLexer.DO, 0);
    }

    public TerminalNode TRY() {
        return getToken(JavaLexer.TRY, 0);
    }

    public FinallyBlockContext finallyBlock() {
        return getRuleContext(FinallyBlockContext.class, 0);
    }

    /**
     * Empty, not null, when there are no catch clauses; finallyBlock() has to be checked
     * separately.
     */
    public List<CatchClauseContext> catchClause() {
        return getRuleContexts(CatchClauseContext.class);
    }

    public CatchClauseContext catchClause(int i) {
        return getRuleContext(CatchClauseContext.class, i);
    }

    public ResourceSpecificationContext resourceSpecification() {
        return getRuleContext(ResourceSpecificationContext.class, 0);
    }

    public TerminalNode SWITCH() {
        return getToken(JavaLexer.SWITCH, 0);
    }

    public List<SwitchBlockStatementGroupContext> switchBlockStatementGroup() {
        return getRuleContexts(SwitchBlockStatementGroupContext.class);
    }

    public SwitchBlockStatementGroupContext switchBlockStatementGroup(int i) {
        return getRuleContext(SwitchBlockStatementGroupContext.class, i);
    }

    /**
     * getRuleContexts looks only at direct children, so labels nested inside
     * switchBlockStatementGroup children are not in this list.
     */
    public List<SwitchLabelContext> switchLabel() {
        return getRuleContexts(SwitchLabelContext.class);
    }

    public SwitchLabelContext switchLabel(int i) {
        return getRuleContext(SwitchLabelContext.class, i);
    }

    public TerminalNode SYNCHRONIZED() {
        return getToken(JavaLexer.SYNCHRONIZED, 0);
    }

    public TerminalNode RETURN() {
        return getToken(JavaLexer.RETURN, 0);
    }

    public TerminalNode THROW() {
        return getToken(JavaLexer.THROW, 0);
    }

    public TerminalNode BREAK() {
        return getToken(JavaLexer.BREAK, 0);
    }

    /**
     * Index 0 gives only the first IDENTIFIER terminal, and no later one can be reached through
     * this accessor.
     */
    public TerminalNode IDENTIFIER() {
        return getToken(JavaLexer.IDENTIFIER, 0);
    }

    public TerminalNode CONTINUE() {
        return getToken(JavaLexer.CONTINUE, 0);
    }

    public TerminalNode SEMI() {
        return getToken(JavaLexer.SEMI, 0);
    }

    public StatementContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_statement;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        // Listeners of any other type get no enter callback for this node.
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterStatement(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitStatement(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            // The cast lets the typed visitor return T; any other visitor falls back to
            // visitChildren and never sees visitStatement.
            return ((AstVisitor<? extends T>) visitor).visitStatement(this);
        }
        return visitor.visitChildren(this);
    }
}
