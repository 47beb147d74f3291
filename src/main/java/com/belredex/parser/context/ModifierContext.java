/*
 * Holds one modifier match in the parse tree and hands listener and visitor calls to the modifier
 * callbacks of AstListener and AstVisitor. For any other visitor it falls back to a plain walk of
 * the children.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Node for rule index 4, dispatched as a modifier. Each terminal accessor returns
 * null when its token is not part of this match.
 */
public class ModifierContext extends ParserRuleContext {
		public ClassOrInterfaceModifierContext classOrInterfaceModifier() {
			// Null when no ClassOrInterfaceModifierContext child was added to this node.
			return getRuleContext(ClassOrInterfaceModifierContext.class,0);
		}
		public TerminalNode NATIVE() { return getToken(JavaLexer.NATIVE, 0); }
		public TerminalNode SYNCHRONIZED() { return getToken(JavaLexer.SYNCHRONIZED, 0); }
		public TerminalNode TRANSIENT() { return getToken(JavaLexer.TRANSIENT, 0); }
		public TerminalNode VOLATILE() { return getToken(JavaLexer.VOLATILE, 0); }
		public ModifierContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_modifier; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// Any other listener type is ignored, so the walk passes this node with no callback.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterModifier(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitModifier(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// A visitor that is not an AstVisitor still reaches nested nodes through
			// visitChildren, which combines the child results by that visitor's own rules.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitModifier(this);
			else return visitor.visitChildren(this);
		}
	}
