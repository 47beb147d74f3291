package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule 19, dispatched through the OperatorExpression callbacks; every getter returns the
 * first child of its type or null, so callers test each one to find which child the parse
 * produced.
 */
public class StatementContext2 extends ParserRuleContext {
  public DeclarationContext getDeclaration() {
    return getRuleContext(DeclarationContext.class, 0);
  }

  public ImportDeclaration2 getImportDeclaration() {
    return getRuleContext(ImportDeclaration2.class, 0);
  }

  public AssignContext getAssign() {
    return getRuleContext(AssignContext.class, 0);
  }

  public EnumDeclaration getEnumDeclaration() {
    return getRuleContext(EnumDeclaration.class, 0);
  }

  public PackageDeclaration2 getPackageDeclaration() {
    return getRuleContext(PackageDeclaration2.class, 0);
  }

  public LambdaExpression getLambdaExpression() {
    return getRuleContext(LambdaExpression.class, 0);
  }

  public UnaryExpression getUnaryExpression() {
    return getRuleContext(UnaryExpression.class, 0);
  }

  public LocalVariableStatement getLocalVariableStatement() {
    return getRuleContext(LocalVariableStatement.class, 0);
  }

  public MethodCall getMethodCall() {
    return getRuleContext(MethodCall.class, 0);
  }

  public StatementContext2(final ParserRuleContext parent, final int invokingState) {
    super(parent, invokingState);
  }

  @Override
  public int getRuleIndex() {
    // Rule index 19 must match the generated parser; a mismatch mislabels the node in error
    // reports and tree dumps.
    return 19;
  }

  @Override
  public void enterRule(final ParseTreeListener listener) {
    // Listeners that are not AstListener receive no enter or exit event for this node.
    if (listener instanceof AstListener) {
      ((AstListener) listener).enterOperatorExpression(this);
    }
  }

  @Override
  public void exitRule(final ParseTreeListener listener) {
    if (listener instanceof AstListener) {
      ((AstListener) listener).exitOperatorExpression(this);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T accept(final ParseTreeVisitor<? extends T> visitor) {
    if (visitor instanceof AstVisitor) {
      // Visitors handling this node must override visitOperatorExpression.
      return (T) ((AstVisitor<? extends T>) visitor).visitOperatorExpression(this);
    } else {
      // Other visitors still traverse all children through visitChildren.
      return visitor.visitChildren(this);
    }
  }
}
