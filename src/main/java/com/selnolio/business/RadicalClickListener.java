/*
 * Hands the tapped radical to the adapter's openRadical, which either shows a notice or opens the
 * kanji list for it.
 */
package com.selnolio.business;

import android.view.View;

import app.dictionary.model.Lesson;

class RadicalClickListener implements View.OnClickListener {
    final RadicalListAdapter adapter;
    final Lesson radical;

    RadicalClickListener(RadicalListAdapter adapter, Lesson radical) {
        this.adapter = adapter;
        this.radical = radical;
    }

    @Override
    public void onClick(View v) {
        adapter.openRadical(radical);
    }
}
