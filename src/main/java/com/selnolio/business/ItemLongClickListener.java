/*
 * Long-press handler for one kana cell: it asks the adapter's context, cast to NavigationActivity,
 * to play audio for the stored text.
 */
package com.selnolio.business;

import android.view.View;

import com.selnolio.kanjiotd.NavigationActivity;

class ItemLongClickListener implements View.OnLongClickListener {
    final KanaGroupAdapter adapter;
    final String text;

    ItemLongClickListener(KanaGroupAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public boolean onLongClick(View view) {
        ((NavigationActivity) adapter.context).playAudio(text);
        // Returning true marks the long press as consumed, so no regular click is also delivered
        // for it.
        return true;
    }
}
