/*
 * Handles a click on one grade item in a kanji selector by passing the inverse of its Boolean tag
 * to updateGradeItem, then notifying an optional selection listener.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.TextView;

class KanjiSelectorTagClickListener implements View.OnClickListener
{
    final BaseKanjiSelectorFragment fragment;
    final TextView view;
    final String key;
    final BaseKanjiSelectorFragment.SelectionListener callback;

    KanjiSelectorTagClickListener(BaseKanjiSelectorFragment fragment, TextView view, String key, BaseKanjiSelectorFragment.SelectionListener callback) {
        this.fragment = fragment;
        this.view = view;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        this.fragment.updateGradeItem(this.view, !(boolean) this.view.getTag(), this.key, true);

        // The listener may be null, in which case only the item's state changes.
        if (this.callback != null) {
            this.callback.onSelectionChanged();
        }
    }
}
