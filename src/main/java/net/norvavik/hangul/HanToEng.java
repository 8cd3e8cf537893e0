/*
 * Hangul text is romanized one character at a time. get splits each character into jamo and runs
 * the parent's rule checks on each adjacent pair. getEng then spells the character in Latin
 * letters, looking at the characters before and after it. sbHan receives the characters as rebuilt
 * after those checks, and sbEng the romanization with its first letter capitalized. Each get
 * resets both buffers; getEng and getHan read them.
 */
package net.norvavik.hangul;

public class HanToEng extends HangulRule {
	
	/**
	 * Romanized characters separated by single spaces; toString removes the spaces.
	 */
	StringBuffer sbEng = new StringBuffer();
	/**
	 * Input characters rebuilt from their jamo after the rule checks, so a final dropped by those
	 * checks is missing here too.
	 */
	StringBuffer sbHan = new StringBuffer();
	
	public HanToEng() {
		clear();
	}
	
	public HanToEng(String str) {
		this();
		get(str);
	}

	public void clear() {
		sbEng.setLength(0);
		sbHan.setLength(0);
	}
	
	@Override
	public String toString() {
		return sbEng.toString().replaceAll(" ", "");
	}
	
	/**
	 * With no neighbours, an initial ㄹ is written r and every final takes its default spelling.
	 */
	void getEng(StringBuffer sb, String[] res) {
		getEng(sb, res, null, null);
	}
	
	/**
	 * Spells one character: res holds its jamo, pRes the previous character's, and nRes the next
	 * one's, null at either end. The output always ends in a space, which get trims at the end and
	 * toString removes throughout.
	 */
	void getEng(StringBuffer sb, String[] res, String[] pRes, String[] nRes) {
		if (res.length == 1) {
			sb.append(res[0]);
		} else if (res.length == 2) {
			if (res[0].equals("ㄱ")) sb.append("g");
			else if (res[0].equals("ㄷ")) sb.append("d");
			else if (res[0].equals("ㅂ")) sb.append("b");
			else if(res[0].equals("ㄹ")) {
				// An initial ㄹ becomes l only after a syllable ending in ㄴ or ㄹ, so {ㅅ,ㅣ,ㄴ}
				// followed by {ㄹ,ㅏ} writes l for that ㄹ; in every other case it is r.
				if (pRes == null) sb.append("r");
				else if(pRes.length == 3 && (pRes[2].equals("ㄴ") || pRes[2].equals("ㄹ"))) sb.append("l");
				else sb.append("r");
			}
			else if (res[0].equals("ㅇ")) {
				// An ㅇ initial in a syllable without a final is written yy before ㅏ, ㅗ, ㅜ, ㅣ or ㅔ,
				// and not written at all before other vowels.
				if (res[1].equals("ㅏ") ||
					res[1].equals("ㅗ") ||
					res[1].equals("ㅜ") ||
					res[1].equals("ㅣ") ||
					res[1].equals("ㅔ")) {
					sb.append("yy");
				}
			} else if (mapHanEng.containsKey(res[0])) {
				sb.append(mapHanEng.get(res[0]));
			} else {
				sb.append(res[0]);
			}
			if (mapHanEng.containsKey(res[1])) {
				sb.append(mapHanEng.get(res[1]));
			} else {
				sb.append(res[1]);
			}
		} else if (res.length == 3) {
			// Initials follow the same rules as for two jamo, except that ㅇ is never written here.
			if (res[0].equals("ㄱ")) sb.append("g");
			else if (res[0].equals("ㄷ")) sb.append("d");
			else if (res[0].equals("ㅂ")) sb.append("b");
			else if(res[0].equals("ㄹ")) {
				if (pRes == null) sb.append("r");
				else if(pRes.length == 3 && (pRes[2].equals("ㄴ") || pRes[2].equals("ㄹ"))) sb.append("l");
				else sb.append("r");
			}
			else if (res[0].equals("ㅇ")) {
				// 초성 ㅇ은 표기하지 않음
			} else if (mapHanEng.containsKey(res[0])) {
				sb.append(mapHanEng.get(res[0]));
			} else {
				sb.append(res[0]);
			}
			if (mapHanEng.containsKey(res[1])) {
				sb.append(mapHanEng.get(res[1]));
			} else {
				sb.append(res[1]);
			}

			// Finals depend on the next character: ㄱ is g before an ㅇ initial and k otherwise, ㄴ
			// is l before ㄹ, and ㄹ is r before ㅇ. ㄷ, ㅈ and ㅊ become t, and ㅂ and ㅄ become p.
			if (res[2].equals("ㄱ")) {
				if (nRes != null && nRes[0].equals("ㅇ")) sb.append("g");
				else sb.append("k");
			}
			else if (res[2].equals("ㄴ")) {
				if (nRes == null) sb.append("n");
				else if (nRes[0].equals("ㄹ")) sb.append("l");
				else sb.append("n");
			}
			else if (res[2].equals("ㄷ")) sb.append("t");
			else if (res[2].equals("ㅂ") || res[2].equals("ㅄ")) sb.append("p");
			else if(res[2].equals("ㄹ")) {
				if (nRes == null) sb.append("l");
				else if (nRes[0].equals("ㅇ")) sb.append("r");
				else sb.append("l");
			}
			else if (res[2].equals("ㅈ")) sb.append("t");
			else if (res[2].equals("ㅊ")) sb.append("t");
			else if (mapHanEng.containsKey(res[2])) sb.append(mapHanEng.get(res[2]));
			else sb.append(res[2]);
		}

		sb.append(" ");

	}

	public String get(String str){
		// Blank input returns an empty string and leaves the buffers as they were.
		if(str == null || str.trim().equals("")) return "";
		sbEng.setLength(0);
		sbHan.setLength(0);

		StringBuffer sb = new StringBuffer();

		int len = str.length();
		// A null from split1 is treated as a character that cannot be split; it is kept whole as a
		// one-element array and copied as is.
		String[] res = super.split1(Character.toString(str.charAt(0)));
		if (res == null) {
			res = new String[1];
			res[0] = Character.toString(str.charAt(0));
		} 
		String pRes[] = null;
		String nRes[] = null;
		boolean check = false;
		for (int i = 1; i < len; i++) {
			nRes = super.split1(Character.toString(str.charAt(i)));
			if (nRes == null) {
				nRes = new String[1];
				nRes[0] = Character.toString(str.charAt(i));
			}

			// The checks run in order and stop at the first one that holds. When isGugae or
			// isGuchin holds, res is cut to its first two jamo, so the final is dropped from both
			// sbHan and the romanization.
			check = isDonghwa(res, nRes);
			if (!check) {
				check = isAddWord(res, nRes);
				if (!check) {
					check = isGugae(res, nRes);
					if (check) {
						String[] temp = new String[2];
						temp[0] = res[0];
						temp[1] = res[1];
						res = temp;
					} else {
						check = isGuchin(res, nRes);
						if (check) {
							String[] temp = new String[2];
							temp[0] = res[0];
							temp[1] = res[1];
							res = temp;
						}
					}
				}
			}
			if (res.length == 2) {
				sbHan.append(super.combine(res[0], res[1]));
			} else if (res.length == 3){
				sbHan.append(super.combine(res[0], res[1], res[2]));
			} else {
				sbHan.append(res[0]);
			}

			getEng(sb, res, pRes, nRes);
			// res has now been spelled with both of its neighbours, so it becomes pRes for the
			// next character.
			pRes = res;
			res = nRes;
		}
		
		if (res.length == 2) {
			sbHan.append(super.combine(res[0], res[1]));
		} else if (res.length == 3){
			sbHan.append(super.combine(res[0], res[1], res[2]));
		} else {
			sbHan.append(res[0]);
		}

		// The last character has no successor, so nRes is null.
		getEng(sb, res, pRes, null);

		// The trailing space is trimmed before the first letter is uppercased.
		str = sb.toString().trim();
		sbEng.append(str.substring(0, 1).toUpperCase());
		sbEng.append(str.substring(1));

		return sbEng.toString();
	}

	public String getEng() {
		return sbEng.toString();
	}
	
	public String getHan() {
		return sbHan.toString();
	}

	public static void main(String[] args) {
		
		HanToEng hanToEng = new HanToEng("값");
		System.out.println(hanToEng.getEng());
		System.out.println(hanToEng.getHan());
		
	}

}
