package com.belredex.sourcemap;

import com.belredex.shortcuts.AppConstants;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads Source Map v3 JSON ("sources", "sourceRoot", Base64 VLQ "mappings").
 */
public class SourceMapParser {

    private static final String BASE64 =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /**
     * Sources are resolved against sourceRoot and the map file's folder and returned relative to
     * the project folder (AppConstants.selectedPath), the form breakpoints are stored under.
     */
    public static SourceMap parse(String json, File mapFile) throws Exception {
        JsonNode root = new ObjectMapper().readTree(json);
        String sourceRoot = root.path("sourceRoot").asText("");
        // A slash is added so that sourceRoot "src" and source "a.js" give src/a.js and not
        // srca.js.
        if (!sourceRoot.isEmpty() && !sourceRoot.endsWith("/")) {
            sourceRoot += "/";
        }
        Path folder = mapFile.getAbsoluteFile().getParentFile().toPath();
        Path project = Paths.get(AppConstants.selectedPath).toAbsolutePath();
        List<String> sources = new ArrayList<>();
        for (JsonNode source : root.path("sources")) {
            // An absolute sourceRoot or source replaces the map's folder in resolve.
            Path path = folder.resolve(sourceRoot + source.asText()).normalize();
            // relativize throws IllegalArgumentException when the two paths have different roots,
            // such as another drive on Windows.
            sources.add(project.relativize(path).toString());
        }

        // Generated line and column are 0-based; the column restarts on every line, the other
        // fields are deltas running across the whole string.
        List<int[]> segments = new ArrayList<>();
        int line = 0;
        int[] fields = new int[5];
        // Limit -1 keeps trailing empty groups, so every ";" still advances the line.
        for (String lineText : root.path("mappings").asText().split(";", -1)) {
            fields[0] = 0;
            for (String segment : lineText.split(",")) {
                if (segment.isEmpty()) {
                    continue;
                }
                int count = decode(segment, fields);
                // A segment with only a column maps to no source and is dropped, but its delta has
                // already been applied to fields.
                if (count >= 4) {
                    segments.add(new int[]{line, fields[0], fields[1], fields[2], fields[3]});
                }
            }
            line++;
        }
        return new SourceMap(sources, segments);
    }

    /**
     * Adds the segment's VLQ values to fields in turn (6 bits a character, bit 32 continues,
     * lowest bit of the value is the sign) and returns how many values it held.
     */
    private static int decode(String segment, int[] fields) {
        int count = 0;
        int value = 0;
        int shift = 0;
        for (char c : segment.toCharArray()) {
            int digit = BASE64.indexOf(c);
            // Example: "C" (2) decodes to +1 and "D" (3) to -1; "gB" is 32, which sets the
            // continue bit with 0, then 1 shifted by 5, giving 32 and so +16.
            value += (digit & 31) << shift;
            shift += 5;
            if ((digit & 32) == 0) {
                fields[count++] += (value & 1) == 1 ? -(value >>> 1) : value >>> 1;
                value = 0;
                shift = 0;
            }
        }
        return count;
    }
}
