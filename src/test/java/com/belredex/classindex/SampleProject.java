package com.belredex.classindex;

import com.belredex.editor.EditorTextAccessor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** A two-class Java project for the class index and completion tests. */
public class SampleProject {

    public static final String SHAPE = "package demo.app;\n\npublic class Shape {\n    protected int sides;\n"
            + "    public double area() { return 0; }\n}\n";

    /**
     * Joining with a final empty string ends the text with a newline.
     */
    public static final String SQUARE = String.join("\n",
            "package demo.app;",
            "",
            "import java.util.List;",
            "import java.util.ArrayList;",
            "",
            "public class Square extends Shape implements Comparable<Square> {",
            "    private static final int MAX = 4;",
            "    private double side, scale;",
            "    private List<String> names = new ArrayList<>();",
            "",
            "    public Square(double side) {",
            "        this(side, 1);",
            "    }",
            "",
            "    Square(double side, double scale) {",
            "        super();",
            "        this.side = side;",
            "        this.scale = scale;",
            "    }",
            "",
            "    public double area() {",
            "        double result = side * side;",
            "        return result * scale;",
            "    }",
            "",
            "    public int compareTo(Square other) {",
            "        for (int i = 0; i < MAX; i++) {",
            "            int reach = i;",
            "        }",
            "        return Double.compare(area(), other.area());",
            "    }",
            "",
            "    void resize(int factor) { }",
            "",
            "    void resize(double factor) { }",
            "",
            "    void grow() { Shape copy = new Square(2); resize(2); }",
            "}",
            "");

    /** Writes src/demo/app/{Shape,Square}.java under root and returns Square.java. */
    public static Path write(Path root) throws IOException {
        Path dir = Files.createDirectories(root.resolve("src/demo/app"));
        Files.writeString(dir.resolve("Shape.java"), SHAPE);
        // Files.writeString returns the path it wrote, here Square.java.
        return Files.writeString(dir.resolve("Square.java"), SQUARE);
    }

    /** 1-based number of the first line of SQUARE containing the text. */
    public static int lineOf(String text) {
        // Turns the 0-based row into a line number: lineOf("package demo.app") gives 1.
        return rowOf(SQUARE, text) + 1;
    }

    /** 0-based number of the first line of the source containing the text. */
    private static int rowOf(String source, String text) {
        // split drops trailing empty strings, so the final newline adds no line.
        String[] lines = source.split("\n");
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains(text)) {
                return i;
            }
        }
        // A text found on no line fails here rather than yielding row -1 and a cursor off the
        // source.
        throw new IllegalArgumentException(text);
    }

    /** The editor with its cursor on the first line containing text, just after the given prefix of it. */
    public static EditorTextAccessor cursorAfter(String text, String prefix) {
        return cursorAfter(SQUARE, text, prefix);
    }

    /** The same in another source. */
    public static EditorTextAccessor cursorAfter(String source, String text, String prefix) {
        // The text must lie on the wanted line and be its first match in the source.
        int row = rowOf(source, text);
        String line = source.split("\n")[row];
        // The prefix is meant to start the text. For "List<String>" with prefix "List<String",
        // indexOf gives 12 after "    private ", and 12 + 11 = 23, right after "String".
        int column = line.indexOf(text) + prefix.length();
        return new EditorTextAccessor(null) {
            @Override
            public Integer getCursorColumn() {
                return column;
            }

            @Override
            public Integer getCursorRow() {
                return row;
            }

            @Override
            public String getTextRange(Integer startColumn, Integer length) {
                // Reads only the captured line, whatever row is asked for; a range past its end
                // throws StringIndexOutOfBoundsException.
                return line.substring(startColumn, startColumn + length);
            }
        };
    }
}
