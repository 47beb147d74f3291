/*
 * Tree node that JavaParser2.convert builds from position 84 of FACTORIES. It looks up identifier
 * tokens or a formal parameter list among its children and routes walker and visitor calls to the
 * lambda-parameters methods of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule 84, dispatched through the LambdaParameters callbacks; arguments are tokens of type
 * 111, not subrules.
 */
public class LambdaParametersContext extends ParserRuleContext {

  /**
   * Returns every IDENTIFIER token child in source order; the list is empty when there are none.
   */
  public List<TerminalNode> IDENTIFIER() {
    return getTokens(JavaLexer.IDENTIFIER);
  }

  /**
   * i counts only IDENTIFIER tokens, so an i of 1 gives the second identifier; returns null when i
   * is out of range.
   */
  public TerminalNode IDENTIFIER(final int i) {
    return getToken(JavaLexer.IDENTIFIER, i);
  }

  /**
   * Returns null when the children hold no FormalParameterListContext.
   */
  public FormalParameterListContext formalParameterList() {
    return getRuleContext(FormalParameterListContext.class, 0);
  }

  public LambdaParametersContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return JavaGrammarParser.RULE_lambdaParameters;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterLambdaParameters(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitLambdaParameters(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      return ((AstVisitor<? extends T>) visitor).visitLambdaParameters(this);
    } else {
      return visitor.visitChildren(this);
    }
  }
}
