/*
 * Cancel button handler for the Wiktionary dialog; the empty body means a press only lets the
 * AlertDialog dismiss itself.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;

class CancelWiktionaryDialogListener implements DialogInterface.OnClickListener {

    final WiktionaryClickListener dialogOwner;

    CancelWiktionaryDialogListener(WiktionaryClickListener dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
