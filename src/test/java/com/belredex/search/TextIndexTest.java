/*
 * Each test opens the IDE through ExplorerFixture and works on Notes.txt in the project's source
 * folder, which exists only once a test saves it. save writes the file, hands it to the indexer
 * and drains the indexer's work, so a search right after sees the result. Results are turned into
 * name:line strings, so each assertion names the line that matched.
 */
package com.belredex.search;

import com.belredex.EditorControllerHelper;
import com.belredex.explorer.ExplorerFixture;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.lucene.index.DirectoryReader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** The Lucene line index as the IDE keeps it: saves, deletes, full reindex and the text finder. */
class TextIndexTest {
    @TempDir
    Path home;
    EditorControllerHelper ide;
    Path file;

    @BeforeEach
    void setUp() throws Exception {
        ide = ExplorerFixture.open(home);
        file = Path.of(AppConstants.selectedPath, "src/main/java/com/app/Notes.txt");
    }

    @AfterEach
    void tearDown() throws Exception {
        ExplorerFixture.close(ide);
    }

    private void save(Path path, String text) throws Exception {
        Files.writeString(path, text);
        ide.getFileTextIndexer().updateFile(path.toFile());
        ExplorerFixture.drain();
    }

    private List<String> find(String text, boolean regex) {
        // Lines are numbered from 1, so the second line of Notes.txt shows as "Notes.txt:2".
        return ide.getFileTextFinder().search(text, regex).stream()
                .map(r -> r.getFile().getName() + ":" + r.getLineNumber()).collect(Collectors.toList());
    }

    @Test
    void editedLineIsNoLongerFoundUnderItsOldText() throws Exception {
        save(file, "alpha\nbeta\ndelta\n");
        save(file, "gamma\nbeta\n");
        assertEquals(List.of(), find("alpha", false));
        assertEquals(List.of(), find("delta", false));
        assertEquals(List.of("Notes.txt:1"), find("gamma", false));
        assertEquals(List.of("Notes.txt:2"), find("beta", false));
    }

    @Test
    void textSavedAfterTheFirstSearchIsFound() throws Exception {
        save(file, "alpha\n");
        assertEquals(List.of("Notes.txt:1"), find("alpha", false));
        // A file first saved after a search has been made must still be found by the next search.
        save(file.resolveSibling("Later.txt"), "omega\n");
        assertEquals(List.of("Later.txt:1"), find("omega", false));
    }

    @Test
    void filesDeletedBehindTheIndexLeaveItOnReindex() throws Exception {
        // Only an index on disk keeps the index time of each file, which a reindex checks for deleted files
        CoreUtils.settings.setStorageLocation("Disk");
        ExplorerFixture.drain();
        Path other = file.resolveSibling("Other.txt");
        save(file, "alpha\n");
        save(other, "alpha\n");
        Files.delete(file);
        Files.delete(other);
        // Both files are gone from disk before the reindex, so it must drop their lines from the
        // index.
        ide.getFileTextIndexer().indexProject(ide);
        ExplorerFixture.drain();
        ExplorerFixture.drain();
        assertEquals(List.of(), find("alpha", false));
    }

    @Test
    void savesAreIndexedAfterAFailedPassOrUpdate() throws Exception {
        // The project folder is away during a reindex, then a file goes before its update runs
        Path project = Path.of(AppConstants.selectedPath);
        // With the project folder moved away the reindex pass fails, and the folder is moved back
        // before the next save.
        Files.move(project, home.resolve("away"));
        ide.getFileTextIndexer().indexProject(ide);
        ExplorerFixture.drain();
        Files.move(home.resolve("away"), project);
        save(file, "alpha\n");
        assertEquals(List.of("Notes.txt:1"), find("alpha", false));
        // Gone.txt never exists, so this update fails before the later save of Notes.txt is
        // indexed.
        ide.getFileTextIndexer().updateFile(file.resolveSibling("Gone.txt").toFile());
        save(file, "beta\n");
        assertEquals(List.of("Notes.txt:1"), find("beta", false));
    }

    @Test
    void reindexAddsNoDuplicates() throws Exception {
        // Written without updateFile, so only the reindex picks up the file; its two lines make
        // two documents, and a second reindex must leave the count at 2.
        Files.writeString(file, "alpha\nbeta\n");
        ide.getFileTextIndexer().indexProject(ide);
        ExplorerFixture.drain();
        ide.getFileTextIndexer().indexProject(ide);
        ExplorerFixture.drain();
        try (DirectoryReader reader = DirectoryReader.open(ide.getLuceneDirectory())) {
            assertEquals(2, reader.numDocs());
        }
    }

    @Test
    void plainAndRegexSearchFindTheLine() throws Exception {
        save(file, "import x;\npublic class ConsoleController {}\n");
        assertEquals(List.of("Notes.txt:2"), find("Controller", false));
        assertEquals(List.of("Notes.txt:2"), find("console.*", true));
    }

    @Test
    void plainSearchTakesQueryCharactersAsTextAndWantsEveryWord() throws Exception {
        save(file, "String url = \"key:value\";\nalpha beta\nbeta\n");
        assertEquals(List.of("Notes.txt:1"), find("key:value", false));
        assertEquals(List.of("Notes.txt:2"), find("alpha beta", false));
    }
}
