/*
 * Handles answer submission in a TestKanjiFragment. On the first answer it logs the test start. It
 * compares the checked option's text with getAnswer, appends currentKanji to correctKanji or
 * wrongKanji, and updates the matching counter and the progress bar. It then moves to the next
 * question while kanjiList still has items, or finishes the test.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.RadioButton;

class TestKanjiAnswerClickListener implements View.OnClickListener {
	
	final TestKanjiFragment fragment;
	
	TestKanjiAnswerClickListener(TestKanjiFragment kanjiFragment) {
		fragment = kanjiFragment;
	}
	
	@Override
	public void onClick(View view) {
		// Both result lists are empty only before the first answer is recorded, so the start event
		// is logged once per test.
		if (fragment.wrongKanji.size() == 0 && fragment.correctKanji.size() == 0) {
			fragment.logLevelEvent("Kanji Test", true);
		}
		RadioButton answerButton;
		// When none of A, B or C is checked, D is used as the answer.
		if (fragment.rbTestOptA.isChecked()) answerButton = fragment.rbTestOptA;
		else if (fragment.rbTestOptB.isChecked()) answerButton = fragment.rbTestOptB;
		else if (fragment.rbTestOptC.isChecked()) answerButton = fragment.rbTestOptC;
		else answerButton = fragment.rbTestOptD;
		String answer = answerButton.getText().toString();
		if (fragment.getAnswer().equals(answer)) {
			fragment.correctKanji.add(fragment.currentKanji);
			fragment.tvTestTotalRight.setText(String.valueOf(fragment.correctKanji.size()));
		}
		else {
			fragment.wrongKanji.add(fragment.currentKanji);
			fragment.tvTestTotalWrong.setText(String.valueOf(fragment.wrongKanji.size()));
		}
		// Progress is answered questions as a percentage of totalCount, truncated; for example, 3
		// wrong and 7 right out of 20 gives 1000/20 = 50.
		int progress = (int) (((float) (fragment.wrongKanji.size() + fragment.correctKanji.size()) * 100.0f) /
			(float) fragment.totalCount);
		fragment.pbTestProgress.setProgress(progress);
		// The remaining kanjiList size, not the answer count, decides whether another question
		// follows.
		if (fragment.kanjiList.size() > 0) {
			fragment.nextQuestion();
		}
		else {
			fragment.finishTest();
		}
	}
}
