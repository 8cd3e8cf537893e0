/*
 * Checks how Hangul breaks a syllable into jamo indexes and parts and rebuilds it, and that
 * characters past the syllable block are left alone.
 */
package net.norvavik.hangul;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HangulTest {

	@Test
	public void splitsAndJoinsJamo() {
		Hangul hangul = new Hangul();
		int[] sub = hangul.split('한');
		// Worked example: 0xD55C - 0xAC00 = 10588, and 10588 / 588 = 18 remainder 4. Then 4 / 28 =
		// 0 remainder 4, which gives initial 18, vowel 0 and final 4.
		assertArrayEquals(new int[] {18, 0, 4}, sub);
		assertEquals('한', hangul.combine(sub)[0]);

		// A syllable without a final consonant splits into two parts, and one with a final splits
		// into three.
		assertEquals(2, hangul.split1("가").length);
		assertEquals(3, hangul.split1("각").length);
		assertNull(hangul.split1("a"));
		assertArrayEquals(new String[] {"가", "ㅇ"}, hangul.split2("강"));
	}

	@Test
	public void leavesCharactersAboveTheSyllablesAlone() {
		Hangul hangul = new Hangul();
		assertArrayEquals(new char[3], hangul.get('！'));
		assertNull(hangul.split1("！"));
		assertNull(hangul.split2("！"));
		assertEquals(" ", hangul.toString(' '));
	}
}
