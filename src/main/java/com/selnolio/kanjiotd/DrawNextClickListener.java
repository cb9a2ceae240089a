/*
 * Opens a fresh drawing screen for the item the learn fragment is showing and has the host
 * activity display it.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class DrawNextClickListener implements View.OnClickListener {

    final LearnKanaFragment fragment;

    DrawNextClickListener(LearnKanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DrawFragment drawFragment;

        // showingKana picks the source: kanaItem goes through setSource, otherwise numberItem goes
        // through setSourceEntry.
        if (fragment.showingKana) {
            drawFragment = new DrawFragment();
            drawFragment.setSource(fragment.kanaItem);
        } else {
            drawFragment = new DrawFragment();
            drawFragment.setSourceEntry(fragment.numberItem);
        }

        // The host must be a NavigationActivity or this cast throws.
        NavigationActivity parentActivity = (NavigationActivity) fragment.getActivity();
        parentActivity.showFragment(drawFragment);
    }
}
