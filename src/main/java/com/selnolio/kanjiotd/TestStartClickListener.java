/*
 * Starts a test. It reads the style and size from the config spinners, passes grade or JLPT flags
 * by the current mode, and shows a new TestKanjiFragment through NavigationActivity.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class TestStartClickListener implements View.OnClickListener {

    final TestKanjiConfigFragment fragment;

    TestStartClickListener(TestKanjiConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int style = fragment.spTestType.getSelectedItemPosition();
        // The spinner position indexes testSizes, so position 2 uses testSizes[2]; the spinner's
        // entries and the array must line up.
        int sizeId = fragment.testSizes[fragment.spTestSize.getSelectedItemPosition()];
        TestKanjiFragment frag = new TestKanjiFragment();
        frag.configure(fragment.isGradeMode(), fragment.isGradeMode() ?
                fragment.getGradeFlags() :
                fragment.getJlptFlags(), style, sizeId);
        ((NavigationActivity) fragment.getActivity()).showFragment(frag);
    }

}
