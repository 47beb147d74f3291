package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Root node for rule index 3. Each single-child accessor returns null when that part is absent,
 * and the accessor names do not match their child classes.
 */
public class CompilationUnitContext extends ParserRuleContext {

    public LocalVariableStatement header() {
        return getRuleContext(LocalVariableStatement.class, 0);
    }

    public MethodCall packageDecl() {
        return getRuleContext(MethodCall.class, 0);
    }

    public LambdaExpression imports() {
        return getRuleContext(LambdaExpression.class, 0);
    }

    public UnaryExpression body() {
        return getRuleContext(UnaryExpression.class, 0);
    }

    public List<DeclarationContext2> declaration2() {
        // Returns the declarations in source order, and an empty list when there are none.
        return getRuleContexts(DeclarationContext2.class);
    }

    public DeclarationContext2 declaration2(int i) {
        // Returns null when i is out of range.
        return getRuleContext(DeclarationContext2.class, i);
    }

    public CompilationUnitContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        // Rule index 3 must match the parser's rule table.
        return 3;
    }

    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterFieldDeclaration(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitFieldDeclaration(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitFieldDeclaration(this);
        }
        return visitor.visitChildren(this);
    }
}
