package com.belredex.search;

import com.belredex.EditorControllerHelper;
import com.belredex.shortcuts.AppConstants;
import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.HashSet;
import java.util.Set;

import javafx.application.Platform;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.LongPoint;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.IndexWriterConfig.OpenMode;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.PrefixQuery;

/**
 * Maintains the Lucene line index for project files. There is one document per source line, keyed
 * by "path::::lineNumber".
 */
public class ContentIndexer {
    private String projectRoot;
    /**
     * Paths visited during the current full indexing pass. The set is used to find stale entries
     * and is cleared once the pass ends.
     */
    Set<String> indexedPaths = new HashSet<>();
    
    public void indexProject(EditorControllerHelper helper) {
    	projectRoot = AppConstants.selectedPath;
    	// The indexing flag acts as a busy guard, so a second request is ignored while a pass is
    	// running. It is set at the start of the background task and reset when the task finishes.
    	if(!CoreUtils.isIndexing()) {
    		CoreUtils.runIndexTask(new Thread(() -> {
        		CoreUtils.setIndexing(true);
                Path docDir = Paths.get(AppConstants.selectedPath);
                try {
                    Platform.runLater(() -> CoreUtils.logInfo("Indexing project content"));

                    StandardAnalyzer analyzer = new StandardAnalyzer();

                    IndexWriterConfig iwc = new IndexWriterConfig(analyzer);
                    iwc.setOpenMode(OpenMode.CREATE_OR_APPEND);
                    IndexWriter writer = new IndexWriter(helper.getLuceneDirectory(), iwc);
                    // The writer must be closed before the stale-entry cleanup, because removeFile
                    // opens its own writer on the same directory; it is closed on a failed walk too,
                    // so that it does not keep the index locked.
                    try {
                        indexPath(writer, docDir);
                    } finally {
                        writer.close();
                    }

                    // remove deleted entries
                    for (String path : CoreUtils.settings.getIndexedPaths()) {
                        if (!indexedPaths.contains(path)) {
                            File file = new File(path);
                            removeFile(file);
                            CoreUtils.settings.removeIndexedPath(file);
                        }
                    }
                    indexedPaths.clear();
                } catch (IOException e) {
                    Log.logException(e);
                }
                // UI updates go through the JavaFX thread because this code runs on a background
                // thread.
                Platform.runLater(() -> {
                    helper.resetTextSearch();
                    CoreUtils.logDebug("Indexing project content");
                });
                CoreUtils.setIndexing(false);
    		}));
    	}
    }

    public void updateFile(File file) {
		CoreUtils.runIndexTask(new Thread(() -> {

			// Each update opens, uses and closes its own writer on a background thread.
			IndexWriter writer = null;
			AppConstants.getIndexDirectory();
			try {
				StandardAnalyzer analyzer = new StandardAnalyzer();

				IndexWriterConfig iwc = new IndexWriterConfig(analyzer);
				iwc.setOpenMode(OpenMode.CREATE_OR_APPEND);
				writer = new IndexWriter(CoreUtils.ide.getLuceneDirectory(), iwc);

				try {
					indexFile(writer, file.toPath(), file.lastModified());
				} finally {
					writer.close();
				}
			} catch (IOException e) {
				Log.logException(e);
			}
		}));
	}
    
    public void removeFile(File file) {
		CoreUtils.runIndexTask(new Thread(() -> {
			IndexWriter writer = null;
			AppConstants.getIndexDirectory();
			try {
				StandardAnalyzer analyzer = new StandardAnalyzer();

				IndexWriterConfig iwc = new IndexWriterConfig(analyzer);
				iwc.setOpenMode(OpenMode.CREATE_OR_APPEND);

				writer = new IndexWriter(CoreUtils.ide.getLuceneDirectory(), iwc);

				// Every line of the file is stored under "file::::line", so all keys with that
				// prefix are deleted.
				try {
					writer.deleteDocuments(new PrefixQuery(new Term("path", file.toPath().toString() + "::::")));
					writer.commit();
				} finally {
					writer.close();
				}
			} catch (IOException e) {
				Log.logException(e);
			}
		}));
	}

    private void indexPath(IndexWriter writer, Path target) throws IOException {
        if (Files.isDirectory(target)) {
            Files.walkFileTree(target, new IndexFileVisitor(this, writer));
        } else {
            FileTime fileTime = Files.getLastModifiedTime(target);
            indexFile(writer, target, fileTime.toMillis());
        }
    }

    /**
     * A file is reindexed only in RAM mode or when it has changed since it was last recorded as
     * indexed. Only listed extensions outside node_modules are indexed.
     */
    final void indexFile(IndexWriter writer, Path path, long lastModified) throws IOException {
        File file = path.toFile();
        // In RAM mode there are no stored index times, so every file is indexed.
        if ("RAM".equalsIgnoreCase(CoreUtils.settings.getIndexStorage()) || file.lastModified() > CoreUtils.settings.getIndexedTime(file)) {
            String extension = CoreUtils.getFileExtension(file);
            if (AppConstants.FILE_EXTENSIONS.contains(extension) && !file.getAbsolutePath().contains("node_modules")) {
                try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                    String line;
                    // Line numbers start at 1 so they match editor lines.
                    int currentLineNumber = 1;
                    // The file's old lines go first, so lines it no longer has are not found.
                    writer.deleteDocuments(new PrefixQuery(new Term("path", path.toString() + "::::")));
                    while ((line = br.readLine()) != null) {
                        try {
                            Document doc = new Document();
                            String newPath = path.toString() + "::::" + currentLineNumber++;
                            Field pathField = new StringField("path", newPath, Field.Store.YES);
                            doc.add(pathField);
                            Field modifiedField = new LongPoint("modified", lastModified);
                            doc.add(modifiedField);
                            Field contentField = new TextField("contents", line.trim(), Field.Store.YES);
                            doc.add(contentField);
                            // Indexing of a file stops as soon as the writer is closed or the user
                            // switches to another project root.
                            if (writer.isOpen() && AppConstants.selectedPath.equals(projectRoot)) {
                                // The update term is the line's own key.
                                writer.updateDocument(new Term("path", newPath), doc);
                                writer.commit();
                            } else {
                                break;
                            }
                        } catch (Exception exc) {
                            Log.logException(exc);
                        }
                    }
                }
                // The indexed time is stored only in Disk mode, so the next pass can skip
                // unchanged files; a file whose indexing stopped part way is not recorded.
                if ("Disk".equalsIgnoreCase(CoreUtils.settings.getIndexStorage()) && writer.isOpen() && AppConstants.selectedPath.equals(projectRoot)) {
                    CoreUtils.settings.setIndexedTime(file, System.currentTimeMillis());
                }
            }
        }
    }
}
