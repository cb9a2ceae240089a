/*
 * Extends the layout animation listener so that, once an animation on the kana learning layout
 * ends, the fragment rebinds its question details.
 */
package com.selnolio.kanjiotd;

import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.selnolio.util.LayoutAnimationListener;

class LearnKanaAnimationListener extends LayoutAnimationListener
{
    final LearnKanaFragment fragment;

    LearnKanaAnimationListener(LearnKanaFragment fragment, LinearLayout layout) {
        super(layout);
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The base class's end handling runs before the rebind.
        super.onAnimationEnd(animation);
        this.fragment.bindQuestionDetails();
    }
}
