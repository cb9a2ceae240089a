package com.selnolio.kanjiotd;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.f;

class ShowcaseCompletionListener implements f
{
    final BaseFragment fragment;

    ShowcaseCompletionListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(MaterialShowcaseView v) {
        // Sets the flag that dismissShowcases checks.
        this.fragment.showcaseShown = true;
    }

    @Override
    public void b(MaterialShowcaseView v) {
        // Empties the tracked views, so a later dismiss finds nothing to close.
        this.fragment.showcaseViews.clear();
    }
}
