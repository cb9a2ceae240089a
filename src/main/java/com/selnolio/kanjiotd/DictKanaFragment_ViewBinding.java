/*
 * Connects DictKanaFragment's view fields to the inflated layout. The constructor first lets the
 * base binding fill the inherited fields, then looks up each view by id, checks its type and
 * stores it on the fragment. unbind clears those fields and the stored target, then lets the base
 * binding clear its own fields.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

public class DictKanaFragment_ViewBinding extends BaseKanaNumberSelectorFragment_ViewBinding {
    /**
     * Holds the fragment only between construction and unbind; null afterwards marks the binding
     * as cleared.
     */
    private DictKanaFragment target;

    public DictKanaFragment_ViewBinding(DictKanaFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing or the view
        // has a different type, so layout changes must keep these ids and types.
        target.layoutKanas = Utils.findRequiredViewAsType(source, R.id.layoutDictKanas, "field 'layoutKanas'", LinearLayout.class);
        target.layoutNumbers = Utils.findRequiredViewAsType(source, R.id.layoutDictNumbers, "field 'layoutNumbers'", LinearLayout.class);
        target.tvDictTotalResults = Utils.findRequiredViewAsType(source, R.id.tvDictTotalResults, "field 'tvDictTotalResults'", TextView.class);
        target.lvKanaList = Utils.findRequiredViewAsType(source, R.id.lvKanaList, "field 'lvKanaList'", ListView.class);
        target.tvNumberTitle = Utils.findRequiredViewAsType(source, R.id.tvNumberTitle, "field 'tvNumberTitle'", TextView.class);
        target.lvNumberList = Utils.findRequiredViewAsType(source, R.id.lvNumberList, "field 'lvNumberList'", ListView.class);
        target.tvSelectorGojuon = Utils.findRequiredViewAsType(source, R.id.tvSelectorGojuon, "field 'tvSelectorGojuon'", TextView.class);
        target.tvSelectorYoon = Utils.findRequiredViewAsType(source, R.id.tvSelectorYoon, "field 'tvSelectorYoon'", TextView.class);
        target.tvSelectorAll = Utils.findRequiredViewAsType(source, R.id.tvSelectorAll, "field 'tvSelectorAll'", TextView.class);
    }

    @Override
    public void unbind() {
        DictKanaFragment target = this.target;
        // A second call to unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutKanas = null;
        target.layoutNumbers = null;
        target.tvDictTotalResults = null;
        target.lvKanaList = null;
        target.tvNumberTitle = null;
        target.lvNumberList = null;
        target.tvSelectorGojuon = null;
        target.tvSelectorYoon = null;
        target.tvSelectorAll = null;
        // The base class's fields are cleared last, after this class's own fields.
        super.unbind();
    }
}
