/*
 * Item click handler for the wrong-answers list of a test result screen: it sets the result
 * fragment's showHelp to false, then opens a new DictDetailFragment for the tapped kanji's id
 * through NavigationActivity.showFragment. It matches the right-answers listener except for the
 * showHelp value.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.business.KanjiListAdapter;

class TestKanjiWrongResultItemClickListener
	implements AdapterView.OnItemClickListener
{
	final TestKanjiResultFragment fragment;
	final KanjiListAdapter adapter;
	
	TestKanjiWrongResultItemClickListener(TestKanjiResultFragment resultFragment,
										  KanjiListAdapter kanjiListAdapter)
	{
		fragment = resultFragment;
		adapter = kanjiListAdapter;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long selectedId) {
		// showHelp is set before navigating, so it is already false when the detail screen is
		// shown.
		fragment.showHelp = false;
		int kanjiId = adapter.getItem(position).getId();
		DictDetailFragment dictDetailFragment = new DictDetailFragment();
		dictDetailFragment.setKanjiId(kanjiId);
		((NavigationActivity) fragment.getActivity())
			.showFragment(dictDetailFragment);
	}
}
