/*
 * Refreshes the kana list of the dictionary fragment each time the number/kana selector reports a
 * new selection.
 */
package com.selnolio.kanjiotd;

class KanaSelectorChangeListener implements BaseKanaNumberSelectorFragment.Callback {
    final DictKanaFragment fragment;

    KanaSelectorChangeListener(DictKanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected() {
        fragment.refreshList();
    }
}
