package com.selnolio.kanjiotd;

import android.content.DialogInterface;

class WiktionaryCancelListener implements DialogInterface.OnClickListener
{
    final WiktionaryDialogClickListener2 owner;

    WiktionaryCancelListener(WiktionaryDialogClickListener2 owner) {
        this.owner = owner;
    }

    /**
     * Does nothing. The dialog closes itself after any button press.
     */
    @Override
    public void onClick(DialogInterface d, int w) {}
}
