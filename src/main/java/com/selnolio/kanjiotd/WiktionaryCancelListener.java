/*
 * Dialog button handler that takes no action of its own; it keeps a reference to the owning click
 * listener.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;

class WiktionaryCancelListener implements DialogInterface.OnClickListener
{
    final LearnKanjiWiktionaryClickListener owner;

    WiktionaryCancelListener(LearnKanjiWiktionaryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface d, int w) {}
}
