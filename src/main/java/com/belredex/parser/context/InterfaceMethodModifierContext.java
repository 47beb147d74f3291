/*
 * Tree node that JavaParser2.convert builds from position 32 of FACTORIES. Its accessors look up
 * the annotation subrule or one of five keyword tokens among its children, and its overrides route
 * walker and visitor calls to the interface-method-modifier methods of AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class InterfaceMethodModifierContext extends ParserRuleContext {
  /**
   * Returns the first AnnotationContext child, or null when the children hold none.
   */
  public AnnotationContext annotation() {
    return getRuleContext(AnnotationContext.class, 0);
  }

  /**
   * Index 0 asks for the first PUBLIC token among the children and returns null when none is
   * present; the other keyword accessors below work the same way.
   */
  public TerminalNode PUBLIC() {
    return getToken(JavaLexer.PUBLIC, 0);
  }

  public TerminalNode ABSTRACT() {
    return getToken(JavaLexer.ABSTRACT, 0);
  }

  public TerminalNode DEFAULT() {
    return getToken(JavaLexer.DEFAULT, 0);
  }

  public TerminalNode STATIC() {
    return getToken(JavaLexer.STATIC, 0);
  }

  public TerminalNode STRICTFP() {
    return getToken(JavaLexer.STRICTFP, 0);
  }

  public InterfaceMethodModifierContext(ParserRuleContext parent, int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return JavaGrammarParser.RULE_interfaceMethodModifier;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterInterfaceMethodModifier(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitInterfaceMethodModifier(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      return ((AstVisitor<? extends T>) visitor).visitInterfaceMethodModifier(this);
    } else {
      return visitor.visitChildren(this);
    }
  }
}
