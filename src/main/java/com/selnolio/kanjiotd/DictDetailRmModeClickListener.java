/*
 * Flips the detail fragment's rmExpanded flag, refreshes section visibility, then saves the flag
 * under kotd_detail_rm_mode in shared preferences.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class DictDetailRmModeClickListener implements View.OnClickListener
{
    final DictDetailFragment fragment;

    DictDetailRmModeClickListener(DictDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Each click inverts the flag, so two clicks bring it back to where it started.
        this.fragment.rmExpanded = !this.fragment.rmExpanded;

        this.fragment.updateSectionVisibility();

        AppKOTD.getInstance().getPreferences().edit().putBoolean("kotd_detail_rm_mode", this.fragment.rmExpanded).apply();
    }
}
