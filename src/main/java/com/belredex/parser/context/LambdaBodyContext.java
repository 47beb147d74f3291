package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule 85; its listener and visitor callbacks use the LambdaBody names, so
 * handlers for this node must be written under those names.
 */
public class LambdaBodyContext extends ParserRuleContext {
  /**
   * expression() and block() each return null when that child is absent, so callers need to test
   * both.
   */
  public ExpressionContext expression() {
    return getRuleContext(ExpressionContext.class, 0);
  }

  public BlockContext block() {
    return getRuleContext(BlockContext.class, 0);
  }

  /**
   * The parent is the rebuilt node from JavaParser2.convert, and invokingState is copied from the
   * parsed tree.
   */
  public LambdaBodyContext(ParserRuleContext parent, int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    // Must agree with the parser's rule index, or tooling that maps indices to rule names will
    // mislabel this node.
    return JavaGrammarParser.RULE_lambdaBody;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    // Non-AstListener listeners get no enter callback, though a tree walker still visits the
    // children.
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterLambdaBody(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitLambdaBody(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Dispatch goes to visitLambdaBody.
      return ((AstVisitor<? extends T>) visitor).visitLambdaBody(this);
    } else {
      // The result is whatever the visitor aggregates from this node's children.
      return visitor.visitChildren(this);
    }
  }
}
