/*
 * Forwards the kana number selector's onSelected callback to
 * TestKanaConfigFragment.updateUnitsText after each selection.
 */
package com.selnolio.kanjiotd;

class KanaSelectionListener implements BaseKanaNumberSelectorFragment.Callback {
   final TestKanaConfigFragment testFragment;

    KanaSelectionListener(TestKanaConfigFragment baseFragment) {
        testFragment = baseFragment;
    }

    @Override
    public void onSelected() {
        testFragment.updateUnitsText();
    }
}
