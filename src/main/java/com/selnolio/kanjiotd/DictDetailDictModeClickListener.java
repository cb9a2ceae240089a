/*
 * Flips the detail fragment's dictExpanded flag, refreshes section visibility, and stores the flag
 * under kotd_detail_dict_mode in shared preferences.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class DictDetailDictModeClickListener implements View.OnClickListener
{
    final DictDetailFragment fragment;

    DictDetailDictModeClickListener(DictDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        this.fragment.dictExpanded = !this.fragment.dictExpanded;

        this.fragment.updateSectionVisibility();

        // apply() writes in the background, so the click returns without waiting for disk.
        AppKOTD.getInstance().getPreferences().edit().putBoolean("kotd_detail_dict_mode", this.fragment.dictExpanded).apply();
    }
}
