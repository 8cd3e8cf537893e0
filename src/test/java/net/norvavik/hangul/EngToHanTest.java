/*
 * Checks that EngToHan reads spaced romanization into one Hangul string from getHan and a set of
 * alternative spellings from getHans. It also checks that blank or digit-only input yields
 * neither.
 */
package net.norvavik.hangul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class EngToHanTest {

	/**
	 * Turns the buffers into strings so the alternatives can be compared as a set, ignoring order
	 * and repeats.
	 */
	static Set<String> strings(Iterable<StringBuffer> hans) {
		Set<String> set = new HashSet<String>();
		for (StringBuffer sb : hans) set.add(sb.toString());
		return set;
	}

	@Test
	public void readsRomanizationWithAlternatives() {
		EngToHan engToHan = new EngToHan("Ha yyi bi jyeon si seu tem");
		assertEquals("하이비젼시스템", engToHan.getHan());
		// The four expected spellings are the two readings of "jyeon" crossed with the two
		// readings of "tem". getHan matches one of them.
		assertEquals(new HashSet<String>(Arrays.asList("하이비젼시스템", "하이비전시스템", "하이비젼시스뗌", "하이비전시스뗌")),
				strings(engToHan.getHans()));
	}

	@Test
	public void blankOrUnmappedInputLeavesBothEmpty() {
		for (String str : new String[] {" ", "123"}) {
			EngToHan engToHan = new EngToHan(str);
			assertEquals("", engToHan.getHan());
			assertTrue(engToHan.getHans().isEmpty());
		}
	}
}
