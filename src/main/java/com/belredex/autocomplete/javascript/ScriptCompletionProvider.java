/*
 * Builds completion items as string maps with caption, meta, type, snippet and an empty
 * fullClassName. collect scans the text with a declaration pattern and adds one item per declared
 * name, then adds one item per keyword. The TypeScript resolver reuses collect with its own
 * pattern and keywords. Items are keyed by name in a LinkedHashMap, so they keep first-seen order
 * and a repeated name keeps its first item. A declared name equal to a keyword therefore keeps its
 * declaration item and not the keyword one.
 */
package com.belredex.autocomplete.javascript;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JavaScript completion for the editor page: the names the given text declares, then the
 * language's keywords, as items in CodeCompleter's shape.
 */
public class ScriptCompletionProvider {

    static final String[] KEYWORDS = {"async", "await", "break", "case", "catch", "class", "const", "continue",
            "debugger", "default", "delete", "do", "else", "export", "extends", "false", "finally", "for", "function",
            "if", "import", "in", "instanceof", "let", "new", "null", "of", "return", "static", "super", "switch",
            "this", "throw", "true", "try", "typeof", "undefined", "var", "void", "while", "with", "yield"};

    // The declaring word, then the declared name
    static final Pattern DECLARATIONS = Pattern.compile("\\b(function|class|var|let|const)\\b\\s*\\*?\\s*([A-Za-z_$][\\w$]*)");

    private final String content;

    public ScriptCompletionProvider(String content) {
        this.content = content;
    }

    public List<Map<String, String>> buildCompletions() {
        return collect(content, DECLARATIONS, KEYWORDS);
    }

    /**
     * Items for every name the declarations pattern finds in the text (first one wins), followed by
     * the keywords.
     */
    public static List<Map<String, String>> collect(String text, Pattern declarations, String[] keywords) {
        // Insertion order makes declared names come before keywords in the returned list.
        Map<String, Map<String, String>> items = new LinkedHashMap<>();
        // Null text is scanned as empty, so only the keyword items are returned.
        Matcher matcher = declarations.matcher(text == null ? "" : text);
        // For "function* gen(){} let x=1; const x=2", the optional star lets gen match, giving
        // meta function and snippet "gen()". x is matched twice but kept once, with meta var.
        while (matcher.find()) {
            String word = matcher.group(1);
            String name = matcher.group(2);
            if (word.equals("function")) {
                // Function items get "()" appended to the snippet so the call brackets are
                // inserted.
                items.putIfAbsent(name, createItem(name, "function", name + "()", "function"));
            } else if (word.equals("var") || word.equals("let") || word.equals("const")) {
                // let and const are both labelled var, in meta and in type.
                items.putIfAbsent(name, createItem(name, "var", name, "var"));
            } else {
                // Any other matched word, such as class here or interface in TypeScript, becomes
                // both the meta and the type.
                items.putIfAbsent(name, createItem(name, word, name, word));
            }
        }
        for (String keyword : keywords) {
            items.putIfAbsent(keyword, createItem(keyword, "keyword", keyword, "keyword"));
        }
        return new ArrayList<>(items.values());
    }

    private static Map<String, String> createItem(String caption, String meta, String snippet, String type) {
        Map<String, String> item = new HashMap<>();
        item.put("caption", caption);
        item.put("meta", meta);
        item.put("type", type);
        item.put("snippet", snippet);
        item.put("fullClassName", "");
        return item;
    }
}
