/*
 * Asks for confirmation before leaving the app for Wiktionary. Open hands this listener to
 * OpenWiktionaryDialogListener, which reaches the fragment through it; Cancel does nothing beyond
 * closing.
 */
package com.selnolio.kanjiotd;

import android.app.AlertDialog;
import android.view.View;

class WiktionaryClickListener implements View.OnClickListener {

    final LearnKanaFragment fragment;

    WiktionaryClickListener(LearnKanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click.
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.learnWiktionary)
                .setMessage(R.string.learnKanaNumberWikQuestion)
                .setPositiveButton(R.string.open, new OpenWiktionaryDialogListener(this))
                .setNegativeButton(R.string.cancel, new CancelWiktionaryDialogListener(this))
                .show();
    }
}
