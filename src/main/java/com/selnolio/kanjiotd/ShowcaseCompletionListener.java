/*
 * Tracks a showcase tutorial's lifecycle for a fragment: display marks showcaseShown, and
 * dismissal empties the fragment's showcaseViews list.
 */
package com.selnolio.kanjiotd;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.IShowcaseListener;

class ShowcaseCompletionListener implements IShowcaseListener
{
    final BaseFragment fragment;

    ShowcaseCompletionListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowcaseDisplayed(MaterialShowcaseView v) {
        // Set once displayed; nothing here resets it to false.
        this.fragment.showcaseShown = true;
    }

    @Override
    public void onShowcaseDismissed(MaterialShowcaseView v) {
        this.fragment.showcaseViews.clear();
    }
}
