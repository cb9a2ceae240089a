package com.selnolio.kanjiotd;

import android.content.DialogInterface;

/**
 * Dialog action that starts a reinforcement test from the wrong kanjis.
 */
class RetestWrongDialogListener implements DialogInterface.OnClickListener{

    final RetestWrongClickListener fragment;

    RetestWrongDialogListener(RetestWrongClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        TestKanjiFragment nextTestFragment = new TestKanjiFragment();
        // fragment.fragment is the result screen. Its wrong ids and test mode carry over to the
        // new test.
        nextTestFragment.configureReinforcement(fragment.fragment.wrongKanjiIds, fragment.fragment.testMode);
        ((NavigationActivity) fragment.fragment.getActivity()).showFragment(nextTestFragment);
    }
}
