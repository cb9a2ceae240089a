/*
 * On a tap, asks whether to open the kanji in Wiktionary. Open hands off to
 * WiktionaryOpenListener; cancel uses a dismiss listener that gets this object.
 */
package com.selnolio.kanjiotd;

import android.app.AlertDialog;
import android.view.View;

class WiktionaryDialogClickListener implements View.OnClickListener {
    final DictDetailFragment fragment;

    WiktionaryDialogClickListener(DictDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(this.fragment.getActivity())
                .setTitle(R.string.learnWiktionary)
                .setMessage(R.string.learnKanjiWikQuestion)
                .setPositiveButton(R.string.open, new WiktionaryOpenListener(this))
                .setNegativeButton(R.string.cancel, new DialogDismissListener(this))
                .show();
    }
}
