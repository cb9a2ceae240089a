/*
 * Click handler that calls clearAll on the fragment's drawView, reading drawView at click time
 * rather than when constructed.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class ClearDrawClickListener implements View.OnClickListener {

    final DrawFragment fragment;

    ClearDrawClickListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.drawView.clearAll();
    }
}
