/*
 * Plays audio for the current learn item through the host activity: the kana item's note when
 * showingKana is set, otherwise the number item's meaning.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class ShowNextClickListener implements View.OnClickListener {

    final LearnKanaFragment fragment;

    ShowNextClickListener(LearnKanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NavigationActivity parentActivity = (NavigationActivity) fragment.getActivity();
        parentActivity.playAudio(fragment.showingKana ? fragment.kanaItem.getNote() : fragment.numberItem.getMeaning());
    }
}
