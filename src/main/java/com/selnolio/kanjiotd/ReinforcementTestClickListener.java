/*
 * On a tap, shows a reinforcement test dialog for the result screen. If there are not enough right
 * answers, it only shows the condition with an OK button. Otherwise its restart button hands off
 * to RestartTestClickListener, which builds the new test from the right items and the same mode.
 */
package com.selnolio.kanjiotd;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class ReinforcementTestClickListener implements View.OnClickListener {
    final TestKanaResultFragment fragment;

    ReinforcementTestClickListener(TestKanaResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder restartTest = new AlertDialog.Builder(fragment.getActivity());
        // Fewer than four different answers among the right items only shows the condition with
        // OK; otherwise a restart is offered.
        if (fragment.countAnswers(fragment.rightItems) < 4) {
            restartTest.setTitle(R.string.reinforcement_test);
            restartTest.setMessage(R.string.restart_test_condition);
            restartTest.setPositiveButton(R.string.ok, null);
        } else {
            restartTest.setTitle(R.string.reinforcement_test);
            restartTest.setMessage(R.string.restart_test_info);
            // RestartTestClickListener gets this listener so it can reach the result fragment's
            // right items, mode and activity.
            restartTest.setPositiveButton(R.string.restart, new RestartTestClickListener(this));
            restartTest.setNegativeButton(R.string.cancel, null);
        }
        // The dialog is built and shown in both cases.
        restartTest.show();
    }
}
