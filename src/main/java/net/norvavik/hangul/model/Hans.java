package net.norvavik.hangul.model;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Keeps a set of growing candidate strings, held as mutable StringBuffer entries. StringBuffer
 * uses identity equality, so buffers with equal text are not merged and can be changed in place
 * without breaking the set. nUmjul changes only through setUmjulCount or clearAll. While it is 0,
 * both append and add just insert a new buffer.
 */
public class Hans extends HashSet<StringBuffer> {
	int nUmjul = 0;

	public void clearAll() {
		nUmjul = 0;
		// Each buffer is emptied before removal, so anyone still holding a buffer sees it cleared.
		Iterator<StringBuffer> it = iterator();
		while (it.hasNext()) it.next().setLength(0);
		clear();
	}

	public int getUmjulCount() { return nUmjul; }
	public void setUmjulCount(int nUmjul) { this.nUmjul = nUmjul; }
	
	public void append(String text) {
		if (nUmjul != 0) {
			Iterator<StringBuffer> it = iterator();
			while (it.hasNext()) {
				StringBuffer sb = it.next();
				sb.append(text);
			}
		} else {
			add(new StringBuffer(text));
		}
	}

	// Adds variants of the existing entries with their last character replaced by text
	public void add(String text) {
		if (nUmjul != 0) {
			Set<String> setStr    = new HashSet<String>();
			Set<StringBuffer> set = new HashSet<StringBuffer>();
			
			Iterator<StringBuffer> it = iterator();
			while (it.hasNext()) {
				StringBuffer sb  = it.next();
				// Any empty buffer makes substring throw StringIndexOutOfBoundsException. The
				// prefixes are collected in a String set, so "가나" and "가다" both yield "가" only
				// once.
				String tStr = sb.toString().substring(0, sb.length()-1);
				setStr.add(tStr);
			}
			
			Iterator<String> it1 = setStr.iterator();
			while (it1.hasNext()) {
				String tStr = it1.next();
				set.add(new StringBuffer(tStr + text));
			}
			// The original entries stay, so "가나" plus text "X" leaves "가나" and adds "가X".
			addAll(set);
		} else {
			add(new StringBuffer(text));
		}
	}
}
