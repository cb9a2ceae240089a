/*
 * Connects the layout's three selector text views to the fragment's fields in the constructor, and
 * clears those fields in unbind. Each lookup is required, so a layout missing one of these ids, or
 * holding a view of another type there, fails at binding time with the field name in the message.
 * unbind works only once; a second call throws.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseKanaNumberSelectorFragment_ViewBinding implements Unbinder {

    private BaseKanaNumberSelectorFragment target;

    public BaseKanaNumberSelectorFragment_ViewBinding(BaseKanaNumberSelectorFragment target, View source) {
        this.target = target;

        target.tvSelectorHiragana = Utils.findRequiredViewAsType(source, R.id.tvSelectorHiragana,
                "field 'tvSelectorHiragana'", TextView.class);
        target.tvSelectorKatakana = Utils.findRequiredViewAsType(source, R.id.tvSelectorKatakana,
                "field 'tvSelectorKatakana'", TextView.class);
        target.tvSelectorNumber = Utils.findRequiredViewAsType(source, R.id.tvSelectorNumber,
                "field 'tvSelectorNumber'", TextView.class);
    }

    @Override
    public void unbind() {

        BaseKanaNumberSelectorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target before the fields is what lets a repeated unbind be detected.
        this.target = null;

        target.tvSelectorHiragana = null;
        target.tvSelectorKatakana = null;
        target.tvSelectorNumber = null;
    }
}
