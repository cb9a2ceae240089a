/*
 * Plays audio from the source link of the detail fragment's kanji when its view is long-pressed.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class DictDetailLongClickListener implements View.OnLongClickListener
{
    final DictDetailFragment fragment;

    DictDetailLongClickListener(DictDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        ((NavigationActivity) this.fragment.getActivity()).playAudio(this.fragment.kanjiData.getSourceLink());
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true;
    }
}
