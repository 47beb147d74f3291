package com.belredex.parse;

import com.belredex.serializable.CoreJavaVar;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.VariableDeclarationExpr;
import com.github.javaparser.ast.visitor.VoidVisitorAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JTextArea;

/**
 * Records each local variable with the character range of text it is visible in, found by scanning
 * braces in the source text.
 */
public class VariableCollector extends VoidVisitorAdapter {
	
	private List<CoreJavaVar> vars;
	
	public VariableCollector() {
		vars = new ArrayList<CoreJavaVar>();
	}
	
	@Override
	public void visit(VariableDeclarationExpr n, Object arg) {
		// The visitor argument must be a Map holding the full source under "text"; otherwise the
		// text is the string "null".
		String text = String.valueOf(((Map)arg).get("text"));
		JTextArea textArea = new JTextArea(text);
		int endIndex = 0;
		int startIndex = 0;
		try {
			// Starts at 1 because a plain declaration lives inside an already open block, so one
			// extra '}' closes its scope.
			int numOfOpenBraces = 1;
			// skip the leading whitespace on the declaration's line
			int declarationStart = textArea.getLineStartOffset(n.getBegin().get().line - 1);
			while (declarationStart < textArea.getText().length() && (textArea.getText(declarationStart, 1).equals(" ") || textArea.getText(declarationStart, 1).equals("\t"))) {
				declarationStart++;
			}
			// Start of visibility is just past the declaration text, e.g. indent 4 plus "int x =
			// 5" (9 chars) gives offset 13 from line start.
			startIndex = declarationStart + n.toString().length();
			// a line starting with letters and '(' (e.g. a for header, also "for (") scopes the variable to the following block
			for (int i = declarationStart; i < textArea.getText().length(); i++) {
				if (textArea.getText(i, 1).equals("(")) {
					numOfOpenBraces = 0;
				} else if (!textArea.getText(i, 1).matches("[a-zA-Z \t]+")) { // if you encounter anything except a letter or a blank, then stop reading identifiers
					break;
				}
			}
			// find the closing brace of the variable's scope
			for (int i = declarationStart; i < textArea.getText().length(); i++) {
				if (textArea.getText(i, 1).equals("{")) {
					numOfOpenBraces++;
				} else if (textArea.getText(i, 1).equals("}")) {
					if (numOfOpenBraces > 0) {
						numOfOpenBraces--;
						// break once the scope is closed
						if (numOfOpenBraces == 0) {
							// End is exclusive, one past the closing brace; if no brace is found
							// or scanning fails, the range stays 0.
							endIndex = i + 1;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			com.belredex.shortcuts.Log.logException(e);
		}
		for (VariableDeclarator v: n.getVariables()) {
			// All declarators in one expression share the same range and element type.
			vars.add(new CoreJavaVar(v.getName().getId(), n.getElementType().toString(), startIndex, endIndex, n.getBegin().get().line));
		}
	}
	
	public List<CoreJavaVar> getVars() {
		return vars;
	}
}
