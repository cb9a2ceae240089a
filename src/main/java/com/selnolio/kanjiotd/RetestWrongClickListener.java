/*
 * Answers the retest-wrong button on the result screen with a dialog. Too few wrongly answered
 * kanji gives a notice; otherwise the dialog offers to restart.
 */
package com.selnolio.kanjiotd;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class RetestWrongClickListener implements View.OnClickListener {

    final TestKanjiResultFragment fragment;

    RetestWrongClickListener(TestKanjiResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

        // At least 4 wrong ids are needed: 3 shows only an OK notice, while 4 or more adds Cancel
        // and a Restart button handled by RetestWrongDialogListener.
        if (fragment.wrongKanjiIds.length < 4) {
            builder.setTitle(R.string.reinforcement_test);
            builder.setMessage(R.string.restart_test_condition);
            builder.setPositiveButton(R.string.ok, null);
        } else {
            builder.setTitle(R.string.reinforcement_test);
            builder.setMessage(R.string.restart_test_info);
            builder.setPositiveButton(R.string.restart, new RetestWrongDialogListener(this));
            builder.setNegativeButton(R.string.cancel, null);
        }

        builder.show();
    }
}
