/*
 * Refreshes the test config fragment's summary each time the kanji selector reports a changed
 * selection.
 */
package com.selnolio.kanjiotd;

class TestConfigSelectionListener implements BaseKanjiSelectorFragment.SelectionListener {

    final TestKanjiConfigFragment fragment;

    TestConfigSelectionListener(TestKanjiConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged() {
        fragment.updateSummary();
    }

}
