/*
 * Builds a Lucene index from a query file in a temporary folder and checks what Search can find in
 * it. It also covers an unusable query path and unparsable query text.
 */
package net.norvavik.hangul.lucene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.apache.lucene.queryParser.ParseException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	Search indexed() throws Exception {
		File query = folder.newFile("query.txt");
		// The blank line checks that empty lines are skipped without breaking indexing.
		Files.write(query.toPath(), "도토리묵양념장\n\n서울 날씨\n".getBytes("EUC-KR"));
		File index = new File(folder.getRoot(), "index");
		Index.index(query.getPath(), index.getPath());
		return new Search(index.getPath());
	}

	@Test
	public void findsIndexedTermsOnly() throws Exception {
		Search search = indexed();
		assertTrue(search.search("도토리묵양념장"));
		// A single word from the multi-word line "서울 날씨" is found, so lines are searchable by
		// their words and not only as whole lines.
		assertTrue(search.search("날씨"));
		assertFalse(search.search("부산"));
	}

	@Test
	public void missingQueryFileBuildsNoIndex() throws Exception {
		File index = new File(folder.getRoot(), "index");
		// The folder itself is passed as the query file, so nothing is read and no index directory
		// is created.
		Index.index(folder.getRoot().getPath(), index.getPath());
		assertFalse(index.exists());
	}

	@Test(expected = ParseException.class)
	public void unparsableTextThrows() throws Exception {
		// The unbalanced parenthesis goes through the query parser, which raises ParseException
		// instead of returning false.
		indexed().search("(국물");
	}
}
