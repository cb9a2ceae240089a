/*
 * Dialog button listener whose onClick does nothing, so pressing that button changes no state; it
 * keeps a reference to the WiktionaryDialogClickListener that created it.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final WiktionaryDialogClickListener owner;

    DialogDismissListener(WiktionaryDialogClickListener wiktionarydialogclicklistener) {
        owner = wiktionarydialogclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
