/*
 * Holds the jamo tables and the sound-change rules that work on them. The constructor fills six
 * HashMaps. Three serve as sets of the allowed initial, medial and final jamo, one is a set of
 * vowels that isAddWord checks, and two are lookup tables between jamo and Latin spellings. The
 * is* predicates test membership in those sets. isDonghwa, isAddWord, isGugae and isGuchin each
 * look at a syllable and the one after it, rewrite both jamo arrays in place when a rule applies,
 * and return whether they did.
 */
package net.norvavik.hangul;

import java.util.HashMap;
import java.util.Map;

public class HangulRule extends Hangul {
	
	/**
	 * These maps act as sets: only the keys matter, every value put is true, and lookups use
	 * containsKey.
	 */
	Map<String, Boolean> mapChosung = new HashMap();
	Map<String, Boolean> mapJungsung = new HashMap();
	Map<String, Boolean> mapJongsung = new HashMap();
	Map<String, Boolean> mapDoubleLine = new HashMap();
	/**
	 * Maps each jamo to one Latin spelling, e.g. ㅇ gives "ng" and ㄹ gives "l".
	 */
	Map<String, String> mapHanEng = new HashMap();	
	/**
	 * Maps Latin spellings back to jamo, but it is not a strict inverse of mapHanEng, since extra
	 * keys such as "r" and the "yy" forms also lead to jamo.
	 */
	Map<String, String> mapEngHan = new HashMap();	
	
	/**
	 * Fills every table up front, so the lookups and rule methods work on a new instance with no
	 * further setup.
	 */
	public HangulRule() {
		setChoJungJongsung();		
		setHanEngRule();
		setEngHanRule();
	}
	
	void setChoJungJongsung() {
		
		mapChosung.put("ㄱ", true);
		mapChosung.put("ㄲ", true);
		mapChosung.put("ㄴ", true);
		mapChosung.put("ㄷ", true);
		mapChosung.put("ㄸ", true);
		mapChosung.put("ㄹ", true);
		mapChosung.put("ㅁ", true);
		mapChosung.put("ㅂ", true);
		mapChosung.put("ㅃ", true);
		mapChosung.put("ㅅ", true);
		mapChosung.put("ㅆ", true);
		mapChosung.put("ㅇ", true);
		mapChosung.put("ㅈ", true);
		mapChosung.put("ㅉ", true);
		mapChosung.put("ㅊ", true);
		mapChosung.put("ㅋ", true);
		mapChosung.put("ㅌ", true);
		mapChosung.put("ㅍ", true);
		mapChosung.put("ㅎ", true);
		
		mapJungsung.put("ㅏ", true);
		mapJungsung.put("ㅐ", true);
		mapJungsung.put("ㅑ", true);
		mapJungsung.put("ㅒ", true);
		mapJungsung.put("ㅓ", true);
		mapJungsung.put("ㅔ", true);
		mapJungsung.put("ㅕ", true);
		mapJungsung.put("ㅖ", true);
		mapJungsung.put("ㅗ", true);
		mapJungsung.put("ㅘ", true);
		mapJungsung.put("ㅙ", true);
		mapJungsung.put("ㅚ", true);
		mapJungsung.put("ㅛ", true);
		mapJungsung.put("ㅜ", true);
		mapJungsung.put("ㅝ", true);
		mapJungsung.put("ㅞ", true);
		mapJungsung.put("ㅟ", true);
		mapJungsung.put("ㅠ", true);
		mapJungsung.put("ㅡ", true);
		mapJungsung.put("ㅢ", true);
		mapJungsung.put("ㅣ", true);
		
		// A single space counts as a valid final, so isJongsung and isJaum also return true for "
		// ".
		mapJongsung.put(" ", true);
		mapJongsung.put("ㄱ", true);
		mapJongsung.put("ㄲ", true);
		mapJongsung.put("ㄳ", true);
		mapJongsung.put("ㄴ", true);
		mapJongsung.put("ㄵ", true);
		mapJongsung.put("ㄶ", true);
		mapJongsung.put("ㄷ", true);
		mapJongsung.put("ㄹ", true);
		mapJongsung.put("ㄺ", true);
		mapJongsung.put("ㄻ", true);
		mapJongsung.put("ㄼ", true);
		mapJongsung.put("ㄽ", true);
		mapJongsung.put("ㄾ", true);
		mapJongsung.put("ㄿ", true);
		mapJongsung.put("ㅀ", true);
		mapJongsung.put("ㅁ", true);
		mapJongsung.put("ㅂ", true);
		mapJongsung.put("ㅄ", true);
		mapJongsung.put("ㅅ", true);
		mapJongsung.put("ㅆ", true);
		mapJongsung.put("ㅇ", true);
		mapJongsung.put("ㅈ", true);
		mapJongsung.put("ㅊ", true);
		mapJongsung.put("ㅋ", true);
		mapJongsung.put("ㅌ", true);
		mapJongsung.put("ㅍ", true);
		mapJongsung.put("ㅎ", true);
		
		// The vowels that, after ㅇ, let isAddWord rewrite a final ㄱ or ㄹ together with the next
		// initial.
		mapDoubleLine.put("ㅑ", true);
		mapDoubleLine.put("ㅕ", true);
		mapDoubleLine.put("ㅛ", true);
		mapDoubleLine.put("ㅠ", true);
		mapDoubleLine.put("ㅒ", true);
		mapDoubleLine.put("ㅖ", true);		
	}
	
	void setHanEngRule() {
		mapHanEng.put("ㅏ","a");
		mapHanEng.put("ㅓ","eo");
		mapHanEng.put("ㅗ","o");
		mapHanEng.put("ㅜ","u");
		mapHanEng.put("ㅡ","eu");
		mapHanEng.put("ㅣ","i");					
		
		mapHanEng.put("ㅐ","ae");
		mapHanEng.put("ㅔ","e");
		mapHanEng.put("ㅚ","oe");
		mapHanEng.put("ㅟ","wi");
		
		mapHanEng.put("ㅑ","ya");
		mapHanEng.put("ㅕ","yeo");
		mapHanEng.put("ㅛ","yo");
		mapHanEng.put("ㅠ","yu");
		
		mapHanEng.put("ㅒ","yae");
		mapHanEng.put("ㅖ","ye");
		
		mapHanEng.put("ㅘ","wa");
		mapHanEng.put("ㅙ","wae");
		mapHanEng.put("ㅝ","wo");
		mapHanEng.put("ㅞ","we");
		mapHanEng.put("ㅢ","ui");
		
		mapHanEng.put("ㄱ","g");
		mapHanEng.put("ㄲ","kk");
		mapHanEng.put("ㅋ","k");
		mapHanEng.put("ㄷ","d");
		mapHanEng.put("ㄸ","tt");
		mapHanEng.put("ㅌ","t");
		mapHanEng.put("ㅂ","b");
		mapHanEng.put("ㅃ","pp");
		mapHanEng.put("ㅍ","p");
		mapHanEng.put("ㅈ","j");
		mapHanEng.put("ㅉ","jj");
		mapHanEng.put("ㅊ","ch");
		mapHanEng.put("ㅅ","s");
		mapHanEng.put("ㅆ","ss");
		mapHanEng.put("ㅎ","h");
		mapHanEng.put("ㄴ","n");
		mapHanEng.put("ㅁ","m");
		mapHanEng.put("ㅇ","ng");
		mapHanEng.put("ㄹ","l");
	}
	
	/**
	 * Several keys map to the same jamo. "yya", "yyo", "yyu", "yyi" and "yye" give the plain
	 * vowel, and both "l" and "r" give ㄹ. The "yy" forms are removed again in Synonym.getEng.
	 */
	void setEngHanRule() {
		mapEngHan.put("a","ㅏ");
		mapEngHan.put("yya","ㅏ");
		mapEngHan.put("eo","ㅓ");
		mapEngHan.put("o","ㅗ");
		mapEngHan.put("yyo","ㅗ");
		mapEngHan.put("u","ㅜ");
		mapEngHan.put("yyu","ㅜ");
		mapEngHan.put("eu","ㅡ");
		mapEngHan.put("i","ㅣ");
		mapEngHan.put("yyi","ㅣ");
		
		mapEngHan.put("ae","ㅐ");
		mapEngHan.put("e","ㅔ");
		mapEngHan.put("yye","ㅔ");
		mapEngHan.put("oe","ㅚ");
		mapEngHan.put("wi","ㅟ");
		
		mapEngHan.put("ya","ㅑ");
		mapEngHan.put("yeo","ㅕ");
		mapEngHan.put("yo","ㅛ");
		mapEngHan.put("yu","ㅠ");
		
		mapEngHan.put("yae","ㅒ");
		mapEngHan.put("ye","ㅖ");
		
		mapEngHan.put("wa","ㅘ");
		mapEngHan.put("wae","ㅙ");
		mapEngHan.put("wo","ㅝ");
		mapEngHan.put("we","ㅞ");		
		
		mapEngHan.put("ui","ㅢ");
		
		mapEngHan.put("g","ㄱ");
		mapEngHan.put("kk","ㄲ");
		mapEngHan.put("k","ㅋ");
		mapEngHan.put("d","ㄷ");
		mapEngHan.put("tt","ㄸ");
		mapEngHan.put("t","ㅌ");
		mapEngHan.put("b","ㅂ");
		mapEngHan.put("pp","ㅃ");
		mapEngHan.put("p","ㅍ");
		mapEngHan.put("j","ㅈ");
		mapEngHan.put("jj","ㅉ");
		mapEngHan.put("ch","ㅊ");
		mapEngHan.put("s","ㅅ");
		mapEngHan.put("ss","ㅆ");
		mapEngHan.put("h","ㅎ");
		mapEngHan.put("n","ㄴ");
		mapEngHan.put("m","ㅁ");
		mapEngHan.put("ng","ㅇ");
		mapEngHan.put("l","ㄹ");
		mapEngHan.put("r","ㄹ");
	}	
	
	boolean isChosung(String jamo) {
		if(mapChosung.containsKey(jamo)) return true;		
		return false;
	}
	
	boolean isJungsung(String jamo) {
		if(mapJungsung.containsKey(jamo)) return true;		
		return false;
	}

	boolean isJongsung(String jamo) {
		if(mapJongsung.containsKey(jamo)) return true;		
		return false;
	}
	
	/**
	 * True for any key of the initial or final sets, which includes double finals such as ㄳ and
	 * the space entry.
	 */
	boolean isJaum(String jamo){
		if(mapChosung.containsKey(jamo) || mapJongsung.containsKey(jamo)) return true;		
		return false;
	}
	
	boolean isMoum(String jamo){
		if(mapJungsung.containsKey(jamo)) return true;		
		return false;
	}
	
	//받침 + 초성 -> 이로 인한 재조합 단어들 발생
	boolean isDonghwa(String[] res, String[] nRes){
		// res[] 는 현재 음절
		// res[2]가 받침
		// nRes[]는 다음 음절 
		// nRes[0]이 초성
		if(res == null || nRes == null) return false;
		// Only a three-element syllable has a final at index 2, and nRes must hold at least one
		// element because nRes[0] is read unchecked. The first matching case rewrites the arrays
		// in place and returns true; e.g. a final ㄱ before an initial ㄴ becomes a final ㅇ. With no
		// match, both arrays stay as they were and false is returned.
		if(res.length == 3) {
			if(res.length == 3){
				if(nRes[0].equals("ㄴ") || nRes[0].equals("ㅁ")){
					if(res[2].equals("ㄱ") || res[2].equals("ㄲ") || res[2].equals("ㅋ")) {
						res[2] = "ㅇ";
						return true;
					}
					else if(res[2].equals("ㄹ")) {						
						// The final ㄹ is kept, and the following ㄴ or ㅁ is turned into ㄹ as well.
						res[2] = "ㄹ";
						nRes[0] = "ㄹ";
						return true;
					}
					else if(res[2].equals("ㄷ") || res[2].equals("ㅅ") || res[2].equals("ㅆ") || res[2].equals("ㅈ") || res[2].equals("ㅊ") || res[2].equals("ㅌ") || res[2].equals("ㅎ")) {
						res[2] = "ㄴ";
						return true;
					}
					else if(res[2].equals("ㅂ") || res[2].equals("ㅍ")){
						res[2] = "ㅁ";
						return true;
					}
				}
				else if(nRes[0].equals("ㄹ")) {
					if(res[2].equals("ㄱ")){
						res[2] = "ㅇ";
						nRes[0] = "ㄴ";
						return true;
					} else if(res[2].equals("ㄴ")){
						res[2] = "ㄹ";
						return true;
					} else if(res[2].equals("ㄷ")) {
						res[2] = "ㄴ";
						nRes[0] = "ㄴ";
						return true;
					} else if(res[2].equals("ㅂ")) {
						res[2] = "ㅁ";
						nRes[0] = "ㄴ";
						return true;
					} else if(res[2].equals("ㅁ")) {
						nRes[0] = "ㄴ";
						return true;
					} else if(res[2].equals("ㅇ")) {
						nRes[0] = "ㄴ";
						return true;
					} 
				}
			}
		}
		return false;
	}
	
	//받침 + 초성 -> 이로 인한 재조합 단어들 발생 : ㅑ,ㅕ,ㅛ,ㅠ,ㅒ,ㅖ
	//res - 현재음절 / nRes - 다음음절
	boolean isAddWord(String[] res, String[] nRes) {
		
		//res[] 는 현재 음절
		//res[2]가 받침
		//nRes[]는 다음 음절 
		//nRes[0]이 초성		
		if(res == null || nRes == null) return false;
		
		// nRes needs at least two elements, because its vowel nRes[1] is looked up. The next
		// syllable must start with ㅇ and carry one of the mapDoubleLine vowels.
		if(res.length == 3){
			
			//ㅑ,ㅕ,ㅛ,ㅠ,ㅒ,ㅖ The only vowels that have double instances of vertical line
			if(res.length == 3 && nRes[0].equals("ㅇ") && mapDoubleLine.containsKey(nRes[1])){
				// A final ㄱ becomes ㅇ and the next initial becomes ㄴ, while a final ㄹ makes the
				// next initial ㄹ. Other finals leave both arrays untouched and fall through to
				// false.
				if(res[2].equals("ㄱ")) {
					res[2] = "ㅇ";
					nRes[0] = "ㄴ";
					return true;
				} else if(res[2].equals("ㄹ")) {
					res[2] = "ㄹ";
					nRes[0] = "ㄹ";
					return true;
				}
			}
		}
		return false;
	}
	
	//받침 + 초성(구개음화) -> 이로 인한 재조합 단어들 발생
	boolean isGugae(String[] res, String[] nRes){
		// res[] 는 현재 음절
		// res[2]가 받침
		// nRes[]는 다음 음절 
		// nRes[0]이 초성
		if(res == null || nRes == null) return false;
		
		if(res.length == 3) {
			if(res.length == 3){
				// An initial ㅇ in the next syllable turns a final ㄷ into a next initial ㅈ, and a
				// final ㅌ into ㅊ. The final itself is left in res[2], and the next vowel is not
				// checked.
				if(nRes[0].equals("ㅇ")){
					if(res[2].equals("ㄷ")) {
						nRes[0] = "ㅈ";
						return true;
					} 
					else if(res[2].equals("ㅌ")) {
						nRes[0] = "ㅊ";
						return true;
					}
				} 
				// This is reached only when the ㅇ case did not return. A two-element next syllable
				// has no final, so ㅈ before 히 gives 치, and res is left unchanged.
				if(nRes.length == 2){
					// 받침 ㅈ + 히 -> 치
					if(nRes[0].equals("ㅎ") && nRes[1].equals("ㅣ") && res[2].equals("ㅈ")) {
						nRes[0] = "ㅊ";
						return true;
					}
				}
			}			
		}
		return false;
	}
	
	//받침 + 초성(거센소리되기) -> 이로 인한 재조합 단어들 발생
	boolean isGuchin(String[] res, String[] nRes){
		// res[] 는 현재 음절
		// res[2]가 받침
		// nRes[]는 다음 음절 
		// nRes[0]이 초성
		if(res == null || nRes == null) return false;
		
		if(res.length == 3) {
			if(res.length == 3){
				// A final ㅎ merges with a following ㄱ, ㄷ or ㅈ into ㅋ, ㅌ or ㅊ. Only the next
				// initial changes, and the ㅎ stays in res[2].
				if(res[2].equals("ㅎ")){					
					if(nRes[0].equals("ㄱ")) {
						nRes[0] = "ㅋ";
						return true;
					}
					else if(nRes[0].equals("ㄷ")) {
						nRes[0] = "ㅌ";
						return true;
					}
					else if(nRes[0].equals("ㅈ")) {
						nRes[0] = "ㅊ";
						return true;
					} 
				}
				// Checked after the ㅎ cases: a final ㅂ followed by ㅎ makes the next initial ㅍ, so
				// ㅂ + 하 becomes ㅂ + 파 in the arrays.
				if(nRes[0].equals("ㅎ") && res[2].equals("ㅂ")) {					
					nRes[0] = "ㅍ";
					return true;
				}
			}			
		}
		return false;
	}
}
