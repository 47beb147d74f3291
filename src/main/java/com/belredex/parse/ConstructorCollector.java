/*
 * A JavaParser visitor that records every public constructor it visits as a CoreJavaConstructor
 * with its parameter names and types. For each such constructor it also builds a map from local
 * variable name to type, covering declarations that are direct statements of the body. The map is
 * stored under the constructor's name. Non-public constructors are passed over entirely. Callers
 * run the visitor over a tree and then read getConstructors.
 */
package com.belredex.parse;

import com.belredex.serializable.CoreJavaConstructor;
import com.belredex.shortcuts.Log;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.VariableDeclarationExpr;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.Statement;
import com.github.javaparser.ast.visitor.VoidVisitorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConstructorCollector extends VoidVisitorAdapter {

	/**
	 * Filled in visit order, one entry per public constructor visited.
	 */
	private List<CoreJavaConstructor> constructors=new ArrayList<>();

        @SuppressWarnings("unchecked")
		private HashMap<String, HashMap<String, String>> declaredLocals=new HashMap<>();
        @Override
	public void visit(ConstructorDeclaration n, Object arg) {
            if(n.isPublic()){
        	CoreJavaConstructor constructor=new CoreJavaConstructor();
        	constructor.setName(n.getNameAsString());
        	// If reading parameters throws, the failure is logged and the constructor is still
        	// added with whatever parameters were added before it.
        	try{
            for(Parameter param:n.getParameters()){
                constructor.addParameter(param.getNameAsString(), param.getTypeAsString());
            }
        	}catch(Exception ex){Log.logException(ex);}
            constructors.add(constructor);
           List<Statement> statements=n.getBody().getStatements();
           HashMap<String,String> locals=new HashMap<>();
           // Only top-level statements of the body are examined, so declarations inside blocks,
           // loops or try statements are not collected. Example: "int a=1, b;" adds a to int and b
           // to int.
           for(Statement statement:statements){
        		if(statement.getClass().equals(ExpressionStmt.class)){
        			Expression expression=((ExpressionStmt)statement).getExpression();
        			if(expression.getClass().equals(VariableDeclarationExpr.class)){
                                    for(VariableDeclarator varDec:((VariableDeclarationExpr)expression).getVariables()){
                                        locals.put(varDec.getName().asString(), varDec.getTypeAsString());
                                    }
        			}
        		}
        	}
                declaredLocals.put(n.getName().asString(), locals);

        }
    }
    public List<CoreJavaConstructor> getConstructors(){
		return constructors;
	}

}
