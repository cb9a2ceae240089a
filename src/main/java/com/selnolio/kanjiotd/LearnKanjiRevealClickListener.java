package com.selnolio.kanjiotd;

import android.view.View;

class LearnKanjiRevealClickListener implements View.OnClickListener
{
    final LearnKanjiFragment fragment;

    LearnKanjiRevealClickListener(LearnKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // true reveals the hidden meaning, else flips to the next kanji.
        this.fragment.loadKanji(true);
    }
}
