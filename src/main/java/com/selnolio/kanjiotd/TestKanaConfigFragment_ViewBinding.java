/*
 * Binds TestKanaConfigFragment's five view fields on top of the bindings of
 * BaseKanaNumberSelectorFragment_ViewBinding. The super constructor runs first and binds the
 * inherited fields; a missing or wrongly typed view throws with the field named. The target is
 * kept in its own field, target5, apart from the base class's reference; unbind clears it so a
 * second call throws, nulls the five fields and then lets the base class clear its own.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

public class TestKanaConfigFragment_ViewBinding extends BaseKanaNumberSelectorFragment_ViewBinding {
    private TestKanaConfigFragment target5;

    public TestKanaConfigFragment_ViewBinding(TestKanaConfigFragment target, View view) {
        super(target, view);
        this.target5 = target;
        target.tvConfigDescription = Utils.findRequiredViewAsType(view, R.id.tvConfigDescription, "field 'tvConfigDescription'", TextView.class);
        target.tvConfigUnits = Utils.findRequiredViewAsType(view, R.id.tvConfigUnits, "field 'tvConfigUnits'", TextView.class);
        target.spTestType = Utils.findRequiredViewAsType(view, R.id.spTestType, "field 'spTestType'", Spinner.class);
        target.spTestSize = Utils.findRequiredViewAsType(view, R.id.spTestSize, "field 'spTestSize'", Spinner.class);
        target.btnConfigStart = Utils.findRequiredViewAsType(view, R.id.btnConfigStart, "field 'btnConfigStart'", Button.class);
    }

    @Override
    public void unbind() {
        TestKanaConfigFragment target = this.target5;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target5 = null;

        target.tvConfigDescription = null;
        target.tvConfigUnits = null;
        target.spTestType = null;
        target.spTestSize = null;
        target.btnConfigStart = null;
        super.unbind();
    }
}
