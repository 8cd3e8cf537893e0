/*
 * Converts between precomposed Hangul syllables and their jamo by block arithmetic. split and
 * combine work on table indices, and the other methods translate those indices through the tables
 * of 19 initials, 21 medials and 28 finals. The only state is the three constant tables.
 */
package net.norvavik.hangul;

public class Hangul {
	
	// 초성
	final char[] first = {
			0x3131, 0x3132, 0x3134, 0x3137, 0x3138,
			0x3139, 0x3141, 0x3142, 0x3143, 0x3145,
			0x3146, 0x3147, 0x3148, 0x3149, 0x314a,
			0x314b, 0x314c, 0x314d, 0x314e
	};

	// 중성
	final char[] middle = {
			0x314f, 0x3150, 0x3151, 0x3152, 0x3153, 0x3154,
			0x3155, 0x3156, 0x3157, 0x3158, 0x3159, 0x315a,
			0x315b, 0x315c, 0x315d, 0x315e, 0x315f, 0x3160,
			0x3161, 0x3162, 0x3163 
	};

	// 종성 (첫 항목은 받침 없음)
	final char[] last = {
			' ', 0x3131, 0x3132, 0x3133, 0x3134, 0x3135,
			0x3136, 0x3137, 0x3139, 0x313a, 0x313b,
			0x313c, 0x313d, 0x313e, 0x313f, 0x3140,
			0x3141, 0x3142, 0x3144, 0x3145, 0x3146,
			0x3147, 0x3148, 0x314a, 0x314b, 0x314c,
			0x314d, 0x314e
	};

	/**
	 * Decomposes a precomposed syllable into {initial, medial, final} indices. 588 is 21 medials ×
	 * 28 finals, so 0xAC01 gives {0, 0, 1}. Characters outside 0xAC00-0xD7A3 yield negative or
	 * out-of-range indices, so callers check the range first.
	 */
	public int[] split(char c) {
		int[] sub = new int[3];

		sub[0] = (c - 0xAC00) / 588;
		sub[1] = ((c - 0xAC00) % 588) / 28;
		sub[2] = (c - 0xAC00) % 28;

		return sub;
	}

	/**
	 * Inverse of split: the indices {1, 0, 0} give 0xAC00 + 588 = 0xAE4C. The indices are not
	 * range-checked.
	 */
	public char[] combine(int[] sub) {
		char[] ch = new char[1];

		ch[0] = (char)(0xac00 + (sub[0]) * 21 * 28 + (sub[1]) * 28 + (sub[2]));
		return ch;
	}

	public char[] get(char str) {
		// A space yields null; any other character outside the syllable block yields three zero
		// chars.
		if (str == ' ') return null;
		char[] arr = new char[3];
		int[] x = null;
		if (str >= 0xAC00 && str <= 0xD7A3) {
			x = split(str);
			arr[0] = first[x[0]];
			arr[1] = middle[x[1]];
			arr[2] = last[x[2]];
		}

		return arr;
	}

	public char[] get(char str1, char str2, char str3) {
		// Linear searches map each jamo to its table index. A character missing from its table
		// leaves its index at -1, which goes into the arithmetic unchanged.
		int pos1 = -1, pos2 = -1, pos3 = -1;

		for (int i = 0; i < first.length; i++) if (first[i] == str1) pos1 = i;
		for (int i = 0; i < middle.length; i++) if (middle[i] == str2) pos2 = i;
		for (int i = 0; i < last.length; i++) if (last[i] == str3) pos3 = i;

		return combine(new int[] {pos1, pos2, pos3});

	}

	public String[] split1(String str) {
		// Only the first character is read. A non-syllable returns null; otherwise the result has
		// two jamo when the final index is 0 and three jamo when it is not.
		if (str.equals("")) return null;

		String[] arr = null;
		int[] x = null;
		if (str.charAt(0) >= 0xAC00 && str.charAt(0) <= 0xD7A3) {
			x = split(str.charAt(0));
			if (x[2] == 0) {
				arr = new String[2];
				arr[0] = Character.toString(first[x[0]]);
				arr[1] = Character.toString(middle[x[1]]);
			} else {
				arr = new String[3];
				arr[0] = Character.toString(first[x[0]]);
				arr[1] = Character.toString(middle[x[1]]);
				arr[2] = Character.toString(last[x[2]]);
			}
		}

		return arr;
	}


	/**
	 * Separates the final: the first entry is the syllable rebuilt with final index 0, and the
	 * second is the final jamo, or ' ' when there is none.
	 */
	public String[] split2(String str) {
		if (str.equals("")) return null;
		if (str.length() != 1) return null;

		String[] arr = null;
		int[] x = null;

		char c = str.charAt(0);
		if (c >= 0xAC00 && c <= 0xD7A3) {
			x = split(c);
			arr = new String[2];
			arr[0] = new String(combine(new int[]{x[0], x[1], 0}));
			arr[1] = Character.toString(last[x[2]]);
		}

		return arr;
	}

	/**
	 * Formats the character as initial/medial/final; a space comes back unchanged.
	 */
	public String toString(char str) {
		StringBuffer sb = new StringBuffer();

		char[] arr = get(str);
		if (arr == null) return Character.toString(str);
		sb.append(arr[0]).append("/").append(arr[1]).append("/").append(arr[2]);

		return sb.toString();
	}


	public char[] combine(char str1, char str2, char str3) {
		return get(str1, str2, str3);
	}


	public String combine(String str1, String str2) {
		return combine(str1, str2, "");
	}


	public String combine(String str1, String str2, String str3) {
		// An empty final becomes ' ', which is entry 0 of last, so the syllable gets no final.
		// Only the first character of each argument is read.
		if (str3.equals("")) str3 = " ";
		return new String(get(str1.charAt(0), str2.charAt(0), str3.charAt(0)));
	}


}
