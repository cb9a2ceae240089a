/*
 * Shows layoutInfoA and removes layoutInfoB from layout; the show listener does the reverse, so
 * exactly one of the pair is visible after either click.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class LearnKanjiInfoHideClickListener implements View.OnClickListener
{
    final LearnKanjiFragment fragment;

    LearnKanjiInfoHideClickListener(LearnKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.layoutInfoA.setVisibility(View.VISIBLE);
        this.fragment.layoutInfoB.setVisibility(View.GONE);
    }
}
