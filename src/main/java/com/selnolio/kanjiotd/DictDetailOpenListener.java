/*
 * Plays the audio at the detail fragment's kanji source link when its view is clicked. The host
 * activity must be a NavigationActivity, or the cast fails.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class DictDetailOpenListener implements View.OnClickListener {
    final DictDetailFragment fragment;

    DictDetailOpenListener(DictDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NavigationActivity act = (NavigationActivity)this.fragment.getActivity();
        act.playAudio(this.fragment.kanjiData.getSourceLink());
    }
}
