/*
 * Parse-tree node for a whole compilation unit. The parser adds its children, and the typed
 * accessors read them back by filtering those children on token type or context class. The
 * listener and visitor hooks reach the compilation-unit callbacks only for an AstListener or
 * AstVisitor; any other listener gets no callback, and any other visitor simply walks the
 * children.
 */
package com.belredex.parser.context;

import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeVisitor;
import org.antlr.v4.runtime.tree.TerminalNode;

public class CompilationUnitContext extends ParserRuleContext
{
	public TerminalNode EOF()
	{
		// Null when no EOF terminal is among the children.
		return getToken(JavaLexer.EOF, 0);
	}

	public PackageDeclarationContext packageDeclaration()
	{
		// The first PackageDeclarationContext child, or null when the unit has none.
		return getRuleContext(PackageDeclarationContext.class, 0);
	}

	public List<ImportDeclarationContext> importDeclaration()
	{
		// Empty list, never null, when there are no ImportDeclarationContext children.
		return getRuleContexts(ImportDeclarationContext.class);
	}

	public ImportDeclarationContext importDeclaration( int i)
	{
		// The index counts only ImportDeclarationContext children, so i = 0 is the first import
		// even when a package declaration comes before it.
		return getRuleContext(ImportDeclarationContext.class, i);
	}

	public List<TypeDeclarationContext> typeDeclaration()
	{
		return getRuleContexts(TypeDeclarationContext.class);
	}

	public TypeDeclarationContext typeDeclaration( int i)
	{
		// Returns null once i reaches the number of TypeDeclarationContext children.
		return getRuleContext(TypeDeclarationContext.class, i);
	}

	public CompilationUnitContext( ParserRuleContext parent, int invokingState)
	{
		super(parent, invokingState);
	}

	@Override
	public int getRuleIndex()
	{
		return JavaGrammarParser.RULE_compilationUnit;
	}

	@Override
	public void enterRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).enterCompilationUnit(this);
		}
	}

	@Override
	public void exitRule( ParseTreeListener listener)
	{
		if ( listener instanceof AstListener )
		{
			( (AstListener)listener ).exitCompilationUnit(this);
		}
	}

	@Override
	public <T> T accept( ParseTreeVisitor<? extends T> visitor)
	{
		if ( visitor instanceof AstVisitor )
			return ( (AstVisitor<? extends T>)visitor ).visitCompilationUnit(this);
		else
			return visitor.visitChildren(this);
	}
}
