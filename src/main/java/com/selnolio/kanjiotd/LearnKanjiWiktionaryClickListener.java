/*
 * Click handler that asks for confirmation in a dialog before opening Wiktionary for the fragment.
 * Both button handlers receive this listener, and through its field they reach the fragment.
 */
package com.selnolio.kanjiotd;

import android.app.AlertDialog;
import android.view.View;

class LearnKanjiWiktionaryClickListener implements View.OnClickListener
{
    /**
     * Provides the activity used as the dialog's context, and the button handlers reach the
     * fragment through it.
     */
    final LearnKanjiFragment fragment;

    LearnKanjiWiktionaryClickListener(LearnKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Asks before opening the page. Only the positive button starts the view intent, and the
        // negative one does nothing.
        new AlertDialog.Builder(this.fragment.getActivity())
            .setTitle(R.string.learnWiktionary)
            .setMessage(R.string.learnKanjiWikQuestion)
            .setPositiveButton(R.string.open, new WiktionaryOpenClickListener(this))
            .setNegativeButton(R.string.cancel, new WiktionaryCancelListener(this))
            .show();
    }
}
