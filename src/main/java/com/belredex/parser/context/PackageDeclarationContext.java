package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 1, dispatched as a package declaration. PACKAGE() uses token type 32 and
 * returns null when that token is absent.
 */
public class PackageDeclarationContext extends ParserRuleContext {
		/**
		 * Searches direct token children only. A PACKAGE token inside qualifiedName or an
		 * annotation is not found.
		 */
		public TerminalNode PACKAGE() { return getToken(JavaLexer.PACKAGE, 0); }
		/**
		 * Null when no QualifiedNameContext child exists, for example after error recovery.
		 */
		public QualifiedNameContext qualifiedName() {
			return getRuleContext(QualifiedNameContext.class,0);
		}
		/**
		 * Returns the AnnotationContext children in source order. A package declaration with no annotations yields
		 * an empty list.
		 */
		public List<AnnotationContext> annotation() {
			return getRuleContexts(AnnotationContext.class);
		}
		/**
		 * Returns null when i is at or past the number of AnnotationContext children.
		 */
		public AnnotationContext annotation(int i) {
			// Index counts only AnnotationContext children. With two annotations, annotation(1) is
			// the second and annotation(2) is null.
			return getRuleContext(AnnotationContext.class,i);
		}
		public PackageDeclarationContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		/**
		 * Must match rule index 1 in the parser's rule table.
		 */
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_packageDeclaration; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).enterPackageDeclaration(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitPackageDeclaration(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// The cast is unchecked. T is erased, so the result type is not verified at run time.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitPackageDeclaration(this);
			else return visitor.visitChildren(this);
		}
	}
