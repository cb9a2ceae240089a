/*
 * Plays the audio named by a radical's extra note through the hosting activity; the adapter's
 * context must be a NavigationActivity or the cast throws ClassCastException.
 */
package com.selnolio.business;

import android.view.View;

import com.selnolio.kanjiotd.NavigationActivity;

import app.dictionary.model.Lesson;

class RadicalAudioClickListener implements View.OnClickListener {
    final RadicalListAdapter adapter;
    final Lesson radical;

    RadicalAudioClickListener(RadicalListAdapter adapter, Lesson radical) {
        this.adapter = adapter;
        this.radical = radical;
    }

    @Override
    public void onClick(View v) {
        ((NavigationActivity) adapter.context).playAudio(radical.getExtraNote());
    }
}
