/*
 * Represents a method-declaration node with its return type, name, parameters, body and optional
 * throws clause. Getters search the children by class or token type, so they do not depend on
 * where among the children each part sits. Enter and exit hooks forward only to AstListener, and
 * accept gives an AstVisitor its own callback while any other visitor walks the children.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule 20, dispatched through the MethodDeclaration callbacks; each getter returns the first
 * matching child or null, so callers test each one to find which child the parse produced.
 */
public class MethodDeclarationContext extends ParserRuleContext {
  public TypeTypeOrVoidContext typeTypeOrVoid() {
    return getRuleContext(TypeTypeOrVoidContext.class, 0);
  }

  public TerminalNode IDENTIFIER() {
    return getToken(JavaLexer.IDENTIFIER, 0);
  }

  public FormalParametersContext formalParameters() {
    return getRuleContext(FormalParametersContext.class, 0);
  }

  /**
   * Null when no MethodBodyContext child is attached, as can happen after error recovery.
   */
  public MethodBodyContext methodBody() {
    return getRuleContext(MethodBodyContext.class, 0);
  }

  /**
   * Returns the THROWS keyword token, or null when none was parsed; the exception names are read
   * separately through qualifiedNameList.
   */
  public TerminalNode THROWS() {
    return getToken(JavaLexer.THROWS, 0);
  }

  public QualifiedNameListContext qualifiedNameList() {
    return getRuleContext(QualifiedNameListContext.class, 0);
  }

  public MethodDeclarationContext(ParserRuleContext parent, int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return JavaGrammarParser.RULE_methodDeclaration;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterMethodDeclaration(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitMethodDeclaration(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Visitors handling this node must override visitMethodDeclaration.
      return ((AstVisitor<? extends T>) visitor).visitMethodDeclaration(this);
    } else {
      return visitor.visitChildren(this);
    }
  }
}
