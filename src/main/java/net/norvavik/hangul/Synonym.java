/*
 * Builds alternative Hangul spellings of a word and sorts them by whether a Lucene index knows
 * them. analyze romanizes the input with HanToEng and turns that romanization back into Hangul
 * variants with EngToHan. Every variant other than the input goes into allCandidate, and also into
 * candidate when Search finds it. Results stay in the instance for the getters until the next
 * analyze call, which clears them first.
 */
package net.norvavik.hangul;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.norvavik.hangul.lucene.Search;
import net.norvavik.hangul.model.Hans;

import org.apache.lucene.queryParser.ParseException;

public class Synonym {

	Search search = null;
	HanToEng hanToEng = null;
	EngToHan engToHan = null;
	
	Set<String> allCandidate = null;
	Set<String> candidate = null;
		
	/**
	 * Opens the index at indexDir through Search; an IOException from there propagates and no
	 * instance is made.
	 */
	public Synonym(String indexDir) throws IOException {
		search = new Search(indexDir);
		hanToEng = new HanToEng();
		engToHan = new EngToHan();
		allCandidate = new HashSet();
		candidate = new HashSet();		
	}
	
	public void clear() {
		hanToEng.clear();
		engToHan.clear();
		allCandidate.clear();
		candidate.clear();
	}
	
	public void analyze(String input) throws ParseException {		
		// Calls clear on both converters and empties both sets first, so results from an earlier
		// call do not mix in.
		clear();
		hanToEng.get(input);
		engToHan.get(hanToEng.getEng());
		Hans hans = engToHan.getHans();
			
		Iterator<StringBuffer> it = hans.iterator();
		while(it.hasNext()) {
			StringBuffer sb = it.next();
			// The unchanged input is not reported as its own synonym.
			if(sb.toString().equals(input)) continue;			
			allCandidate.add(sb.toString());
			if(search.search(sb.toString())) {
				candidate.add(sb.toString());
			}
		}
	}
	
	public String getEng() {
		// Removes every "yy" marker from the romanization, so e.g. "yya" collapses to "a".
		return hanToEng.getEng().replaceAll("yy", "");
	}
	
	public Hans getHans() {
		return engToHan.getHans();
	}
	
	//Lucene 검색에서 발견되지 않아도 한글로 나온 combinations
	public Set<String> getAllCandidate() {
		// Returns the live set, which the next analyze call empties and refills.
		return allCandidate;
	}
	
	//Lucene 검색에서 발견된 combinations
	public Set<String> getCandidate() {
		return candidate;
	}
	
	public static void main(String[] args) {
		
		String input = "하이비젼시스템";
				
		String indexDir = "./rsc/index";
		
		try {
			Synonym s = new Synonym(indexDir);
			s.analyze(input);
			System.out.println(s.getEng());
			System.out.println(s.getAllCandidate());
			System.out.println(s.getCandidate());
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		// Runs the same pipeline again by hand through the converters' string constructors. Unlike
		// analyze, this adds the input itself to the sets and skips it only when printing.
		HanToEng hte = new HanToEng(input);
		EngToHan eth = new EngToHan(hte.getEng());
		
		Hans hans = eth.getHans();		

		Set<String> allCandidate = new HashSet();
		Set<String> candidate = new HashSet();

		Search search;
		try {
			search = new Search(indexDir);
			
			Iterator<StringBuffer> hansIt = hans.iterator();
			while(hansIt.hasNext()) {
				StringBuffer sb = hansIt.next();
				allCandidate.add(sb.toString());
				if(search.search(sb.toString())) candidate.add(sb.toString());
			}
			
			String temp = "";
			String ac = "";
			String c = "";
			
			StringBuffer sb = new StringBuffer();
			
			Iterator<String> it = allCandidate.iterator();
			while(it.hasNext()) {
				temp = it.next();
				if(temp.equals(input)) continue;
				sb.append(", ").append(temp);
			}
			// Each entry was prefixed with ", ", so the first two characters are cut off; e.g. ",
			// 가, 나" prints as "가, 나", and no entries print an empty line.
			ac = sb.length() > 2 ? sb.toString().substring(2) : "";
			sb.setLength(0);
			
			it = candidate.iterator();
			
			while(it.hasNext()) {
				temp = it.next();
				if(temp.equals(input)) continue;
				sb.append(", ").append(temp);
			}
			c = sb.length() > 2 ? sb.toString().substring(2) : "";
			
			System.out.println(input);
			System.out.println(hte.getEng().replaceAll("yy", ""));
			System.out.println(ac);
			System.out.println(c);			
						
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}						
	}
}
