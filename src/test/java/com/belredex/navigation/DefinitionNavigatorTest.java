package com.belredex.navigation;

import com.belredex.classindex.ProjectScanner;
import com.belredex.classindex.SampleProject;
import com.belredex.serializable.ClassData;
import com.belredex.serializable.CoreJavaMethod;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.belredex.classindex.SampleProject.cursorAfter;
import static com.belredex.classindex.SampleProject.lineOf;
import static org.junit.jupiter.api.Assertions.*;

class DefinitionNavigatorTest {

    @TempDir
    Path root;

    @Test
    void symbolsResolveToTheirDeclarationLines() throws Exception {
        Path square = SampleProject.write(root);
        new ProjectScanner().parseSourceFile(square.toFile());

        // Opening the file needs the IDE window; the lookup before it does not.
        DefinitionNavigator own = new DefinitionNavigator(square.toFile(), cursorAfter("resize(2)", "resize"));
        own.navigateToSymbol(null, "resize");
        assertEquals(List.of(lineOf("resize(int"), lineOf("resize(double")), lines(own.matchingMethods),
                "both overloads are listed");
        assertEquals(square.toFile().getAbsolutePath(), ownHash(own), "the own file is opened by its path");

        DefinitionNavigator chained = new DefinitionNavigator(square.toFile(), cursorAfter("other.area", "other.area"));
        chained.navigateToSymbol(null, "area");
        assertEquals(List.of(lineOf("public double area")), lines(chained.matchingMethods), "member of the indexed class");
    }

    private static List<Integer> lines(List<CoreJavaMethod> methods) {
        return methods.stream().map(CoreJavaMethod::getLineNumber).collect(Collectors.toList());
    }

    private static String ownHash(DefinitionNavigator navigator) throws Exception {
        Field field = DefinitionNavigator.class.getDeclaredField("classData");
        field.setAccessible(true);
        return ((ClassData) field.get(navigator)).getHash();
    }
}
