/*
 * Makes three empty files in the project's source folder, scans the project so the finder knows
 * them, then runs FileSearchTask synchronously on the test thread and reads the sorted names from
 * the finder list on the FX thread. The second test builds the project tree and tells it about a
 * file being made and deleted, checking that later searches follow.
 */
package com.belredex.search;

import com.belredex.EditorControllerHelper;
import com.belredex.explorer.ExplorerFixture;
import com.belredex.search2.FileSearchTask;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static com.belredex.explorer.ExplorerFixture.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** The file finder: name search over the scanned project files, results in the finder list. */
class FileFinderTest {
    @TempDir
    Path home;
    EditorControllerHelper ide;

    @BeforeEach
    void setUp() throws Exception {
        ide = ExplorerFixture.open(home);
        Path dir = Path.of(AppConstants.selectedPath, "src/main/java/com/app");
        for (String name : new String[] {"ConsoleController.java", "Main.java", "aab.txt"}) {
            Files.createFile(dir.resolve(name));
        }
        // The scan comes after the files exist, so all three are in the scanned list.
        CoreUtils.scanFiles(new File(AppConstants.selectedPath));
    }

    @AfterEach
    void tearDown() throws Exception {
        ExplorerFixture.close(ide);
    }

    private List<String> find(String pattern) throws Exception {
        // run is called directly, so the task finishes before the finder list is read.
        new FileSearchTask(pattern, ide).run();
        return fx(() -> ide.getListFileSearch().getItems().stream()
                .map(f -> f.getFile().getName()).sorted().collect(Collectors.toList()));
    }

    @Test
    void namesMatchAnywhereWithWildcards() throws Exception {
        // Matching ignores case and matches anywhere in the name, so "controller" finds
        // ConsoleController.java. A star matches any run of characters: "con*ler.j" spans "sole
        // Control" and needs only the start of the extension, and "*.JAVA" picks both Java files
        // but not aab.txt.
        assertEquals(List.of("ConsoleController.java"), find("controller"));
        assertEquals(List.of("aab.txt"), find("ab"));
        assertEquals(List.of("ConsoleController.java", "Main.java"), find("*.JAVA"));
        assertEquals(List.of("ConsoleController.java"), find("con*ler.j"));
        assertEquals(List.of(), find("xyz"));
    }

    @Test
    void fileMadeOrDeletedWhileRunningIsFollowed() throws Exception {
        fx(ide::createProjectTree);
        Path zeta = Files.createFile(Path.of(AppConstants.selectedPath, "zeta_notes.md"));
        // The tree is told about the file directly, without the watcher, and the finder follows
        // that call.
        fx(() -> ide.explorerTree.onFileCreated(zeta));
        assertEquals(List.of("zeta_notes.md"), find("zeta"));
        Files.delete(zeta);
        fx(() -> ide.explorerTree.onFileDeleted(zeta));
        assertEquals(List.of(), find("zeta"));
    }
}
