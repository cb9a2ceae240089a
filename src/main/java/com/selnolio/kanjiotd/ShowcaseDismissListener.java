/*
 * Showcase callback for DictKanjiFragment that does nothing when a step appears and, on dismissal,
 * hides layoutDictSearchArea unless keepSearchVisible was passed as true.
 */
package com.selnolio.kanjiotd;

import android.view.View;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

class ShowcaseDismissListener implements IShowcaseListener {
    final DictKanjiFragment fragment;
    final boolean keepSearchVisible;

    ShowcaseDismissListener(DictKanjiFragment fragment, boolean keepSearchVisible) {
        this.fragment = fragment;
        this.keepSearchVisible = keepSearchVisible;
    }

    @Override
    public void onShowcaseDisplayed(MaterialShowcaseView materialShowcaseView) {
    }

    @Override
    public void onShowcaseDismissed(MaterialShowcaseView materialShowcaseView) {
        if (!keepSearchVisible) this.fragment.layoutDictSearchArea.setVisibility(View.GONE);
    }
}
