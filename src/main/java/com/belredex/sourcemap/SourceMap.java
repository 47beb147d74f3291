package com.belredex.sourcemap;

import java.util.ArrayList;
import java.util.List;

/**
 * Decoded mappings of one Source Map v3 file. Lines and columns taken and returned here are
 * 1-based; inside, segments keep the 0-based values of the map.
 */
public class SourceMap {

    private List<String> sources;
    /**
     * Mapped segments in generated order, each as {generated line, generated column, source index,
     * original line, original column}.
     */
    private List<int[]> segments;

    public SourceMap(List<String> sources, List<int[]> segments) {
        this.sources = sources;
        this.segments = segments;
    }

    public List<String> getSources() {
        return sources;
    }

    /**
     * Generated to original: the last mapping of the line at or before the column, or the line's
     * first mapping when the column lies before it; null when the line has no mapping.
     */
    public SourceMapEntry getEntry(int generatedLine, int generatedColumn) {
        int[] found = null;
        for (int[] s : segments) {
            if (s[0] == generatedLine - 1 && (found == null || s[1] <= generatedColumn - 1)) {
                found = s;
            }
        }
        // Source index and original line come from the map, which counts lines from 0, so 1 is
        // added.
        return found == null ? null : new SourceMapEntry(sources.get(found[2]), found[3] + 1);
    }

    /**
     * Original to generated: every mapping of the source line at or after the column (column 1
     * matches the whole line), in generated order; each entry holds the generated line.
     */
    public List<SourceMapEntry> getEntries(String source, Integer originalLine, int originalColumn) {
        List<SourceMapEntry> entries = new ArrayList<>();
        // An unknown source gives index -1, which matches no segment, so the list is empty.
        int index = sources.indexOf(source);
        for (int[] s : segments) {
            // With originalColumn 1 the test is s[4] >= 0, which every segment on the line passes.
            if (s[2] == index && s[3] == originalLine - 1 && s[4] >= originalColumn - 1) {
                entries.add(new SourceMapEntry(source, s[0] + 1));
            }
        }
        return entries;
    }
}
