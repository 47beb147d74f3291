package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule 66, dispatched through the DecrementExpression callbacks; may hold any number of
 * DeclarationContext2 children.
 */
public class BlockBodyContext2 extends ParserRuleContext {
  public LocalVariableStatement getLocalVariableStatement() {
    return getRuleContext(LocalVariableStatement.class, 0);
  }

  public LambdaExpression getLambdaExpression() {
    return getRuleContext(LambdaExpression.class, 0);
  }

  public List<DeclarationContext2> getDeclarations() {
    // Returns all DeclarationContext2 children in source order; empty list when none.
    return getRuleContexts(DeclarationContext2.class);
  }

  public DeclarationContext2 getDeclaration(final int i) {
    // Index counts only DeclarationContext2 children; out-of-range index returns null.
    return getRuleContext(DeclarationContext2.class, i);
  }

  public BlockBodyContext2(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    // Must match rule 66 in the generated parser's rule table.
    return 66;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterDecrementExpression(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitDecrementExpression(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Visitors handling this node must override visitDecrementExpression.
      return (T) ((AstVisitor<? extends T>) visitor).visitDecrementExpression(this);
    } else {
      return visitor.visitChildren(this);
    }
  }
}
