/*
 * Parse tree node for one type declaration, with ClassOrInterfaceModifierContext children and a
 * declaration child that may be a class, enum, interface or annotation type. Each of the four
 * declaration accessors searches the children by class, so a caller learns the declaration kind
 * from which one returns non-null. Walks and visits go to the TypeDeclaration callbacks of
 * AstListener and AstVisitor.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 3. Each single-child accessor returns null when that part is absent.
 */
public class TypeDeclarationContext extends ParserRuleContext {

    public ClassDeclarationContext classDeclaration() {
        return getRuleContext(ClassDeclarationContext.class, 0);
    }

    public EnumDeclarationContext enumDeclaration() {
        return getRuleContext(EnumDeclarationContext.class, 0);
    }

    public InterfaceDeclarationContext interfaceDeclaration() {
        return getRuleContext(InterfaceDeclarationContext.class, 0);
    }

    public AnnotationTypeDeclarationContext annotationTypeDeclaration() {
        return getRuleContext(AnnotationTypeDeclarationContext.class, 0);
    }

    /**
     * Modifiers come back in child order; an empty list means no modifier children were parsed.
     */
    public List<ClassOrInterfaceModifierContext> classOrInterfaceModifier() {
        return getRuleContexts(ClassOrInterfaceModifierContext.class);
    }

    /**
     * i counts modifier children only and ignores the declaration child, so
     * classOrInterfaceModifier(0) is the first modifier.
     */
    public ClassOrInterfaceModifierContext classOrInterfaceModifier(int i) {
        return getRuleContext(ClassOrInterfaceModifierContext.class, i);
    }

    public TypeDeclarationContext(ParserRuleContext parent, int invokingState) {
        super(parent, invokingState);
    }

    @Override
    public int getRuleIndex() {
        return JavaGrammarParser.RULE_typeDeclaration;
    }

    /**
     * Non-AstListener listeners get no callback here, but a walker still descends into the
     * declaration child.
     */
    @Override
    public void enterRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).enterTypeDeclaration(this);
        }
    }

    @Override
    public void exitRule(ParseTreeListener listener) {
        if (listener instanceof AstListener) {
            ((AstListener) listener).exitTypeDeclaration(this);
        }
    }

    @Override
    public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
        if (visitor instanceof AstVisitor) {
            return ((AstVisitor<? extends T>) visitor).visitTypeDeclaration(this);
        }
        return visitor.visitChildren(this);
    }
}
