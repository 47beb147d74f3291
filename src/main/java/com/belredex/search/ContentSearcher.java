package com.belredex.search;

import com.belredex.shortcuts.CoreUtils;
import com.belredex.shortcuts.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.RegexpQuery;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.search.WildcardQuery;
import org.apache.lucene.store.Directory;

public class ContentSearcher {
    private IndexSearcher searcher;

    /**
     * Any failure, including a null searcher, is logged and yields the results gathered so far,
     * possibly empty.
     */
    public List<SearchResult> search(String searchTerms, Boolean regex) {
        List<SearchResult> results = new ArrayList<>();
        try {
            IndexSearcher searcher = refreshSearcher();
            TopDocs top = runQuery(searchTerms, searcher, regex);
            ScoreDoc[] hits = top.scoreDocs;

            for (ScoreDoc scoreDoc : hits) {
                Document doc = searcher.doc(scoreDoc.doc);
                String line = doc.get("contents");

                String extPath = doc.get("path");

                // Indexed paths have the form "file::::lineNumber", so "/p/A.java::::12" gives
                // file "/p/A.java" and line 12.
                String fileName = extPath.split("::::")[0];
                Integer currentLineNumber = Integer.parseInt(extPath.split("::::")[1]);

                File file = new File(fileName);
                SearchResult info = new SearchResult(file, line, currentLineNumber, false);
                // Drops hits for a file and line pair already collected, since SearchResult
                // equality compares file and line number.
                if (!results.contains(info)) {
                    results.add(info);
                }
            }
        }catch (Exception e) {
            Log.error(e.getMessage());
        }
        return results;
    }

    private TopDocs runQuery(String searchTerms,
                             IndexSearcher searcher, Boolean regex) throws IOException, ParseException {
        Query query = null;
        // Regex mode matches single indexed terms of "contents", not whole lines.
        if(regex) {
            query = new RegexpQuery(new Term("contents", searchTerms));
        }else {
            QueryParser parser = new QueryParser("contents", new StandardAnalyzer());
            // Leading wildcards must be allowed because the plain query is wrapped as "*terms*".
            parser.setAllowLeadingWildcard(true);
            // Words split by spaces must all be on the line.
            parser.setDefaultOperator(QueryParser.Operator.AND);
            WildcardQuery wildcardQuery = new WildcardQuery(new Term("contents", "*" + QueryParser.escape(searchTerms) + "*"));

            // The wildcard query's string form, such as "contents:*foo*", is re-parsed so the
            // query parser builds the final query; the terms are escaped, so query syntax
            // characters in them are searched as text.
            String queryString = wildcardQuery.toString();
            query = parser.parse(queryString );
        }
        // At most 1000 hits are returned.
        return searcher.search(query, 1000);
    }

    /**
     * Opens the searcher on first use and reopens its reader whenever the index has changed, so
     * lines indexed after the first search are found.
     */
    private synchronized IndexSearcher refreshSearcher() throws IOException {
        if(searcher == null) {
            searcher = openSearcher();
        } else {
            DirectoryReader changed = DirectoryReader.openIfChanged((DirectoryReader) searcher.getIndexReader());
            if (changed != null) {
                searcher.getIndexReader().close();
                searcher = new IndexSearcher(changed);
            }
        }
        return searcher;
    }

    /**
     * Returns null when the index cannot be opened, and the exception is only logged.
     */
    private IndexSearcher openSearcher() {
        try {
            Directory directory = CoreUtils.ide.getLuceneDirectory();
            DirectoryReader reader = DirectoryReader.open(directory);
            return new IndexSearcher(reader);
        }catch (Exception e) {
            Log.logException(e);
        }
        return null;
    }
}
