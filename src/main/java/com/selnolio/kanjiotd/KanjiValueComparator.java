/*
 * Orders Kanji by ascending getFrequency, returning -1, 0 or 1, with equal frequencies comparing
 * as 0.
 */
package com.selnolio.kanjiotd;

import app.dictionary.model.Kanji;

import java.util.Comparator;

class KanjiValueComparator implements Comparator<Kanji> {
	
	final DictKanjiFragment fragment;
	
	KanjiValueComparator(DictKanjiFragment kanjiFragment) {
		fragment = kanjiFragment;
	}
	
	@Override
	public int compare(Kanji a, Kanji b) {
		// For example, frequencies 5 and 2 give 1, so the kanji with frequency 2 sorts first.
		return a.getFrequency() < b.getFrequency() ? -1 : a.getFrequency() == b.getFrequency() ? 0 : 1;
	}
}
