/*
 * Click listener holding a RadicalFragment; its onClick does nothing, so clicks on the view it is
 * set on have no effect.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class RadicalClickListener implements View.OnClickListener {
    final RadicalFragment radicalFragment;

    RadicalClickListener(RadicalFragment baseFragment) {
        radicalFragment = baseFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
