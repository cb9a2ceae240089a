/*
 * Long-pressing a result row plays audio from that row's source link through the hosting
 * NavigationActivity. The row position indexes resultAdapter, and returning true marks the press
 * consumed.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.AdapterView;

class DictLongClickListener implements AdapterView.OnItemLongClickListener {

    final DictKanjiFragment fragment;

    DictLongClickListener(DictKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        ((NavigationActivity) fragment.getActivity())
                .playAudio(fragment.resultAdapter.getItem(i).getSourceLink());
        return true;
    }

}
