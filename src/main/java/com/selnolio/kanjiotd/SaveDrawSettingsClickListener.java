/*
 * OK handler of the drawing settings dialog: it stores the current guide text size and stroke size
 * in the fragment's preferences for the revert handler to restore.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class SaveDrawSettingsClickListener implements DialogInterface.OnClickListener {

    final DrawSettingsClickListener settingsOwner;

    SaveDrawSettingsClickListener(DrawSettingsClickListener settingsOwner) {
        this.settingsOwner = settingsOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = settingsOwner.fragment.getPrefs().edit();
        // getTextSize returns pixels, so the value is turned back into sp to match the unit
        // setTextSize receives on revert.
        editor.putFloat("kotd_draw_guide_size",
                DrawFragment.pixelsToSp(settingsOwner.fragment.getActivity(),
                        settingsOwner.fragment.tvDrawSymbolHint.getTextSize()));
        editor.putFloat("kotd_draw_stroke_size",
                settingsOwner.fragment.drawView.getStrokeSize());
        editor.apply();
    }
}
