package com.belredex.shortcuts;

import com.belredex.FxTestSupport;

import com.belredex.EditorControllerHelper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CoreUtilsTest {

    @TempDir
    Path home;

    @Test
    void packageAndClassNameOfAFileUnderTheSourceFolder() throws Exception {
        FxTestSupport.startFx();
        String realHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        try {
            Path project = Files.createDirectories(home.resolve("proj"));
            Files.createDirectories(project.resolve("src/main/java/com/acme/util"));
            CoreUtils.init(new EditorControllerHelper());
            CoreUtils.helper.addProject("proj", project.toString(), true);

            // Breakpoint files are built as project root + separator + stored relative path.
            File file = new File(AppConstants.selectedPath + File.separator + "src/main/java/com/acme/util/Strings.java");
            assertEquals("com.acme.util.Strings", CoreUtils.getPackageAndClassName(file));
            assertEquals("com.acme.util.Strings", CoreUtils.getPackageOf("com/acme/util/Strings.java"));
        } finally {
            System.setProperty("user.home", realHome);
        }
    }
}
