package net.norvavik.hangul.lucene;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.WhitespaceAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.util.Version;

public class Index {
	public static void index(String docsPath, String indexPath) throws Exception {
		// Must match the field name Search queries; documents under any other name are never
		// found.
		final String FIELD_NAME = "KEYWORD";
		final File docFile = new File(docsPath);
		File indexDir = new File(indexPath);

		// 파일 체크 
		if (!docFile.isFile()) {
			System.out.println("Document File Doesn't Exists!!!");
			return;
		}
		
		// 존재하는 디렉토리 삭제 후 생성
		if (indexDir.isDirectory()) {
			indexDir.delete();
			indexDir.mkdir();
		}

		Date start = new Date();
		IndexWriter writer = null;
		BufferedReader in = null;
		
		try {
			// 1. Analyzer 클래스 선언 : 공백문자 기준색인어
			Analyzer analyzer = new WhitespaceAnalyzer(Version.LUCENE_34);
			
			// 2. Index 저장 디렉토리 설정 
			Directory directory = FSDirectory.open(indexDir);

			// 3. IndexWriter 클래스 선언 : 색인파일 생성
			writer = new IndexWriter(directory, analyzer, true, new IndexWriter.MaxFieldLength(
					25000));
			
			String sLine;
			int nDoc = 0;
			// The file is decoded as EUC-KR; reading text in another encoding gives mangled terms
			// that queries will not match.
			in = new BufferedReader(new InputStreamReader(new FileInputStream( docFile ), "EUCKR"));
			
			// 4. 라인단위로 document 생성, writer 추가
			while ((sLine = in.readLine()) != null) {
				// Counted before the blank check, so progress reports physical lines, blank ones
				// included.
				nDoc++;
				if (nDoc % 1000000 == 0)
					System.out.println(Integer.toString(nDoc)); //Progress
				if (sLine.trim().equals("")) continue;

				Document doc = new Document();
				// Each non-blank line is its own document. Store.NO keeps no text, so the index
				// only answers whether a term occurs.
				Field field = new Field(FIELD_NAME, sLine, Field.Store.NO, Field.Index.ANALYZED);				
				doc.add(field); 
				writer.addDocument(doc);
			}
			in.close();

			// Optimize and close writer
			System.out.println("Optimizing...");
			// Must precede close; after close the writer can no longer be used.
			writer.optimize();
			writer.close();

			// Measure finish time
			Date end = new Date();
			System.out.println((end.getTime() - start.getTime()) + " total milliseconds");

		} catch (IOException e) {
			System.out.println(" caught a " + e.getClass() + "\n with message: "
					+ e.getMessage());
			// Releases the file and the write lock; rollback commits nothing, so the index stays as
			// it was before this run.
			if (in != null) in.close();
			if (writer != null) writer.rollback();
		}
	}

	public static void main(String[] args) {
		String inFile = "./rsc/query.txt";
		String outDir = "./rsc/index";

		try {
			index(inFile, outDir);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
