/*
 * Dialog button handler whose click does nothing, so pressing the button starts no further work of
 * its own.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final RadicalDialogListener parent;

    CancelDialogListener(RadicalDialogListener callback) {
        this.parent = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        /* Empty */
    }

}
