package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Parse-tree node for rule index 82. Listeners get it through enterPrimary/exitPrimary and
 * visitors through visitPrimary. The accessor names do not follow the child types they return, so
 * rely on the return type rather than the name.
 */
public class ExprContext extends ParserRuleContext {
		public Token startToken;
		public Token stopToken;
		public Token opToken;
		public AssignmentContext typeRef() {
			return getRuleContext(AssignmentContext.class,0);
		}
		public ValueContext name() {
			return getRuleContext(ValueContext.class,0);
		}
		/**
		 * Token type 31 is hard-coded. It must match the lexer's numbering, or this returns null
		 * even when the token is present.
		 */
		public TerminalNode dot() { return getToken(31, 0); }
		public Dimension args() {
			return getRuleContext(Dimension.class,0);
		}
		public BlockComment value() {
			return getRuleContext(BlockComment.class,0);
		}
		/**
		 * Lists every direct ExprContext child in parse order. When there are none the list is
		 * empty, not null.
		 */
		public List<ExprContext> operand() {
			return getRuleContexts(ExprContext.class);
		}
		/**
		 * Returns null when fewer than i+1 ExprContext children exist.
		 */
		public ExprContext operand(int i) {
			return getRuleContext(ExprContext.class,i);
		}
		public ExpressionChainContext condition() {
			return getRuleContext(ExpressionChainContext.class,0);
		}
		public TerminalNode newKeyword() { return getToken(111, 0); }
		public ModifierListContext body() {
			return getRuleContext(ModifierListContext.class,0);
		}
		public TypeList target() {
			return getRuleContext(TypeList.class,0);
		}
		public TerminalNode comma() { return getToken(43, 0); }
		public ConstantDeclaration params() {
			return getRuleContext(ConstantDeclaration.class,0);
		}
		public TerminalNode lparen() { return getToken(40, 0); }
		public NameRefContext statement() {
			return getRuleContext(NameRefContext.class,0);
		}
		public ReturnValue index() {
			return getRuleContext(ReturnValue.class,0);
		}
		public BlockContext block() {
			return getRuleContext(BlockContext.class,0);
		}
		public TerminalNode operator() { return getToken(26, 0); }
		public ExprContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		/**
		 * Must equal this rule's index in the parser (82). Tools that map rule indices to names
		 * depend on it.
		 */
		@Override public int getRuleIndex() { return 82; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).enterPrimary(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitPrimary(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			// A visitor that is not an AstVisitor still walks the subtree through visitChildren
			// instead of skipping it.
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitPrimary(this);
			else return visitor.visitChildren(this);
		}
	}
