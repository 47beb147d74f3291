package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule 45, dispatched through the LastFormalParameter callbacks; modifiers are
 * VariableModifierContext children.
 */
public class LastFormalParameterContext extends ParserRuleContext {
  /**
   * Returns null when the parse produced no TypeTypeContext child.
   */
  public TypeTypeContext typeType() {
    return getRuleContext(TypeTypeContext.class, 0);
  }

  /**
   * Returns null when no VariableDeclaratorIdContext child was parsed.
   */
  public VariableDeclaratorIdContext variableDeclaratorId() {
    return getRuleContext(VariableDeclaratorIdContext.class, 0);
  }

  public List<VariableModifierContext> variableModifier() {
    // Returns all VariableModifierContext children in source order; empty list when none were
    // parsed.
    return getRuleContexts(VariableModifierContext.class);
  }

  public VariableModifierContext variableModifier(final int i) {
    // Index counts only VariableModifierContext children; returns null when i is out of range.
    return getRuleContext(VariableModifierContext.class, i);
  }

  /**
   * JavaParser2.convert passes the rebuilt parent and the invokingState of the parsed node.
   */
  public LastFormalParameterContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    // Rule index 45 must match the generated parser's table.
    return JavaGrammarParser.RULE_lastFormalParameter;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    // Listeners that are not AstListener get no enter callback for this node.
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterLastFormalParameter(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    // Runs after the modifiers, type and declarator id have all been walked.
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitLastFormalParameter(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Visitors handling this node must override visitLastFormalParameter.
      return ((AstVisitor<? extends T>) visitor).visitLastFormalParameter(this);
    } else {
      // Other visitor types fall back to the aggregated result of the children.
      return visitor.visitChildren(this);
    }
  }
}
