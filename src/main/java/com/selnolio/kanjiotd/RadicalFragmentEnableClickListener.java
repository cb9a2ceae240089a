/*
 * Sets the radical fragment's joyoMode to true, takes its radicals from getRadicalsSorted(), then
 * refreshes the list and selector highlight.
 */
package com.selnolio.kanjiotd;

import android.view.View;

import com.selnolio.business.KanjiQuery;

class RadicalFragmentEnableClickListener implements View.OnClickListener
{
    final RadicalFragment fragment;
    final KanjiQuery item;

    RadicalFragmentEnableClickListener(RadicalFragment fragment, KanjiQuery item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        this.fragment.joyoMode = true;
        this.fragment.radicals = item.getRadicalsSorted();

        // Same refresh arguments as the disable listener; only the mode flag and radical source
        // differ.
        this.fragment.refreshRadicalList(false, true);
        this.fragment.updateSelectorHighlight();
    }
}
