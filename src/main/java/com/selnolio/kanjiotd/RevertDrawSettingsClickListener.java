/*
 * Cancel handler of the drawing settings dialog: it puts the guide text size and stroke size back
 * to the values last stored in the fragment's preferences.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RevertDrawSettingsClickListener implements DialogInterface.OnClickListener {

    final DrawSettingsClickListener settingsOwner;

    RevertDrawSettingsClickListener(DrawSettingsClickListener settingsOwner) {
        this.settingsOwner = settingsOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences prefs = settingsOwner.fragment.getPrefs();
        // The keys must match those written by SaveDrawSettingsClickListener; if none were stored,
        // both sizes fall back to 0.
        float guideSize = prefs.getFloat("kotd_draw_guide_size", 0.0F);
        float strokeSize = prefs.getFloat("kotd_draw_stroke_size", 0.0F);
        settingsOwner.fragment.tvDrawSymbolHint.setTextSize(guideSize);
        settingsOwner.fragment.drawView.setStrokeSize(strokeSize);
        settingsOwner.fragment.drawView.invalidate();
        settingsOwner.fragment.shrinkHintText();
    }
}
