/*
 * Long-press handler for a kana result list that plays the pressed row's audio through
 * NavigationActivity, the same way as the right-result handler.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.business.KanaNumberListAdapter;

class TestKanaWrongResultItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final TestKanaResultFragment fragment;
    final KanaNumberListAdapter adapter;

    TestKanaWrongResultItemLongClickListener(TestKanaResultFragment fragment, KanaNumberListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        NavigationActivity act = (NavigationActivity)this.fragment.getActivity();
        // The fragment must be attached and hosted by NavigationActivity, or the cast above or
        // this call fails.
        act.playAudio(this.adapter.getItem(position).getAudio());
        // Returning true marks the long press as handled, so no regular item click fires after it.
        return true;
    }
}
