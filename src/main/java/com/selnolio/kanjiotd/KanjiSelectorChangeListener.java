/*
 * Makes the dictionary kanji fragment show its results again, passing null, whenever the kanji
 * selector's selection changes.
 */
package com.selnolio.kanjiotd;

class KanjiSelectorChangeListener implements BaseKanjiSelectorFragment.SelectionListener {
    final DictKanjiFragment fragment;

    KanjiSelectorChangeListener(DictKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged() {
        this.fragment.showResults(null);
    }
}
