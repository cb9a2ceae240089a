/*
 * Connects RadicalFragment's four view fields to views in an inflated layout and clears them
 * again. The constructor looks each one up by id, and findRequiredViewAsType throws when a view is
 * missing or has another type, naming the field in its message. unbind nulls the stored target
 * before clearing the fields, so a second call throws IllegalStateException.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RadicalFragment_ViewBinding implements Unbinder {
    private RadicalFragment target;

    public RadicalFragment_ViewBinding(RadicalFragment target, View view) {
        this.target = target;
        target.tvSelectorRadicalMain = Utils.findRequiredViewAsType(view, R.id.tvSelectorRadicalMain, "field 'tvSelectorRadicalMain'", TextView.class);
        target.tvSelectorRadicalKangxi = Utils.findRequiredViewAsType(view, R.id.tvSelectorRadicalKangxi, "field 'tvSelectorRadicalKangxi'", TextView.class);
        target.tvRadicalTotalResults = Utils.findRequiredViewAsType(view, R.id.tvRadicalTotalResults, "field 'tvRadicalTotalResults'", TextView.class);
        target.gvRadicalList = Utils.findRequiredViewAsType(view, R.id.gvRadicalList, "field 'gvRadicalList'", GridView.class);
    }

    @Override
    public void unbind() {
        RadicalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelectorRadicalMain = null;
        target.tvSelectorRadicalKangxi = null;
        target.tvRadicalTotalResults = null;
        target.gvRadicalList = null;
    }
}
