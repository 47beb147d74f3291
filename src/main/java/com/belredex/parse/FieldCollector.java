/*
 * Visitor that records, for each public field declaration it visits, every declared variable's
 * name mapped to its type as written in source.
 */
package com.belredex.parse;

import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.visitor.VoidVisitorAdapter;

import java.util.HashMap;
import java.util.Map;

public class FieldCollector extends VoidVisitorAdapter {

	private Map<String, String> fieldTypes;
	
	public FieldCollector() {
		fieldTypes = new HashMap<String, String>();
	}
	
	@Override
	public void visit(FieldDeclaration n, Object arg) {
		if (n.isPublic()) {
			for (VariableDeclarator var: n.getVariables()) {
				// One declaration such as "public int a, b;" adds two entries, a and b, both with
				// type int; a repeated name replaces the earlier type.
				fieldTypes.put(var.getNameAsString(), var.getTypeAsString());
			}
		}
	}
	
	public Map<String, String> getFieldTypes() {
		return fieldTypes;
	}
}
