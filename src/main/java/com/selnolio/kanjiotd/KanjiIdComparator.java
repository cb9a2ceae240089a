/*
 * Orders Kanji by ascending id, returning -1, 0 or 1 from direct comparisons of getId values.
 */
package com.selnolio.kanjiotd;

import app.dictionary.model.Kanji;

import java.util.Comparator;

class KanjiIdComparator implements Comparator<Kanji> {
	
	final DictKanjiFragment fragment;
	
	KanjiIdComparator(DictKanjiFragment kanjiFragment) {
		fragment = kanjiFragment;
	}
	
	@Override
	public int compare(Kanji a, Kanji b) {
		// Comparing rather than subtracting cannot overflow; for example, ids 3 and 7 give -1, so
		// id 3 sorts first.
		return a.getId() < b.getId() ? -1 : a.getId() == b.getId() ? 0 : 1;
	}
}
