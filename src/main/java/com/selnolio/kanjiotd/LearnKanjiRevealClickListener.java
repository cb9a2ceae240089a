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
        // Always passes true, so every tap requests the same font mode.
        this.fragment.toggleFontMode(true);
    }
}
