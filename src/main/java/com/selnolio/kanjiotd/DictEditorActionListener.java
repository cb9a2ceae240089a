/*
 * Runs the fragment's search on any editor action, whatever the action id or key event, and
 * returns true to mark it handled.
 */
package com.selnolio.kanjiotd;

import android.view.KeyEvent;
import android.widget.TextView;

class DictEditorActionListener implements TextView.OnEditorActionListener {

    final DictKanjiFragment fragment;

    DictEditorActionListener(DictKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent e) {
        fragment.runSearch();
        return true;
    }

}
