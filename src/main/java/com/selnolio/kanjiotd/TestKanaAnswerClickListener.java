/*
 * Grades one answer in the kana test. It reads the checked option, adds the current item to the
 * right or wrong list, updates that list's counter and the progress bar, and then either moves to
 * the next question or finishes the test.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.TextView;

import java.util.List;

class TestKanaAnswerClickListener implements View.OnClickListener {
    final TestKanaFragment fragment;

    TestKanaAnswerClickListener(TestKanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both lists are empty only before the first answer, so the level event is logged once per
        // test.
        if ((this.fragment.wrongItems.size() == 0) && (this.fragment.rightItems.size() == 0)) {
            this.fragment.logLevelEvent("Kana/Number Test", true);
        }

        // Checks options A to C in order. If none is checked, option D's text is used whether or
        // not D is checked.
        String userAnswer = fragment.rbTestOptA.isChecked() ?
                fragment.rbTestOptA.getText().toString() :
                fragment.rbTestOptB.isChecked() ?
                        fragment.rbTestOptB.getText().toString() :
                        fragment.rbTestOptC.isChecked() ?
                                fragment.rbTestOptC.getText().toString() :
                                fragment.rbTestOptD.getText().toString();

        TextView statsView;
        List statsList;

        // The comparison is by exact text against the option's label, so labels must match
        // correctAnswerText character for character.
        if (fragment.correctAnswerText().equals(userAnswer)) {
            fragment.rightItems.add(fragment.currentItem);
            statsView = fragment.tvTestTotalRight;
            statsList = fragment.rightItems;
        } else {
            fragment.wrongItems.add(fragment.currentItem);
            statsView = fragment.tvTestTotalWrong;
            statsList = fragment.wrongItems;
        }
        statsView.setText(String.valueOf(statsList.size()));

        // Progress is the percentage of answered items: 7 right plus 3 wrong out of 20 gives 50.
        int progress = (int)(100.0f * (float)(fragment.wrongItems.size() + fragment.rightItems.size()) / fragment.totalCount);
        fragment.pbTestProgress.setProgress(progress);

        // The remaining items decide what comes next, so the last answer is recorded and counted
        // before finishTest runs.
        if (fragment.remainingItems.size() > 0) {
            fragment.nextQuestion();
        } else {
            fragment.finishTest();
        }
    }
}
