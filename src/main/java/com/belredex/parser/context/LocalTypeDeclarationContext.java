package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule 66, dispatched through the LocalTypeDeclaration callbacks; may hold any number of
 * ClassOrInterfaceModifierContext children.
 */
public class LocalTypeDeclarationContext extends ParserRuleContext {
  /**
   * classDeclaration() and interfaceDeclaration() each return null when that child is absent, so
   * callers have to test both.
   */
  public ClassDeclarationContext classDeclaration() {
    return getRuleContext(ClassDeclarationContext.class, 0);
  }

  public InterfaceDeclarationContext interfaceDeclaration() {
    return getRuleContext(InterfaceDeclarationContext.class, 0);
  }

  public List<ClassOrInterfaceModifierContext> classOrInterfaceModifier() {
    // Returns all ClassOrInterfaceModifierContext children in source order; empty list when none.
    return getRuleContexts(ClassOrInterfaceModifierContext.class);
  }

  public ClassOrInterfaceModifierContext classOrInterfaceModifier(final int i) {
    // Index counts only ClassOrInterfaceModifierContext children; out-of-range index returns null.
    return getRuleContext(ClassOrInterfaceModifierContext.class, i);
  }

  /**
   * Parent and invokingState come from JavaParser2.convert, with invokingState copied unchanged.
   */
  public LocalTypeDeclarationContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    // Must match rule 66 in the generated parser's rule table.
    return JavaGrammarParser.RULE_localTypeDeclaration;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    // Only AstListener is called back; other listeners still walk the children.
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterLocalTypeDeclaration(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    // Runs after the modifiers and the nested declaration have been walked.
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitLocalTypeDeclaration(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Visitors handling this node must override visitLocalTypeDeclaration.
      return ((AstVisitor<? extends T>) visitor).visitLocalTypeDeclaration(this);
    } else {
      // Visitors that are not AstVisitor fall back to visiting the modifiers and the declaration.
      return visitor.visitChildren(this);
    }
  }
}
