/*
 * Item click handler for the right-answers list of a test result screen: it sets the result
 * fragment's showHelp to true, then opens a new DictDetailFragment for the tapped kanji's id
 * through NavigationActivity.showFragment. It matches the wrong-answers listener except for the
 * showHelp value.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.business.KanjiListAdapter;

class TestKanjiRightResultItemClickListener
	implements AdapterView.OnItemClickListener
{
	final TestKanjiResultFragment fragment;
	final KanjiListAdapter adapter;
	
	TestKanjiRightResultItemClickListener(TestKanjiResultFragment resultFragment,
										  KanjiListAdapter kanjiListAdapter)
	{
		fragment = resultFragment;
		adapter = kanjiListAdapter;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long selectedId) {
		// showHelp is set before navigating, so it is already true when the detail screen is
		// shown.
		fragment.showHelp = true;
		int kanjiId = adapter.getItem(position).getId();
		DictDetailFragment dictDetailFragment = new DictDetailFragment();
		dictDetailFragment.setKanjiId(kanjiId);
		((NavigationActivity) fragment.getActivity())
			.showFragment(dictDetailFragment);
	}
}
