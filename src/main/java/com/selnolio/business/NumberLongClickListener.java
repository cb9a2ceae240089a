/*
 * Plays the number entry's audio on long press through the hosting NavigationActivity; returning
 * true consumes the press, so the row's click listener does not also fire.
 */
package com.selnolio.business;

import android.view.View;

import com.selnolio.kanjiotd.NavigationActivity;

import app.dictionary.model.Example;

class NumberLongClickListener implements View.OnLongClickListener {
    final NumberListAdapter adapter;
    final Example number;

    NumberLongClickListener(NumberListAdapter adapter, Example number) {
        this.adapter = adapter;
        this.number = number;
    }

    @Override
    public boolean onLongClick(View v) {
        ((NavigationActivity) adapter.context).playAudio(number.getMeaning());
        return true;
    }
}
