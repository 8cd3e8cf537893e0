/*
 * Checks that HanToEng romanizes Hangul with a space between syllables, while getHan keeps the
 * Hangul as it sounds.
 */
package net.norvavik.hangul;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HanToEngTest {

	@Test
	public void romanizesAndKeepsHangul() {
		HanToEng hanToEng = new HanToEng("값");
		assertEquals("Gap", hanToEng.getEng());
		assertEquals("값", hanToEng.getHan());

		// The same instance is reused, so each get replaces the previous result. toString then
		// gives the romanization without spaces.
		assertEquals("Sil la", hanToEng.get("신라"));
		assertEquals("Silla", hanToEng.toString());
		assertEquals("실라", hanToEng.getHan());

		// A full-width mark is passed through as its own space-separated piece.
		assertEquals("Gap ！", hanToEng.get("값！"));
	}

	@Test
	public void blankInputGivesEmpty() {
		assertEquals("", new HanToEng().get(" "));
	}
}
