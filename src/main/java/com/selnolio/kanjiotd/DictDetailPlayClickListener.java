/*
 * Opens the detail fragment's drawing screen when its view is clicked, passing the clicked view to
 * nothing.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class DictDetailPlayClickListener implements View.OnClickListener {
    final DictDetailFragment fragment;

    DictDetailPlayClickListener(DictDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.openDrawScreen();
    }
}
