/*
 * Plays audio from the current kanji's source link through the host NavigationActivity when
 * clicked; the host must be that type for the cast.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class LearnKanjiNavigateClickListener implements View.OnClickListener
{
    final LearnKanjiFragment fragment;

    LearnKanjiNavigateClickListener(LearnKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((NavigationActivity) this.fragment.getActivity()).playAudio(this.fragment.currentKanji.getSourceLink());
    }
}
