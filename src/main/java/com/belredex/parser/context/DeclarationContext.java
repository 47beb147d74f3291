package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule 20, dispatched through the NameExpression callbacks; each getter returns the first
 * matching child or null, so callers test each one to find which child the parse produced.
 */
public class DeclarationContext extends ParserRuleContext {
  public IdentifierExpression getIdentifierExpression() {
    return getRuleContext(IdentifierExpression.class, 0);
  }

  public TerminalNode getTokenOneHundredEleven() {
    // Tokens 111 and 45 are looked up by raw type number; renumbering the grammar changes their
    // meaning here.
    return getToken(111, 0);
  }

  public LabelStatement getLabelStatement() {
    return getRuleContext(LabelStatement.class, 0);
  }

  public ReturnContext2 getReturnContext() {
    return getRuleContext(ReturnContext2.class, 0);
  }

  public TerminalNode getTokenFortyFive() {
    return getToken(45, 0);
  }

  public IdentifierGroupContext getIdentifierGroup() {
    return getRuleContext(IdentifierGroupContext.class, 0);
  }

  public DeclarationContext(ParserRuleContext parent, int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    // Rule index 20 must match the generated parser's table.
    return 20;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterNameExpression(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitNameExpression(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Visitors handling this node must override visitNameExpression.
      return (T) ((AstVisitor<? extends T>) visitor).visitNameExpression(this);
    } else {
      return visitor.visitChildren(this);
    }
  }
}
