package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.business.KanjiListAdapter;

/**
 * A long press on an item in TestKanjiResultFragment plays its audio.
 * Returning true consumes the press, so no click follows.
 */
class RadicalLongClickListener implements AdapterView.OnItemLongClickListener {
    final TestKanjiResultFragment fragment;
    final KanjiListAdapter adapter;

    RadicalLongClickListener(TestKanjiResultFragment fragment, KanjiListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        String audioFilePath = this.adapter.getItem(position).getSourceLink();
        ((NavigationActivity) this.fragment.getHostActivity()).playAudio(audioFilePath);
        return true;
    }
}
