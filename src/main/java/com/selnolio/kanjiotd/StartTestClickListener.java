/*
 * Reads the test type and test size from the config screen's spinners, configures a new kana test
 * with the selected flags, and shows it in the host activity.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class StartTestClickListener implements View.OnClickListener {
    final TestKanaConfigFragment configFragment;

    StartTestClickListener(TestKanaConfigFragment configFragment) {
        this.configFragment = configFragment;
    }

    @Override
    public void onClick(View v) {
        int testType = configFragment.spTestType.getSelectedItemPosition();
        // The size spinner's entries must line up with testSizes: position 2 selects testSizes[2].
        int testSize = configFragment.testSizes[configFragment.spTestSize.getSelectedItemPosition()];

        TestKanaFragment testFragment = new TestKanaFragment();
        testFragment.configure(configFragment.getSelectedFlags(), testType, testSize);
        NavigationActivity act = (NavigationActivity)configFragment.getActivity();
        act.showFragment(testFragment);
    }
}
