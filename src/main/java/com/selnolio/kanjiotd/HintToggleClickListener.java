/*
 * Toggles the drawing hint, keeping its on/off state in the hint image's tag, where "1" means the
 * symbol is shown.
 */
package com.selnolio.kanjiotd;

import android.view.View;

class HintToggleClickListener implements View.OnClickListener {

    final DrawFragment fragment;

    HintToggleClickListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any other tag, including none, counts as hidden, so the next click shows the symbol and
        // sets "1".
        if (fragment.ivDrawHint.getTag() == "1") {
            fragment.ivDrawHint.setTag("0");
            fragment.tvDrawSymbolHint.setText("");
        } else {
            fragment.ivDrawHint.setTag("1");
            fragment.tvDrawSymbolHint.setText(fragment.symbol);
        }
    }
}
