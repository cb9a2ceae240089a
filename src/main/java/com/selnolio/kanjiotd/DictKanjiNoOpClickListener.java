/*
 * Click listener that keeps a DictKanjiFragment reference and does nothing when the view is
 * clicked.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class DictKanjiNoOpClickListener implements View.OnClickListener {
	
	final DictKanjiFragment fragment;
	
	DictKanjiNoOpClickListener(DictKanjiFragment kanjiFragment) {
		fragment = kanjiFragment;
	}
	
	@Override
	public void onClick(View view) {}
}
