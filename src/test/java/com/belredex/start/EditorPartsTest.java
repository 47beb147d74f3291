package com.belredex.start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belredex.BelreDexUrlStreamHandler;
import com.belredex.autocomplete.javascript.ScriptCompletionProvider;
import com.belredex.autocomplete.typescript.TypeScriptAutoCompleteResolver;

import java.io.FileNotFoundException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The page's Java-side parts without a window: the belredex: handler and the JS/TS completion.
 */
class EditorPartsTest {

    @Test
    void urlHandlerServesPageAndAceWithTheirTypesAndFailsOnMissingFiles() throws Exception {
        BelreDexUrlStreamHandler handler = new BelreDexUrlStreamHandler(null);
        assertEquals("text/html", new URL(null, "belredex://app/editor.html", handler).openConnection().getContentType());
        URL ace = new URL(null, "belredex://app/webjars/ace/1.2.8/src-noconflict/theme-dawn.js", handler);
        assertEquals("application/javascript", ace.openConnection().getContentType());
        assertTrue(new String(ace.openStream().readAllBytes()).contains("ace/theme/dawn"));
        assertThrows(FileNotFoundException.class, () -> new URL(null, "belredex://app/missing.js", handler).openConnection());
    }

    @Test
    void completionListsEachDeclaredNameOnceWithItsKindThenKeywords() {
        List<Map<String, String>> js = new ScriptCompletionProvider(
                "function* gen() {}\nclass Shape {}\nlet a = 1, b;\nvar a;\nif (typeof a) {}").buildCompletions();
        assertEquals(Map.of("caption", "gen", "meta", "function", "type", "function", "snippet", "gen()", "fullClassName", ""), js.get(0));
        assertEquals("Shape class", js.get(1).get("caption") + " " + js.get(1).get("meta"));
        assertEquals("a var", js.get(2).get("caption") + " " + js.get(2).get("meta"));
        assertEquals(1, js.stream().filter(i -> i.get("caption").equals("a")).count());
        assertEquals("keyword", js.get(3).get("meta"));

        List<String> ts = new TypeScriptAutoCompleteResolver("type Alias = string;\nenum Color {}\nconst k = typeof x;")
                .resolve().stream().map(i -> i.get("caption") + ":" + i.get("meta")).collect(Collectors.toList());
        assertEquals(List.of("Alias:type", "Color:enum", "k:var"), ts.subList(0, 3));
        assertTrue(ts.contains("interface:keyword") && !ts.contains("x:type") && !ts.contains("of:type"), ts.toString());
    }
}
