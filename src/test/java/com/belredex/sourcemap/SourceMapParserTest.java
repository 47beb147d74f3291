/*
 * Parses a fixed compiler-written source map, as if it were read from dist/index.js.map in a
 * temporary project, and checks lookups in both directions. One lookup goes from a generated line
 * and column to a source entry, and the other goes from a source file, line and column to the
 * generated entries.
 */
package com.belredex.sourcemap;

import com.belredex.shortcuts.AppConstants;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SourceMapParserTest {

    /** Written by tsc 5.9 (--sourceMap --outDir dist --rootDir src) for a 9-line src/index.ts. */
    private static final String TSC_MAP = "{\"version\":3,\"file\":\"index.js\",\"sourceRoot\":\"\","
            + "\"sources\":[\"../src/index.ts\"],\"names\":[],\"mappings\":\"AAEA,SAAS,GAAG,CAAC,CAAQ,EAAE,CAAQ;"
            + "IAC7B,IAAM,GAAG,GAAU,EAAE,CAAC,EAAE,CAAC,CAAC,CAAC,GAAG,CAAC,CAAC,CAAC,EAAE,CAAC,EAAE,CAAC,CAAC,CAAC,GAAG,CAAC,CAAC,CAAC,EAAE,CAAC;"
            + "IAClD,OAAO,GAAG,CAAC;AACb,CAAC;AAED,IAAM,KAAK,GAAG,GAAG,CAAC,EAAE,CAAC,EAAE,CAAC,EAAE,CAAC,EAAE,CAAC,EAAE,EAAE,EAAE,CAAC,EAAE,CAAC,CAAC,EAAE,CAAC,EAAE,EAAE,EAAE,CAAC,CAAC;"
            + "AACpD,OAAO,CAAC,GAAG,CAAC,QAAQ,GAAG,KAAK,CAAC,CAAC,GAAG,GAAG,GAAG,KAAK,CAAC,CAAC,CAAC,CAAC,CAAC\"}";

    /**
     * Maps each entry to its line, keeping the entry order.
     */
    private static List<Integer> lines(List<SourceMapEntry> entries) {
        return entries.stream().map(SourceMapEntry::getLine).collect(Collectors.toList());
    }

    @Test
    void tscMapResolvesSourcesAndMapsLinesBothWays(@TempDir Path project) throws Exception {
        // Sources are given relative to the project path: "../src/index.ts" taken from dist
        // becomes src/index.ts, which is the path asserted below.
        AppConstants.selectedPath = project.toString();
        SourceMap map = SourceMapParser.parse(TSC_MAP, project.resolve("dist/index.js.map").toFile());

        String source = "src" + File.separator + "index.ts";
        assertEquals(List.of(source), map.getSources());
        // generated line 1 "function add(a, b) {" comes from index.ts line 3
        assertEquals(source, map.getEntry(1, 1).getSource());
        assertEquals(3, map.getEntry(1, 1).getLine());
        assertEquals(8, map.getEntry(5, 1).getLine());
        assertNull(map.getEntry(7, 1), "the sourceMappingURL comment line has no mapping");
        // index.ts line 8 "const total = ..." is generated line 5; line 1 (an interface) is gone
        assertEquals(5, lines(map.getEntries(source, 8, 1)).get(0));
        assertEquals(2, lines(map.getEntries(source, 4, 1)).get(0));
        assertTrue(map.getEntries(source, 1, 1).isEmpty());
    }
}
