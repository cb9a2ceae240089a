/*
 * Connects TestKanaFragment's package-private view fields to views in its inflated layout, in the
 * class form that ButterKnife.bind looks up for that fragment. The constructor finds each id as a
 * required view of the stated type and assigns it to the field of the same name. unbind sets the
 * same fields back to null and forgets the fragment.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestKanaFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound; it is null after unbind, which marks the binding as
   * cleared.
   */
  private TestKanaFragment target;

  public TestKanaFragment_ViewBinding(TestKanaFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the layout and the field types must agree.
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tvTestTitle, "field 'tvTestTitle'", TextView.class);
    target.tvTestKanaNumber = Utils.findRequiredViewAsType(source, R.id.tvTestKanaNumber, "field 'tvTestKanaNumber'", TextView.class);
    target.tvTestType = Utils.findRequiredViewAsType(source, R.id.tvTestType, "field 'tvTestType'", TextView.class);
    target.tvTestGroup = Utils.findRequiredViewAsType(source, R.id.tvTestGroup, "field 'tvTestGroup'", TextView.class);
    target.rbTestOptA = Utils.findRequiredViewAsType(source, R.id.rbTestOptA, "field 'rbTestOptA'", RadioButton.class);
    target.rbTestOptB = Utils.findRequiredViewAsType(source, R.id.rbTestOptB, "field 'rbTestOptB'", RadioButton.class);
    target.rbTestOptC = Utils.findRequiredViewAsType(source, R.id.rbTestOptC, "field 'rbTestOptC'", RadioButton.class);
    target.rbTestOptD = Utils.findRequiredViewAsType(source, R.id.rbTestOptD, "field 'rbTestOptD'", RadioButton.class);
    target.btnTestNext = Utils.findRequiredViewAsType(source, R.id.btnTestNext, "field 'btnTestNext'", Button.class);
    target.tvTestStatistics = Utils.findRequiredViewAsType(source, R.id.tvTestStatistics, "field 'tvTestStatistics'", TextView.class);
    target.ivTestStatsCenter = Utils.findRequiredViewAsType(source, R.id.ivTestStatsCenter, "field 'ivTestStatsCenter'", ImageView.class);
    target.tvTestTotalRight = Utils.findRequiredViewAsType(source, R.id.tvTestTotalRight, "field 'tvTestTotalRight'", TextView.class);
    target.tvTestTotalWrong = Utils.findRequiredViewAsType(source, R.id.tvTestTotalWrong, "field 'tvTestTotalWrong'", TextView.class);
    target.pbTestProgress = Utils.findRequiredViewAsType(source, R.id.pbTestProgress, "field 'pbTestProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TestKanaFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.tvTestTitle = null;
    target.tvTestKanaNumber = null;
    target.tvTestType = null;
    target.tvTestGroup = null;
    target.rbTestOptA = null;
    target.rbTestOptB = null;
    target.rbTestOptC = null;
    target.rbTestOptD = null;
    target.btnTestNext = null;
    target.tvTestStatistics = null;
    target.ivTestStatsCenter = null;
    target.tvTestTotalRight = null;
    target.tvTestTotalWrong = null;
    target.pbTestProgress = null;
  }
}
