/*
 * Plays the audio named by a number entry's meaning through the hosting activity, so the adapter's
 * context must be a NavigationActivity or the cast throws ClassCastException.
 */
package com.selnolio.business;

import android.view.View;

import com.selnolio.kanjiotd.NavigationActivity;

import app.dictionary.model.Example;

class NumberAudioClickListener implements View.OnClickListener {
    final NumberListAdapter adapter;
    final Example number;

    NumberAudioClickListener(NumberListAdapter adapter, Example number) {
        this.adapter = adapter;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        ((NavigationActivity) adapter.context).playAudio(number.getMeaning());
    }
}
