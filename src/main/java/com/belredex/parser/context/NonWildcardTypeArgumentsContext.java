/*
 * Represents a type-argument node whose single typed child is a TypeListContext. The enter, exit
 * and accept overrides forward to the NonWildcardTypeArguments callbacks only for AstListener and
 * AstVisitor instances; any other visitor gets the result of visitChildren.
 */
package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 96. Listeners receive it through the non-wildcard type arguments callbacks.
 */
public class NonWildcardTypeArgumentsContext extends ParserRuleContext {
		/**
		 * Returns null when no TypeListContext child was parsed.
		 */
		public TypeListContext typeList() {
			return getRuleContext(TypeListContext.class,0);
		}
		public NonWildcardTypeArgumentsContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_nonWildcardTypeArguments; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).enterNonWildcardTypeArguments(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitNonWildcardTypeArguments(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// The cast to AstVisitor<? extends T> lets the callback's result flow back to the
			// caller of accept as T.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitNonWildcardTypeArguments(this);
			else return visitor.visitChildren(this);
		}
	}
