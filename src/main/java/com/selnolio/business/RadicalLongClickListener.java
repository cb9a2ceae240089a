/*
 * Plays the radical's audio on long press through the hosting NavigationActivity and returns true,
 * consuming the press so that the row's click, which would open the radical, does not also run.
 */
package com.selnolio.business;

import android.view.View;

import com.selnolio.kanjiotd.NavigationActivity;

import app.dictionary.model.Lesson;

class RadicalLongClickListener implements View.OnLongClickListener {
    final RadicalListAdapter adapter;
    final Lesson radical;

    RadicalLongClickListener(RadicalListAdapter adapter, Lesson radical) {
        this.adapter = adapter;
        this.radical = radical;
    }

    @Override
    public boolean onLongClick(View v) {
        ((NavigationActivity) adapter.context).playAudio(radical.getExtraNote());
        return true;
    }
}
