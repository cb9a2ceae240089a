/*
 * Long-press handler for a test result list: it plays the pressed kanji's audio through
 * NavigationActivity.playAudio, using the item's getSourceLink as the file name. Returning true
 * marks the long press as consumed.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.business.KanjiListAdapter;

class TestKanjiResultItemLongClickListener
	implements AdapterView.OnItemLongClickListener
{
	final TestKanjiResultFragment fragment;
	final KanjiListAdapter adapter;
	
	TestKanjiResultItemLongClickListener(TestKanjiResultFragment resultFragment,
										 KanjiListAdapter kanjiListAdapter)
	{
		fragment = resultFragment;
		adapter = kanjiListAdapter;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long selectedId) {
		// The cast requires the result fragment to be attached to a NavigationActivity; otherwise
		// it throws.
		NavigationActivity act = (NavigationActivity) fragment.getActivity();
		act.playAudio(adapter.getItem(position).getSourceLink());
		return true;
	}
}
