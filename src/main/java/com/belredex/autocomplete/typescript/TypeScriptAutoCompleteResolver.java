/*
 * Produces TypeScript completion items by calling ScriptCompletionProvider.collect with a wider
 * declaration pattern and a TypeScript keyword list. That gives the same item shape, order and
 * first-wins handling of duplicate names as the JavaScript completion.
 */
package com.belredex.autocomplete.typescript;

import com.belredex.autocomplete.javascript.ScriptCompletionProvider;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * TypeScript completion for the editor page: the names the given text declares (including
 * interfaces, type aliases, enums and namespaces), then the TypeScript keywords.
 */
public class TypeScriptAutoCompleteResolver {

    /**
     * This list includes type names such as string and number, so they are offered as keyword
     * items unless the text declares a name with the same spelling.
     */
    static final String[] KEYWORDS = {"abstract", "any", "as", "async", "await", "boolean", "break", "case", "catch",
            "class", "const", "continue", "debugger", "declare", "default", "delete", "do", "else", "enum", "export",
            "extends", "false", "finally", "for", "from", "function", "get", "if", "implements", "import", "in",
            "infer", "instanceof", "interface", "is", "keyof", "let", "module", "namespace", "never", "new", "null",
            "number", "object", "of", "private", "protected", "public", "readonly", "return", "set", "static",
            "string", "super", "switch", "symbol", "this", "throw", "true", "try", "type", "typeof", "undefined",
            "unknown", "var", "void", "while", "yield"};

    /**
     * For "interface Foo {} enum Color {}", Foo gets meta and type interface and Color gets enum.
     * let and const names still get var, because collect checks the declaring word itself.
     */
    static final Pattern DECLARATIONS = Pattern.compile(
            "\\b(function|class|interface|type|enum|namespace|var|let|const)\\b\\s*\\*?\\s*([A-Za-z_$][\\w$]*)");

    private final String head;

    public TypeScriptAutoCompleteResolver(String head) {
        this.head = head;
    }

    public List<Map<String, String>> resolve() {
        // The text is scanned when resolve is called, not when the resolver is constructed.
        return ScriptCompletionProvider.collect(head, DECLARATIONS, KEYWORDS);
    }
}
