/*
 * Opens a DrawFragment for the tapped number entry through the hosting activity; the source entry
 * is set before showFragment is called, and the adapter's context must be a NavigationActivity.
 */
package com.selnolio.business;

import android.view.View;

import com.selnolio.kanjiotd.DrawFragment;
import com.selnolio.kanjiotd.NavigationActivity;

import app.dictionary.model.Example;

class NumberDrawClickListener implements View.OnClickListener {
    final NumberListAdapter adapter;
    final Example number;

    NumberDrawClickListener(NumberListAdapter adapter, Example number) {
        this.adapter = adapter;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        DrawFragment df = new DrawFragment();
        df.setSourceEntry(number);
        ((NavigationActivity)adapter.context).showFragment(df);
    }
}
