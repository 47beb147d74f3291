package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule 47, dispatched through the Literal callbacks; holds at most one child of
 * each kind listed.
 */
public class LiteralContext extends ParserRuleContext {
  public IntegerLiteralContext integerLiteral() {
    return getRuleContext(IntegerLiteralContext.class, 0);
  }

  public FloatLiteralContext floatLiteral() {
    return getRuleContext(FloatLiteralContext.class, 0);
  }

  public TerminalNode CHAR_LITERAL() {
    // Each of these token getters returns null when its token is absent.
    return getToken(JavaLexer.CHAR_LITERAL, 0);
  }

  public TerminalNode STRING_LITERAL() {
    return getToken(JavaLexer.STRING_LITERAL, 0);
  }

  public TerminalNode BOOL_LITERAL() {
    return getToken(JavaLexer.BOOL_LITERAL, 0);
  }

  public TerminalNode NULL_LITERAL() {
    return getToken(JavaLexer.NULL_LITERAL, 0);
  }

  public LiteralContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    // Must equal rule 47 in the parser, or the node is reported under another rule name.
    return JavaGrammarParser.RULE_literal;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterLiteral(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitLiteral(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Listeners and visitors reach this node only through the Literal methods.
      return ((AstVisitor<? extends T>) visitor).visitLiteral(this);
    } else {
      return visitor.visitChildren(this);
    }
  }
}
