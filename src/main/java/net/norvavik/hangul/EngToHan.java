/*
 * Romanized Korean text is turned into Hangul here. get lowercases the input and maps letter runs
 * to jamo through mapEngHan, taking the longest match first. It then splits the jamo string at
 * spaces and hands each group to getUmjul. getUmjul composes one syllable per group into sbMainStr
 * and also records spelling variants in hans, tagged with the group's position. Both buffers live
 * on the instance, so results from several calls accumulate until clear resets them; getHan and
 * getHans read them afterwards.
 */
package net.norvavik.hangul;

import net.norvavik.hangul.model.Hans;

public class EngToHan extends HangulRule {

	/**
	 * One composed syllable per space-separated group, joined with no separator; getHan returns
	 * it.
	 */
	StringBuffer sbMainStr = new StringBuffer();

	/**
	 * Collects each group's syllable together with its variant spellings; a group's first entry
	 * goes through append and any later ones through add.
	 */
	Hans hans = new Hans();

	/**
	 * default 생성자
	 */
	public EngToHan() {
		clear();
	}

	/**
	 * 영어를 한글로 바꿈
	 * 
	 * @param str 영어 문장
	 */
	public EngToHan(String str) {
		// this() runs clear, so the buffers are empty before the sentence is converted.
		this();
		get(str);
	}

	/**
	 * Resets both outputs. get never clears, so a second get on the same instance appends to the
	 * earlier results.
	 */
	public void clear() {
		sbMainStr.setLength(0);
		hans.clearAll();
	}

	@Override
	public String toString() {
		return hans.toString();
	}

	/**
	 * Composes one jamo group into sbMainStr only and leaves hans untouched. Two jamo become
	 * initial plus medial; three jamo add a final, where a ㅋ or ㅍ final is written as ㄱ or ㅂ. A
	 * group of any other length is appended unchanged.
	 */
	void getUmjul(String str) {
		if(str == null || str.trim().equals("")) return;
		String rStr = str;
		if (str.length() == 2) {
			rStr = super.combine(str.substring(0, 1), str.substring(1, 2));
		} else if (str.length() == 3) {
			String tStr;
			if (str.substring(2, 3).equals("ㅋ")) {
				tStr = "ㄱ";
				rStr = super.combine(str.substring(0, 1), str.substring(1, 2), tStr);
			} else if (str.substring(2, 3).equals("ㅍ")) {
				tStr = "ㅂ";
				rStr = super.combine(str.substring(0, 1), str.substring(1, 2), tStr);
			} else {
				tStr = str.substring(2, 3);
				rStr = super.combine(str.substring(0, 1), str.substring(1, 2), tStr);
			}
		}
		sbMainStr.append(rStr);
	}

	/**
	 * Works like the one-argument form but also stores alternatives in hans. When the initial is
	 * one of the pairs ㅃ/ㅍ, ㄸ/ㅌ, ㄲ/ㅋ or ㅉ/ㅊ, the syllable built with the other member of the pair
	 * is stored. A ㅠ or ㅛ medial, or with a final also ㅑ or ㅕ, yields the forms with ㅜ, ㅗ, ㅏ or ㅓ.
	 * A negative nUmjul skips the group.
	 */
	void getUmjul(String str, int nUmjul) {
		if(str == null || str.trim().equals("") || nUmjul < 0) return;
		String rStr = str;
		// Stays false until the first variant is stored, and decides whether each later entry for
		// this group goes through append or add.
		boolean isAdded = false;

		if (str.length() == 2) {
			rStr = super.combine(str.substring(0, 1), str.substring(1, 2));

			if (str.substring(0, 1).equals("ㅃ")) {
				hans.append(super.combine("ㅍ", str.substring(1, 2)));
				// ㅃ followed by ㅡ also stores the fixed syllable 뿌, in addition to the ㅍ form.
				if (str.substring(1, 2).equals("ㅡ")) hans.add("뿌");
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㅍ")) {
				hans.append(super.combine("ㅃ", str.substring(1, 2)));
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㄸ")) {
				hans.append(super.combine("ㅌ", str.substring(1, 2)));
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㅌ")) {
				hans.append(super.combine("ㄸ", str.substring(1, 2)));
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㄲ")) {
				hans.append(super.combine("ㅋ", str.substring(1, 2)));
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㅋ")) {
				hans.append(super.combine("ㄲ", str.substring(1, 2)));
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㅉ")) {
				hans.append(super.combine("ㅊ", str.substring(1, 2)));
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㅊ")) {
				hans.append(super.combine("ㅉ", str.substring(1, 2)));
				isAdded = true;
			}


			if (str.substring(1, 2).equals("ㅠ")) {
				if (isAdded) hans.add(super.combine(str.substring(0, 1), "ㅜ"));
				else hans.append(super.combine(str.substring(0, 1), "ㅜ"));
				isAdded = true;
			}
			if (str.substring(1, 2).equals("ㅛ")) {
				if (isAdded) hans.add(super.combine(str.substring(0, 1), "ㅗ"));
				else hans.append(super.combine(str.substring(0, 1), "ㅗ"));
				isAdded = true;
			}
		} else if (str.length() == 3) {
			//ㅋ > ㄱ
			//ㅍ > ㅂ
			String jongsung;
			// The final is normalized before any variant is built, so the three-jamo variants
			// carry the ㄱ or ㅂ final as well.
			if (str.substring(2, 3).equals("ㅋ")) {
				jongsung = "ㄱ";
				rStr = super.combine(str.substring(0, 1), str.substring(1, 2), jongsung);
			} else if (str.substring(2, 3).equals("ㅍ")) {
				jongsung = "ㅂ";
				rStr = super.combine(str.substring(0, 1), str.substring(1, 2), jongsung);
			} else {
				jongsung = str.substring(2, 3);
				rStr = super.combine(str.substring(0, 1), str.substring(1, 2), jongsung);
			}


			if (str.substring(0, 1).equals("ㅃ")) {
				hans.append(super.combine("ㅍ", str.substring(1, 2), jongsung));
				if (str.substring(1, 2).equals("ㅡ")) hans.add("뿌");
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㅍ")) {
				hans.append(super.combine("ㅃ", str.substring(1, 2), jongsung));
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㄸ")) {
				hans.append(super.combine("ㅌ", str.substring(1, 2), jongsung));
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㅌ")) {
				hans.append(super.combine("ㄸ", str.substring(1, 2), jongsung));
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㄲ")) {
				hans.append(super.combine("ㅋ", str.substring(1, 2), jongsung));
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㅋ")) {
				hans.append(super.combine("ㄲ", str.substring(1, 2), jongsung));
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㅉ")) {
				hans.append(super.combine("ㅊ", str.substring(1, 2), jongsung));
				isAdded = true;
			}
			if (str.substring(0, 1).equals("ㅊ")) {
				hans.append(super.combine("ㅉ", str.substring(1, 2), jongsung));
				isAdded = true;
			}

			// Vowel variants keep the original initial: for the group ㄱㅕㄴ, the ㄱ+ㅓ+ㄴ form is
			// stored first and the original ㄱ+ㅕ+ㄴ syllable follows it.
			if (str.substring(1, 2).equals("ㅑ")) {
				if (isAdded) hans.add(super.combine(str.substring(0, 1), "ㅏ", jongsung));
				else hans.append(super.combine(str.substring(0, 1), "ㅏ", jongsung));
				isAdded = true;
			}
			if (str.substring(1, 2).equals("ㅕ")) {
				if (isAdded) hans.add(super.combine(str.substring(0, 1), "ㅓ", jongsung));
				else hans.append(super.combine(str.substring(0, 1), "ㅓ", jongsung));
				isAdded = true;
			}
			if (str.substring(1, 2).equals("ㅠ")) {
				if (isAdded) hans.add(super.combine(str.substring(0, 1), "ㅜ", jongsung));
				else hans.append(super.combine(str.substring(0, 1), "ㅜ", jongsung));
				isAdded = true;
			}
			if (str.substring(1, 2).equals("ㅛ")) {
				if (isAdded) hans.add(super.combine(str.substring(0, 1), "ㅗ", jongsung));
				else hans.append(super.combine(str.substring(0, 1), "ㅗ", jongsung));
				isAdded = true;
			}
		}

		// The unmodified syllable is stored last. It goes through add when variants already exist,
		// and through append when it is the group's only entry. Groups longer than three jamo
		// reach this point unchanged.
		sbMainStr.append(rStr);
		if (isAdded) hans.add(rStr);
		else hans.append(rStr);
		// Receives this group's position, counting from 1.
		hans.setUmjulCount(nUmjul);
	}
	

	/**
	 * 영어를 한글로 바굼
	 * 
	 * @param str 영어 문장
	 */
	public void get(String str) {

		if(str == null || str.trim().equals("")) return;
		// Lowercasing makes "Ha" and "ha" map the same way.
		str = str.toLowerCase();

		// sb first collects the mapped jamo with the spaces kept, and is then reused to build each
		// space-separated group.
		StringBuffer sb = new StringBuffer();
		int size = str.length();
		String s1 = "", s2 = "", s3 = "";
		boolean isStart = true;
		for (int i = 0; i < size; i++) {
			s1 = str.substring(i, i + 1);
			if (s1.equals(" ")) {
				sb.append(s1);
			} else {
				// True at index 0 or right after a space, that is, at the first letter of a word.
				isStart = i > 0 && !str.substring(i - 1, i).equals(" ") ? false : true; 
				// s2 and s3 are null near the end of the string, where only shorter keys can
				// match.
				s2 = i < size - 1 ? str.substring(i, i + 2) : null;
				s3 = i < size - 2 ? str.substring(i, i + 3) : null;
				// A letter standing alone between spaces, or alone at the end after a space, is
				// copied without mapping. In "a b c" the b and the c stay Latin, while the a at
				// index 0 is still mapped.
				if (i > 0) {
					if (i == size - 1) {
						if (str.charAt(i - 1) == ' ') {
							sb.append(s1);
							continue;
						}
					} else {
						if (str.charAt(i - 1) == ' ' && str.charAt(i + 1) == ' ') {
							sb.append(s1);
							continue;
						}
					}
				}
				// Longest match wins: a three-letter key is tried before two letters and then one,
				// and i skips the letters consumed. Letters with no key are dropped. A
				// word-initial vowel gets ㅇ in front as its initial.
				if (mapEngHan.containsKey(s3)) {

					if (isStart && super.isMoum(mapEngHan.get(s3))) sb.append("ㅇ");
					sb.append(mapEngHan.get(s3));
					i = i + 2;
				} else if (mapEngHan.containsKey(s2)) {
					if (isStart && super.isMoum(mapEngHan.get(s2))) sb.append("ㅇ");
					sb.append(mapEngHan.get(s2));
					i = i + 1;
				} else if (mapEngHan.containsKey(s1)) {
					if (isStart && super.isMoum(mapEngHan.get(s1))) sb.append("ㅇ");
					sb.append(mapEngHan.get(s1));
				}
			}
		}

		String s = "", nS = "";
		String word = sb.toString().trim();
		// The trimmed result may still start with a vowel after the loop, so it gets a ㅇ initial
		// here too. It is empty when no letter was mapped.
		if (!word.equals("") && super.isMoum(word.substring(0, 1))) word = "ㅇ" + word;
		sb.setLength(0);

		size = word.length();
		int nUmjul = 0; // 음절
		// Splits the jamo string at spaces. A run of spaces creates no empty group, because a
		// group is flushed only when sb holds something: "ㅎㅏ  ㅇㅣ" gives ㅎㅏ as group 1 and ㅇㅣ as
		// group 2.
		for (int i = 0; i < size; i++) {
			s = word.substring(i, i + 1);
			if (s.equals(" ")) {
				if (!sb.toString().equals("")) {
					getUmjul(sb.toString(), ++nUmjul);
					sb.setLength(0);
				}
			} else {
				sb.append(s);
			}
		}
		// The trailing group has no space after it, so it is flushed here; getUmjul returns at
		// once if the group is empty.
		getUmjul(sb.toString(), ++nUmjul);

	}

	/**
	 * 한글로 바뀐 음절 리턴
	 * 
	 * @return
	 */
	public String getHan() {
		return sbMainStr.toString();
	}

	/**
	 * 한글 string array 리턴
	 * 
	 * @return
	 */
	public Hans getHans() {
		return hans;
	}

	/**
	 * main
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		EngToHan engToHan = new EngToHan("Ha yyi bi jyeon si seu tem");
		System.out.println(engToHan.getHan());
		System.out.println(engToHan.toString());
	}

}
