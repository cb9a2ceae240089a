/*
 * Opens a new DictDetailFragment for the kanji currently shown in the learning fragment, through
 * the host NavigationActivity.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class LearnKanjiDetailClickListener implements View.OnClickListener
{
    final LearnKanjiFragment fragment;

    LearnKanjiDetailClickListener(LearnKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DictDetailFragment detailFragment = new DictDetailFragment();
        // The id is read at click time, so the detail shows whichever kanji is current then.
        detailFragment.setKanjiId(this.fragment.currentKanji.getId());
        ((NavigationActivity) this.fragment.getActivity()).showFragment(detailFragment);
    }
}
