/*
 * Connects TestKanjiConfigFragment's five summary and test-option fields to views in the inflated
 * layout and clears them on unbind, with the parent binding handling the base fragment's fields.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

public class TestKanjiConfigFragment_ViewBinding extends BaseKanjiSelectorFragment_ViewBinding {
  private TestKanjiConfigFragment target;

  public TestKanjiConfigFragment_ViewBinding(TestKanjiConfigFragment target, View source) {
    // The parent binding runs first, so the base selector fields are set before these.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view has another type.
    target.tvConfigDescription = Utils.findRequiredViewAsType(source, R.id.tvConfigDescription, "field 'tvConfigDescription'", TextView.class);
    target.tvConfigUnits = Utils.findRequiredViewAsType(source, R.id.tvConfigUnits, "field 'tvConfigUnits'", TextView.class);
    target.spTestType = Utils.findRequiredViewAsType(source, R.id.spTestType, "field 'spTestType'", Spinner.class);
    target.spTestSize = Utils.findRequiredViewAsType(source, R.id.spTestSize, "field 'spTestSize'", Spinner.class);
    target.btnConfigStart = Utils.findRequiredViewAsType(source, R.id.btnConfigStart, "field 'btnConfigStart'", Button.class);
  }

  @Override
  public void unbind() {
    TestKanjiConfigFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind() throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfigDescription = null;
    target.tvConfigUnits = null;
    target.spTestType = null;
    target.spTestSize = null;
    target.btnConfigStart = null;
    super.unbind();
  }
}
