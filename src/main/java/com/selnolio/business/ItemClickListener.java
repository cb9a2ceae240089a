/*
 * Click handler for one kana cell: it builds a DrawFragment for the cell's Word and shows it
 * through the adapter's context, which must be a NavigationActivity.
 */
package com.selnolio.business;

import android.view.View;

import app.dictionary.model.Word;

import com.selnolio.kanjiotd.DrawFragment;
import com.selnolio.kanjiotd.NavigationActivity;

class ItemClickListener implements View.OnClickListener {
    final KanaGroupAdapter adapter;
    final Word cell;

    ItemClickListener(KanaGroupAdapter adapter, Word cell) {
        this.adapter = adapter;
        this.cell = cell;
    }

    @Override
    public void onClick(View view) {
        DrawFragment drawFragment = new DrawFragment();
        // The source is set before showFragment so the fragment already holds its Word when shown.
        drawFragment.setSource(cell);
        ((NavigationActivity) adapter.context).showFragment(drawFragment);
    }
}
