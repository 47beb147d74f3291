package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule 65, dispatched through the IncrementExpression callbacks; parameters are
 * AnnotationValueContext children.
 */
public class MethodDeclContext extends ParserRuleContext {
  public BlockComment getBlockComment() {
    return getRuleContext(BlockComment.class, 0);
  }

  public ParamListContext getParamList() {
    return getRuleContext(ParamListContext.class, 0);
  }

  public List<AnnotationValueContext> getParameters() {
    // Returns all AnnotationValueContext children in order; empty list when none were parsed.
    return getRuleContexts(AnnotationValueContext.class);
  }

  public AnnotationValueContext getParameter(final int i) {
    // Index counts only AnnotationValueContext children; returns null past the last one.
    return getRuleContext(AnnotationValueContext.class, i);
  }

  public MethodDeclContext(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    // Must match rule 65 in the parser's table.
    return 65;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterIncrementExpression(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitIncrementExpression(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Visitors handling this node must override visitIncrementExpression.
      return (T) ((AstVisitor<? extends T>) visitor).visitIncrementExpression(this);
    } else {
      return visitor.visitChildren(this);
    }
  }
}
