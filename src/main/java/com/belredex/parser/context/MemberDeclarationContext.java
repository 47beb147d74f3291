/*
 * Wraps one member-declaration parse node and exposes its nine possible child kinds through typed
 * getters. A tree walker calls enterRule and exitRule around the node's children, and those hooks
 * reach the MemberDeclaration callbacks only when the listener is an AstListener; any other
 * listener sees nothing for this node. accept sends an AstVisitor to its own callback and hands
 * any other visitor to visitChildren, so the result then comes from that visitor's default
 * handling of the children.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule 19, dispatched through the MemberDeclaration callbacks; every getter returns the
 * first child of its type or null, so callers test each one to find which child the parse
 * produced.
 */
public class MemberDeclarationContext extends ParserRuleContext {
  /**
   * Index 0 selects the first child of this class among all children, skipping tokens and children
   * of other rule types.
   */
  public MethodDeclarationContext methodDeclaration() {
    return getRuleContext(MethodDeclarationContext.class, 0);
  }

  public GenericMethodDeclarationContext genericMethodDeclaration() {
    return getRuleContext(GenericMethodDeclarationContext.class, 0);
  }

  public FieldDeclarationContext fieldDeclaration() {
    return getRuleContext(FieldDeclarationContext.class, 0);
  }

  public ConstructorDeclarationContext constructorDeclaration() {
    return getRuleContext(ConstructorDeclarationContext.class, 0);
  }

  public GenericConstructorDeclarationContext genericConstructorDeclaration() {
    return getRuleContext(GenericConstructorDeclarationContext.class, 0);
  }

  public InterfaceDeclarationContext interfaceDeclaration() {
    return getRuleContext(InterfaceDeclarationContext.class, 0);
  }

  public AnnotationTypeDeclarationContext annotationTypeDeclaration() {
    return getRuleContext(AnnotationTypeDeclarationContext.class, 0);
  }

  public ClassDeclarationContext classDeclaration() {
    return getRuleContext(ClassDeclarationContext.class, 0);
  }

  public EnumDeclarationContext enumDeclaration() {
    return getRuleContext(EnumDeclarationContext.class, 0);
  }

  /**
   * Passes parent and invokingState to ParserRuleContext; until children are added, every getter
   * returns null.
   */
  public MemberDeclarationContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    return JavaGrammarParser.RULE_memberDeclaration;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterMemberDeclaration(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitMemberDeclaration(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Visitors handling this node must override visitMemberDeclaration.
      return ((AstVisitor<? extends T>) visitor).visitMemberDeclaration(this);
    } else {
      return visitor.visitChildren(this);
    }
  }
}
