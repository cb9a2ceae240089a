/*
 * Click handler that asks the fragment's drawView to undo, reading drawView at click time.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class UndoDrawClickListener implements View.OnClickListener {

    final DrawFragment fragment;

    UndoDrawClickListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.drawView.undo();
    }
}
