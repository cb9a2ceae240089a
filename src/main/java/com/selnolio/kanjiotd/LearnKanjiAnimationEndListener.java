/*
 * When an animation on the kanji learning layout finishes, runs the base listener's end handling
 * and then has the fragment show its kanji details.
 */
package com.selnolio.kanjiotd;

import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.selnolio.util.LayoutAnimationListener;

class LearnKanjiAnimationEndListener extends LayoutAnimationListener
{
    final LearnKanjiFragment fragment;

    /**
     * The layout goes to the base listener; the fragment is kept for the end callback.
     */
    LearnKanjiAnimationEndListener(LearnKanjiFragment fragment, LinearLayout layout) {
        super(layout);

        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        super.onAnimationEnd(animation);

        // Refresh Details
        this.fragment.showKanjiDetails();
    }
}
