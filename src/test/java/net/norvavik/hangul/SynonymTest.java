/*
 * Indexes a small query file, then checks that Synonym offers indexed spellings of an input but
 * never the input itself.
 */
package net.norvavik.hangul;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.norvavik.hangul.lucene.Index;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SynonymTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void findsIndexedSpellings() throws Exception {
		File query = folder.newFile("query.txt");
		// The indexer reads the query file as EUC-KR, with one query per line.
		Files.write(query.toPath(), "하이비전시스템\n서울 날씨\n".getBytes("EUC-KR"));
		String index = new File(folder.getRoot(), "index").getPath();
		Index.index(query.getPath(), index);

		Synonym synonym = new Synonym(index);
		String input = "하이비젼시스템";
		synonym.analyze(input);
		assertTrue(synonym.getCandidate().contains("하이비전시스템"));
		// getCandidate is expected to be a subset of getAllCandidate.
		assertTrue(synonym.getAllCandidate().containsAll(synonym.getCandidate()));
		assertFalse(synonym.getAllCandidate().contains(input));
		assertFalse(synonym.getCandidate().contains(input));
	}
}
