package com.belredex.parser.context;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * Node for rule index 76, dispatched as a record declaration. The blockList field is separate from
 * the blockList() accessor and is set by the parser, not by this class.
 */
public class IfContext extends ParserRuleContext {
		public ExprListContext blockList;
		public AnnotationTypeDeclaration thenBlock() {
			return getRuleContext(AnnotationTypeDeclaration.class,0);
		}
		public ElseContext elseClause() {
			return getRuleContext(ElseContext.class,0);
		}
		/**
		 * Returns the first ExprContext child, or null when there is none.
		 */
		public ExprContext cond() {
			return getRuleContext(ExprContext.class,0);
		}
		/**
		 * Looks up the child list again on each call, so the result can differ from the blockList
		 * field.
		 */
		public ExprListContext blockList() {
			return getRuleContext(ExprListContext.class,0);
		}
		public IfContext(ParserRuleContext parent, int invokingState) {
			super(parent, invokingState);
		}
		@Override public int getRuleIndex() { return 76; }
		@Override
		public void enterRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).enterRecordDeclaration(this);
		}
		@Override
		public void exitRule(ParseTreeListener listener) {
			if ( listener instanceof AstListener ) ((AstListener)listener).exitRecordDeclaration(this);
		}
		@Override
		public <T> T accept(ParseTreeVisitor<? extends T> visitor) {
			if ( visitor instanceof AstVisitor ) return ((AstVisitor<? extends T>)visitor).visitRecordDeclaration(this);
			else return visitor.visitChildren(this);
		}
	}
