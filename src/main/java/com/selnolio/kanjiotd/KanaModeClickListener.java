package com.selnolio.kanjiotd;

import android.view.View;

/**
 * Every click calls the fragment's showQuestion with true.
 */
class KanaModeClickListener implements View.OnClickListener {

    final LearnKanaFragment fragment;

    KanaModeClickListener(LearnKanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showQuestion(true);
    }
}
