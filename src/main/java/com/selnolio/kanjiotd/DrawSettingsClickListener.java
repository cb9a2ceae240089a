/*
 * Shows the drawing size settings dialog around the fragment's resize view; OK stores the current
 * sizes and Cancel restores the stored ones.
 */
package com.selnolio.kanjiotd;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DrawSettingsClickListener implements View.OnClickListener {

    final DrawFragment fragment;

    DrawSettingsClickListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        View configurationView = this.fragment.createResizeView();
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(fragment.getActivity());
        confirmDialog.setView(configurationView);
        confirmDialog.setPositiveButton(fragment.getString(R.string.ok),
                new SaveDrawSettingsClickListener(this));
        confirmDialog.setNegativeButton(fragment.getString(R.string.cancel),
                new RevertDrawSettingsClickListener(this));
        // With back and outside taps blocked, the dialog closes only through OK or Cancel, so
        // either save or revert always runs.
        confirmDialog.setCancelable(false);
        Dialog dialog = confirmDialog.create();
        // Clears the window background so only the custom view shows.
        dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_transparent);
        dialog.show();
    }
}
