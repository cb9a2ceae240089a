/*
 * Sets the drawing stroke size once the user lifts off the seek bar, then redraws the canvas;
 * dragging alone changes nothing.
 */
package com.selnolio.kanjiotd;

import android.widget.SeekBar;

class StrokeSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final DrawFragment fragment;

    StrokeSizeSeekBarListener(DrawFragment fragment) {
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
        // Offset of 5: progress 0 gives size 5 and progress 20 gives 25.
        fragment.drawView.setStrokeSize(seekBar.getProgress() + 5);
        fragment.drawView.invalidate();
    }
}
