/*
 * Tree node that JavaParser2.convert builds from position 83 of FACTORIES. Two accessors fetch its
 * parameter and body children by type, and its overrides route walker and visitor calls to
 * AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule 83; callbacks are enterLambdaExpression, exitLambdaExpression and visitLambdaExpression, so a
 * visitor overriding those handles this node.
 */
public class LambdaExpressionContext extends ParserRuleContext {
  /**
   * Returns the first LambdaParametersContext child, or null when the children hold none.
   */
  public LambdaParametersContext lambdaParameters() {
    return getRuleContext(LambdaParametersContext.class, 0);
  }

  /**
   * The child is a LambdaBodyContext because convert builds one for position 85 of FACTORIES;
   * returns null when no such child exists.
   */
  public LambdaBodyContext lambdaBody() {
    return getRuleContext(LambdaBodyContext.class, 0);
  }

  public LambdaExpressionContext(ParserRuleContext parent, int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return JavaGrammarParser.RULE_lambdaExpression;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterLambdaExpression(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitLambdaExpression(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      return ((AstVisitor<? extends T>) visitor).visitLambdaExpression(this);
    } else {
      return visitor.visitChildren(this);
    }
  }
}
