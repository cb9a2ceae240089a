/*
 * Hides layoutInfoA and shows layoutInfoB; GONE, unlike INVISIBLE, also frees the space the hidden
 * panel took.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class LearnKanjiInfoShowClickListener implements View.OnClickListener
{
    final LearnKanjiFragment fragment;

    LearnKanjiInfoShowClickListener(LearnKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.layoutInfoA.setVisibility(View.GONE);
        this.fragment.layoutInfoB.setVisibility(View.VISIBLE);
    }
}
