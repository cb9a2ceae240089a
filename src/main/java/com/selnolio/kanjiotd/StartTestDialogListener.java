/*
 * Any click on the dialog starts a reinforcement test: a new TestKanjiFragment is set up with the
 * owner fragment's rightKanjiIds and testMode, then shown by the host NavigationActivity.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;

class StartTestDialogListener implements DialogInterface.OnClickListener {
    final RetestRightClickListener owner;

    StartTestDialogListener(RetestRightClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        TestKanjiFragment fragment = new TestKanjiFragment();
        fragment.configureReinforcement(this.owner.fragment.rightKanjiIds, this.owner.fragment.testMode);

        ((NavigationActivity) this.owner.fragment.getHostActivity()).showFragment(fragment);
    }
}
