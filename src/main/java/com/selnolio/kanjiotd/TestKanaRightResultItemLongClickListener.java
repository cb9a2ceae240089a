/*
 * Long-press handler for a kana result list; it plays the audio of the pressed row's Radical
 * through the hosting NavigationActivity.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.business.KanaNumberListAdapter;

class TestKanaRightResultItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final TestKanaResultFragment fragment;
    final KanaNumberListAdapter adapter;

    TestKanaRightResultItemLongClickListener(TestKanaResultFragment fragment, KanaNumberListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        NavigationActivity act = (NavigationActivity)fragment.getActivity();
        // position indexes the adapter stored here, so this listener must be set on the list that
        // uses that same adapter.
        act.playAudio(adapter.getItem(position).getAudio());
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
