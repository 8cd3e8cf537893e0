/*
 * Each case feeds a word through a shared HanToEng and compares the romanization and the respelled
 * Hangul after the sound change named by the test.
 */
package net.norvavik.hangul;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The sound changes between syllables, as HanToEng applies them.
 */
public class HangulRuleTest {

	HanToEng hanToEng = new HanToEng();

	/**
	 * A null eng skips the romanization check and compares only the respelled Hangul.
	 */
	void check(String input, String eng, String han) {
		hanToEng.get(input);
		if (eng != null) assertEquals(eng, hanToEng.getEng());
		assertEquals(han, hanToEng.getHan());
	}

	@Test
	public void donghwa() {
		check("독립", "Dong nip", "동닙");
		check("국물", "Gung mul", "궁물");
	}

	@Test
	public void silentInitialComesBack() {
		for (String word : new String[] {"아이", "사랑아"}) {
			// Romanizing and reading back must restore the silent initial, both at the start of a
			// word and after a vowel.
			assertEquals(word, new EngToHan(new HanToEng(word).getEng()).getHan());
		}
	}

	@Test
	public void addWord() {
		check("도토리묵양념장", null, "도토리뭉냥념장");
	}

	@Test
	public void gugae() {
		check("같이", "Ga chi", "가치");
	}

	@Test
	public void guchin() {
		check("좋다", "Jo ta", "조타");
		check("입학", null, "이팍");
	}
}
