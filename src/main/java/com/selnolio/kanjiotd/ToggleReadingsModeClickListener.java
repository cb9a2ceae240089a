/*
 * Flips whether readings are shown on the learn screen, refreshes the view, and stores the new
 * state in the app's shared preferences.
 */
package com.selnolio.kanjiotd;

import android.content.SharedPreferences;
import android.view.View;

class ToggleReadingsModeClickListener implements View.OnClickListener {

    final LearnKanaFragment fragment;

    ToggleReadingsModeClickListener(LearnKanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.readingsVisible = !fragment.readingsVisible;
        fragment.updateReadingsVisibility();

        SharedPreferences prefs = AppKOTD.getInstance().getPreferences();
        // Stores the already flipped flag, so the saved mode matches the screen.
        prefs.edit().putBoolean("kotd_kana_number_learn_readings_mode", fragment.readingsVisible).apply();
    }
}
