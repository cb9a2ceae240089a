/*
 * Toggles one selectable TextView in a kana number selector: the view's tag holds its selected
 * state, and a click asks the fragment to store the inverse for its key, then notifies an optional
 * callback.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.TextView;

class KanaNumberSelectorClickListener implements View.OnClickListener
{
    final BaseKanaNumberSelectorFragment fragment;
    final TextView view;
    final String key;
    final BaseKanaNumberSelectorFragment.Callback callback;

    KanaNumberSelectorClickListener(BaseKanaNumberSelectorFragment fragment, TextView view, String key, BaseKanaNumberSelectorFragment.Callback callback) {
        this.fragment = fragment;
        this.view = view;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        // A null or non-Boolean tag makes this cast throw, so the tag must be set before the first
        // click.
        this.fragment.updateSelection(this.view, !(boolean) this.view.getTag(), this.key, true);

        if (this.callback != null) {
            this.callback.onSelected();
        }
    }
}
