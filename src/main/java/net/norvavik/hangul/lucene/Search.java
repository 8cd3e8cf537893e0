/*
 * Answers whether any indexed line matches a query on the KEYWORD field, the same field that
 * Index.index writes. The constructor opens the index directory once and keeps a single searcher,
 * which search then reuses for every call. main opens ./rsc/index and prints true or false for one
 * fixed Korean word.
 */
package net.norvavik.hangul.lucene;

import java.io.File;
import java.io.IOException;

import org.apache.lucene.analysis.WhitespaceAnalyzer;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.Searcher;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.Version;

// Testing Lucene 
public class Search {
    Searcher searcher = null ; 
	
    /**
     * The searcher is opened read-only (the true flag), so it never takes the index write lock.
     */
    public Search(String indexPath)  throws IOException {
    	Directory directory = FSDirectory.open(new File(indexPath));
    	searcher = new IndexSearcher(directory, true);
    }	
        
	// search 
	public boolean search(String text) throws ParseException {
		boolean result = false ; 
		
		try {		
			// 1. Parse query on the KEYWORD field
			QueryParser parser = new QueryParser(Version.LUCENE_34, "KEYWORD", new WhitespaceAnalyzer(Version.LUCENE_34));
			// The whitespace analyzer splits the text only on spaces, so "도토리묵양념장" stays one term
			// and matches only that exact token. A ParseException is not caught here and reaches
			// the caller.
			Query query = parser.parse(text);

	        // 2. Perform search
			ScoreDoc[] hits = searcher.search(query, null, 1).scoreDocs;
	        // Only one top hit is requested, because the caller needs to know only whether a match
	        // exists, not how many.
	        if( hits.length > 0 )  		
	        	result = true; 
	        else 
	        	result = false; 	        
									
		} catch (IOException e) {
			// An I/O failure is printed and search returns false, so false can mean either no
			// match or a failed search.
			System.out.println(" caught a " + e.getClass() + "\n with message: " + e.getMessage());
		}
		
		return result ; 
	}
	
	public static void main(String[] args) {
		String indexDir = "./rsc/index";
		String text = "도토리묵양념장";
		
		try {
			Search search = new Search(indexDir);		// open index 
			if (search.search(text)) {System.out.println("true");}    // search 
			else  {System.out.println("false");}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
