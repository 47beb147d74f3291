/*
 * Represents a method-body node whose content, when present, is one block reached through block().
 * Listener hooks fire only for AstListener instances, and accept gives an AstVisitor its own
 * callback while other visitors fall back to visitChildren.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule 21, dispatched through the MethodBody callbacks; its only typed child is a
 * BlockContext, null when absent.
 */
public class MethodBodyContext extends ParserRuleContext {
  /**
   * A null result means the body has no BlockContext child, so callers must check before walking
   * into it.
   */
  public BlockContext block() {
    return getRuleContext(BlockContext.class, 0);
  }

  public MethodBodyContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return JavaGrammarParser.RULE_methodBody;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterMethodBody(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitMethodBody(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Visitors handling this node must override visitMethodBody.
      return ((AstVisitor<? extends T>) visitor).visitMethodBody(this);
    } else {
      return visitor.visitChildren(this);
    }
  }
}
