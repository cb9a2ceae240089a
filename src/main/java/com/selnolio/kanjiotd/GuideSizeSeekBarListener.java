/*
 * Resizes the guide symbol behind the drawing once the user lifts off the seek bar; moving the
 * thumb alone changes nothing.
 */
package com.selnolio.kanjiotd;

import android.widget.SeekBar;

class GuideSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final DrawFragment fragment;

    GuideSizeSeekBarListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Offset of 100: progress 0 gives 100 and progress 50 gives 150, in setTextSize's default
        // sp unit.
        final float size = seekBar.getProgress() + 100;
        fragment.tvDrawSymbolHint.setTextSize(size);
    }
}
