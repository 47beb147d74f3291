package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 76, dispatched as a for control. The forUpdate field is separate from
 * the expressionList() accessor and is set by the parser, not by this class.
 */
public class ForControlContext extends ParserRuleContext {
		/**
		 * Null until assigned; a null field does not prove there is no ExpressionListContext
		 * child.
		 */
		public ExpressionListContext forUpdate;
		/**
		 * Null when no EnhancedForControlContext is a direct child; forInit() and expression() are
		 * then looked up independently.
		 */
		public EnhancedForControlContext enhancedForControl() {
			return getRuleContext(EnhancedForControlContext.class,0);
		}
		public ForInitContext forInit() {
			return getRuleContext(ForInitContext.class,0);
		}
		/**
		 * Returns the first ExpressionContext child, or null when there is none.
		 */
		public ExpressionContext expression() {
			return getRuleContext(ExpressionContext.class,0);
		}
		/**
		 * Looks up the child list again on each call, so the result can differ from the forUpdate
		 * field.
		 */
		public ExpressionListContext expressionList() {
			return getRuleContext(ExpressionListContext.class,0);
		}
		/**
		 * parent is null at the root; invokingState is -1 when no state invoked the rule.
		 */
		public ForControlContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return JavaGrammarParser.RULE_forControl; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			// The walker still descends into the children when the listener is not an AstListener.
			if ( listener instanceof AstListener ) ((AstListener)listener).enterForControl(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitForControl(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitForControl(this);
			else return visitor.visitChildren(this);
		}
	}
