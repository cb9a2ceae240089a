/*
 * Opens a detail screen for a tapped dictionary result by reading the row's item from the
 * fragment's result adapter and handing its id to a new DictDetailFragment.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.AdapterView;

class DictItemClickListener implements AdapterView.OnItemClickListener
{
    final DictKanjiFragment fragment;

    DictItemClickListener(DictKanjiFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // The detail screen receives the tapped row's getId value as its kanji id.
        int kanjiId = fragment.resultAdapter.getItem(position).getId();

        DictDetailFragment detailFragment = new DictDetailFragment();
        detailFragment.setKanjiId(kanjiId);

        ((NavigationActivity) fragment.getActivity()).showFragment(detailFragment);
    }
}
