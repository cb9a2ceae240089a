/*
 * Cycles the learning fragment's readings mode through 0 to 3, refreshes the readings view, and
 * saves the mode in preferences.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class LearnKanjiReadingsModeClickListener implements View.OnClickListener
{
    final LearnKanjiFragment fragment;

    LearnKanjiReadingsModeClickListener(LearnKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Increments first, then wraps: mode 3 becomes 4, which exceeds 3 and resets to 0.
        if (++this.fragment.readingsMode > 3) {
            this.fragment.readingsMode = 0;
        }

        this.fragment.updateReadingsView();

        // Set the user's preference
        AppKOTD.getInstance().getPreferences().edit().putInt("kotd_kanji_learn_readings_mode", this.fragment.readingsMode).apply();
    }
}
