package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule 65, dispatched through the LocalVariableDeclaration callbacks; modifiers are
 * VariableModifierContext children.
 */
public class LocalVariableDeclarationContext extends ParserRuleContext {
  /**
   * Returns null when the parse produced no TypeTypeContext child.
   */
  public TypeTypeContext typeType() {
    return getRuleContext(TypeTypeContext.class, 0);
  }

  /**
   * Returns null when no VariableDeclaratorsContext child was parsed.
   */
  public VariableDeclaratorsContext variableDeclarators() {
    return getRuleContext(VariableDeclaratorsContext.class, 0);
  }

  public List<VariableModifierContext> variableModifier() {
    // Returns all VariableModifierContext children in order; empty list when none were parsed.
    return getRuleContexts(VariableModifierContext.class);
  }

  public VariableModifierContext variableModifier(final int i) {
    // Index counts only VariableModifierContext children; returns null past the last one.
    return getRuleContext(VariableModifierContext.class, i);
  }

  /**
   * JavaParser2.convert supplies the rebuilt parent and the original invokingState.
   */
  public LocalVariableDeclarationContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    // Must match rule 65 in the parser's table.
    return JavaGrammarParser.RULE_localVariableDeclaration;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    // Listeners of other types get no enter callback for this node.
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterLocalVariableDeclaration(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    // Runs after the modifiers, type and declarators have been walked.
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitLocalVariableDeclaration(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Visitors handling this node must override visitLocalVariableDeclaration.
      return ((AstVisitor<? extends T>) visitor).visitLocalVariableDeclaration(this);
    } else {
      // Other visitor types fall back to the aggregate result of the children.
      return visitor.visitChildren(this);
    }
  }
}
