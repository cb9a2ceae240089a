/*
 * When the reinforcement dialog's restart button is pressed, builds a new kana test from the
 * result fragment's right items and mode. The NavigationActivity host then shows it.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;

class RestartTestClickListener implements DialogInterface.OnClickListener {
    final ReinforcementTestClickListener listener;

    RestartTestClickListener(ReinforcementTestClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TestKanaFragment testFragment = new TestKanaFragment();
        testFragment.forReinforcement(listener.fragment.rightItems, listener.fragment.mode);
        NavigationActivity act = (NavigationActivity)listener.fragment.getActivity();
        act.showFragment(testFragment);
    }
}
