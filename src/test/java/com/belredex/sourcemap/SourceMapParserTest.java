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

    private static List<Integer> lines(List<SourceMapEntry> entries) {
        return entries.stream().map(SourceMapEntry::getLine).collect(Collectors.toList());
    }

    @Test
    void tscMapResolvesSourcesAndMapsLinesBothWays(@TempDir Path project) throws Exception {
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

    /*
     * Line 1: "A" (1 field, column 0 unmapped), "IAoBA" (column 4 -> a.ts line 21, "oB" = +20),
     *         "KCDEC" (5 fields: column 9 -> b.ts, line -1 = 20, column 2, name 1).
     * Line 2: "GDhBA" (column reset: 3; source -1; "hB" = -16 -> a.ts line 4), "ECAC" (column 5 -> b.ts
     *         line 4, column 3).
     * Line 3: "AAgBA" (column 0 -> b.ts line 20, column 3). Line 4: empty.
     */
    @Test
    void vlqSegmentsAndLineColumnConventions(@TempDir Path project) throws Exception {
        AppConstants.selectedPath = project.toString();
        String json = "{\"version\":3,\"sourceRoot\":\"../src\",\"sources\":[\"a.ts\",\"b.ts\"],\"names\":[\"x\",\"y\"],"
                + "\"mappings\":\"A,IAoBA,KCDEC;GDhBA,ECAC;AAgBA;\",\"extra\":true}";
        SourceMap map = SourceMapParser.parse(json, project.resolve("out/m.js.map").toFile());

        String a = "src" + File.separator + "a.ts";
        String b = "src" + File.separator + "b.ts";
        assertEquals(List.of(a, b), map.getSources());

        // column 1 before the first mapping gives the line's first mapping; otherwise the last at or before it
        assertEquals(a, map.getEntry(1, 1).getSource());
        assertEquals(21, map.getEntry(1, 1).getLine());
        assertEquals(a, map.getEntry(1, 9).getSource());
        assertEquals(b, map.getEntry(1, 10).getSource());
        assertEquals(20, map.getEntry(1, 10).getLine());
        assertEquals(4, map.getEntry(2, 4).getLine());
        assertEquals(a, map.getEntry(2, 4).getSource());
        assertEquals(b, map.getEntry(2, 6).getSource());
        assertNull(map.getEntry(4, 1));

        // original -> generated: column 1 matches the whole line, in generated order
        assertEquals(List.of(1, 3), lines(map.getEntries(b, 20, 1)));
        assertEquals(List.of(3), lines(map.getEntries(b, 20, 4)));
        assertEquals(List.of(2), lines(map.getEntries(a, 4, 1)));
        assertTrue(map.getEntries(a, 1, 1).isEmpty());
    }
}
