/*
 * Forwards each click to the given detail fragment's openDrawScreen call; the listener keeps no
 * state besides that fragment.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class DictDetailActionClickListener implements View.OnClickListener
{
    final DictDetailFragment fragment;

    DictDetailActionClickListener(DictDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.openDrawScreen();
    }
}
