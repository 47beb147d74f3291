/*
 * Visitor that turns each public method it visits into a CoreJavaMethod with name, return type and
 * parameters, appended in visit order to the list returned by getMethods. For each public method
 * with a body, it also maps the local variables declared at the top level of that body to their
 * types, keyed by method name.
 */
package com.belredex.parse;

import com.belredex.serializable.CoreJavaMethod;
import com.github.javaparser.ast.body.MethodDeclaration;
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

public class MethodCollector extends VoidVisitorAdapter {

	private HashMap<String, HashMap<String, String>> localTypes;
	private List<CoreJavaMethod> methods;

	public MethodCollector() {
		localTypes = new HashMap<String, HashMap<String, String>>();
		methods = new ArrayList<CoreJavaMethod>();
	}

	@Override
	public void visit(MethodDeclaration n, Object arg) {
		if (n.isPublic()) {
			CoreJavaMethod method = new CoreJavaMethod();
			method.setName(n.getNameAsString());
			method.setReturnType(n.getTypeAsString());
			// A failure while reading parameters is logged, and the method is still added with
			// whatever parameters were collected before it.
			try {
				if (n.getParameters() != null) {
					for (Parameter param: n.getParameters()) {
						method.addParameter(param.getNameAsString(), param.getTypeAsString());
					}
				}
			} catch (Exception e) {
				com.belredex.shortcuts.Log.logException(e);
			}
			methods.add(method);
			if (n.getBody().isPresent()) {
				List<Statement> statements = n.getBody().get().getStatements();
				HashMap<String, String> map = new HashMap<String, String>();
				for (Statement s: statements) {
					// Exact class checks mean only plain declaration statements directly in the
					// body count; declarations inside if, loop or try blocks are not recorded.
					if (s.getClass().equals(ExpressionStmt.class)) {
						Expression exp = ((ExpressionStmt)s).getExpression();
						if (exp.getClass().equals(VariableDeclarationExpr.class)) {
							for (VariableDeclarator v: ((VariableDeclarationExpr)exp).getVariables()) {
								map.put(v.getName().asString(), v.getTypeAsString());
							}
						}
					}
				}
				// Keyed by name only, so a later overload replaces the local-type map of an
				// earlier one.
				localTypes.put(n.getName().asString(), map);
			}
		}
	}

	public List<CoreJavaMethod> getMethods() {
		return methods;
	}
}
