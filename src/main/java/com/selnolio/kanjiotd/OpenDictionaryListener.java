/*
 * Dialog button handler that opens the kanji dictionary screen filtered by the reading initial of
 * the kanji shown in the parent's detail fragment. It does this by handing a new DictKanjiFragment
 * to the hosting activity.
 */
package com.selnolio.kanjiotd;

import android.content.DialogInterface;

class OpenDictionaryListener implements DialogInterface.OnClickListener {

    /* --------------------------------------------------------------------- */

    final RadicalDialogListener parent;

    OpenDictionaryListener(RadicalDialogListener callback) {
        this.parent = callback;
    }

    /* --------------------------------------------------------------------- */

    @Override
    public void onClick(DialogInterface dialog, int which) {
        /* Open Kanji Dictionary Page with the specified radical */
        DictKanjiFragment fragment = new DictKanjiFragment();
        // The filter value is read at click time, so it reflects the detail fragment's current
        // kanji.
        fragment.withRadical(parent.detailFragment.kanjiData.getReadingInitial());

        // The cast throws ClassCastException unless getActivity() returns a NavigationActivity.
        NavigationActivity dnav = (NavigationActivity) parent.detailFragment.getActivity();
        dnav.showFragment(fragment);
    }
}
