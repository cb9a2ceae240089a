/*
 * On a dialog button press, starts a new kana reinforcement test built from the result fragment's
 * wrong items and test mode. The host activity shows that test.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;

class ReinforcementRestartListener implements DialogInterface.OnClickListener {
    final RestartTestClickListener2 listener;

    ReinforcementRestartListener(RestartTestClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so any button given this listener starts the test.
        TestKanaFragment testFragment = new TestKanaFragment();
        testFragment.forReinforcement(listener.fragment.wrongItems, listener.fragment.mode);
        NavigationActivity act = (NavigationActivity)listener.fragment.getActivity();
        act.showFragment(testFragment);
    }
}
