/*
 * Opens a new drawing fragment seeded with the learning fragment's current kanji and hands it to
 * the host activity.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class LearnKanjiDrawClickListener implements View.OnClickListener
{
    final LearnKanjiFragment fragment;

    LearnKanjiDrawClickListener(LearnKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DrawFragment drawFragment = new DrawFragment();
        // The host activity must be a NavigationActivity, or the cast on the next line throws.
        drawFragment.setSourceCharacter(this.fragment.currentKanji);
        ((NavigationActivity) this.fragment.getActivity()).showFragment(drawFragment);
    }
}
