/*
 * Dialog click action that builds a new TestKanjiFragment for reinforcement and asks the hosting
 * NavigationActivity to show it in place of the current screen.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;

/**
 * Dialog action that starts a reinforcement test from the wrong kanjis.
 */
class RetestWrongDialogListener implements DialogInterface.OnClickListener{

    /**
     * Read through its fragment field for the wrong ids, the test mode and the activity; the
     * fragment must be attached when the button is pressed.
     */
    final RetestWrongClickListener listener;

    RetestWrongDialogListener(RetestWrongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        TestKanjiFragment nextTestFragment = new TestKanjiFragment();
        // listener.fragment is the result screen. Its wrong ids and test mode carry over to the
        // new test.
        nextTestFragment.configureReinforcement(listener.fragment.wrongKanjiIds, listener.fragment.testMode);
        ((NavigationActivity) listener.fragment.getActivity()).showFragment(nextTestFragment);
    }
}
