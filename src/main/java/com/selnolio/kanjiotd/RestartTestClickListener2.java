package com.selnolio.kanjiotd;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class RestartTestClickListener2 implements View.OnClickListener
{
    final TestKanaResultFragment fragment;

    RestartTestClickListener2(TestKanaResultFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.getActivity());
        // Fewer than four different answers among the wrong items gives only an explanatory
        // dialog with a single dismiss button. Four or more offers a restart that can be cancelled.
        if (fragment.countAnswers(fragment.wrongItems) < 4)
        {
            dialogBuilder.setTitle(R.string.reinforcement_test);
            dialogBuilder.setMessage(R.string.restart_test_condition);
            dialogBuilder.setPositiveButton(R.string.ok, null);
        }
        else
        {
            dialogBuilder.setTitle(R.string.reinforcement_test);
            dialogBuilder.setMessage(R.string.restart_test_info);
            dialogBuilder.setPositiveButton(R.string.restart, new ReinforcementRestartListener(this));
            dialogBuilder.setNegativeButton(R.string.cancel, null);
        }

        dialogBuilder.show();
    }
}
