/*
 * Sets the radical fragment's joyoMode to false, takes its radicals from getRadicals(), then
 * refreshes the list and selector highlight.
 */
package com.selnolio.kanjiotd;

import android.view.View;

import com.selnolio.business.KanjiQuery;

class RadicalFragmentDisableClickListener implements View.OnClickListener
{
    final RadicalFragment fragment;
    final KanjiQuery item;

    RadicalFragmentDisableClickListener(RadicalFragment fragment, KanjiQuery item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        this.fragment.joyoMode = false;
        this.fragment.radicals = item.getRadicals();

        // The mode and list are assigned before the refresh, so it rebuilds from the new values.
        this.fragment.refreshRadicalList(false, true);
        this.fragment.updateSelectorHighlight();
    }
}
