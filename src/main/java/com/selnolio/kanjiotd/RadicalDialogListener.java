/*
 * On click, asks in an AlertDialog whether to open the radical; the open button goes to
 * OpenDictionaryListener and cancel to CancelDialogListener, each built with this listener.
 */
package com.selnolio.kanjiotd;

import android.app.AlertDialog;
import android.view.View;

class RadicalDialogListener implements View.OnClickListener {
   final DictDetailFragment detailFragment;

    RadicalDialogListener(DictDetailFragment baseFragment) {
        detailFragment = baseFragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog uses the fragment's activity as its context, so the fragment must be attached
        // when the click arrives.
        new AlertDialog.Builder(detailFragment.getActivity())
                .setTitle(R.string.radical)
                .setMessage(R.string.radicalQuestion)
                .setPositiveButton(R.string.open, new OpenDictionaryListener(this))
                .setNegativeButton(R.string.cancel, new CancelDialogListener(this))
                .show();
    }
}
