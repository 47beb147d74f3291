/*
 * Holds a method-call node: the called name as an IDENTIFIER token and an optional argument
 * expression list. Walkers and visitors reach it through the shared enter, exit and accept
 * pattern, where only AstListener and AstVisitor instances get the MethodCall callbacks.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule 81, dispatched through the MethodCall callbacks; holds at most one type-111 token
 * and one ExpressionListContext, each null when absent.
 */
public class MethodCallContext extends ParserRuleContext {
  /**
   * Looks up by token type, not position, so it returns the first IDENTIFIER token among the
   * children even if other tokens come before it.
   */
  public TerminalNode IDENTIFIER() {
    return getToken(JavaLexer.IDENTIFIER, 0);
  }

  /**
   * Null when no ExpressionListContext child exists, so code that counts arguments must check for
   * null first.
   */
  public ExpressionListContext expressionList() {
    return getRuleContext(ExpressionListContext.class, 0);
  }

  public MethodCallContext(ParserRuleContext parent, int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return JavaGrammarParser.RULE_methodCall;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterMethodCall(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitMethodCall(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Visitors handling this node must override visitMethodCall.
      return ((AstVisitor<? extends T>) visitor).visitMethodCall(this);
    } else {
      return visitor.visitChildren(this);
    }
  }
}
