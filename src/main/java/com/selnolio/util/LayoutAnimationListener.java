/*
 * Attach it to the first half of a flip. When that half ends, it starts on the same layout a
 * Flip3dAnimation from -90 degrees to flat, slowing down as it ends.
 */
package com.selnolio.util;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

/**
 * Ends a card flip: when the first half leaves the layout edge-on, the second half turns it back
 * flat in the same time.
 */
public class LayoutAnimationListener implements Animation.AnimationListener {

    private final LinearLayout layout;

    public LayoutAnimationListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The centre comes from the layout's size at the moment the first half ends; a width of
        // 300 and a height of 200 give the pivot (150, 100).
        Animation rotation = new Flip3dAnimation(-90, 0, layout.getWidth() / 2f, layout.getHeight() / 2f, -90, false);
        // Copies the first half's duration, so both halves take equal time.
        rotation.setDuration(animation.getDuration());
        rotation.setInterpolator(new DecelerateInterpolator());
        layout.startAnimation(rotation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
