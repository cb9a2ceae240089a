/*
 * Binds TestKanaResultFragment's view fields to its layout for ButterKnife.bind. The constructor
 * finds each id as a required view of the given type, and unbind clears the same fields and
 * forgets the fragment.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestKanaResultFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so it knows which fragment to reset; null afterwards.
   */
  private TestKanaResultFragment target;

  public TestKanaResultFragment_ViewBinding(TestKanaResultFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error naming the field.
    target.tvResultTotalTime = Utils.findRequiredViewAsType(source, R.id.tvResultTotalTime, "field 'tvResultTotalTime'", TextView.class);
    target.tvResultTotalElements = Utils.findRequiredViewAsType(source, R.id.tvResultTotalElements, "field 'tvResultTotalElements'", TextView.class);
    target.tvResultScore = Utils.findRequiredViewAsType(source, R.id.tvResultScore, "field 'tvResultScore'", TextView.class);
    target.gvResultListRight = Utils.findRequiredViewAsType(source, R.id.gvResultListRight, "field 'gvResultListRight'", GridView.class);
    target.gvResultListWrong = Utils.findRequiredViewAsType(source, R.id.gvResultListWrong, "field 'gvResultListWrong'", GridView.class);
    target.btnRetestRight = Utils.findRequiredViewAsType(source, R.id.btnRetestRight, "field 'btnRetestRight'", Button.class);
    target.btnRetestWrong = Utils.findRequiredViewAsType(source, R.id.btnRetestWrong, "field 'btnRetestWrong'", Button.class);
    target.layoutResultShare = Utils.findRequiredViewAsType(source, R.id.layoutResultShare, "field 'layoutResultShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestKanaResultFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResultTotalTime = null;
    target.tvResultTotalElements = null;
    target.tvResultScore = null;
    target.gvResultListRight = null;
    target.gvResultListWrong = null;
    target.btnRetestRight = null;
    target.btnRetestWrong = null;
    target.layoutResultShare = null;
  }
}
