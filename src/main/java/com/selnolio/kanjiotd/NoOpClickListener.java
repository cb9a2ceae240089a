/*
 * Click listener whose onClick does nothing, so its view reacts to no taps.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final DictDetailFragment fragment;

    NoOpClickListener(DictDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
