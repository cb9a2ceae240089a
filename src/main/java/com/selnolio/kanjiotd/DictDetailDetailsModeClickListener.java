/*
 * Toggles the detail fragment's detailsExpanded flag, refreshes which sections show, and saves the
 * new flag in shared preferences.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class DictDetailDetailsModeClickListener implements View.OnClickListener
{
    final DictDetailFragment fragment;

    DictDetailDetailsModeClickListener(DictDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        this.fragment.detailsExpanded = !this.fragment.detailsExpanded;

        // Runs after the flip, so the refresh works from the new flag value.
        this.fragment.updateSectionVisibility();

        AppKOTD.getInstance().getPreferences().edit().putBoolean("kotd_detail_details_mode", this.fragment.detailsExpanded).apply();
    }
}
