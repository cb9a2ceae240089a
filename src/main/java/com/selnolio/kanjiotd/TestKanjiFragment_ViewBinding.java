/*
 * Connects a TestKanjiFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by id in source and stores it in the matching field of the
 * target. unbind nulls those fields again and drops the target, so it may run once per binding.
 * The quoted field names label the error raised when a view is absent or of another type.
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

public class TestKanjiFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private TestKanjiFragment target;

  public TestKanjiFragment_ViewBinding(TestKanjiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, naming the field, if the id is missing from source or
    // the view is not of the given class, so a layout change surfaces here rather than later.
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tvTestTitle, "field 'tvTestTitle'", TextView.class);
    target.tvTestKanji = Utils.findRequiredViewAsType(source, R.id.tvTestKanji, "field 'tvTestKanji'", TextView.class);
    target.tvTestFreq = Utils.findRequiredViewAsType(source, R.id.tvTestFreq, "field 'tvTestFreq'", TextView.class);
    target.tvTestGrade = Utils.findRequiredViewAsType(source, R.id.tvTestGrade, "field 'tvTestGrade'", TextView.class);
    target.tvTestRadical = Utils.findRequiredViewAsType(source, R.id.tvTestRadical, "field 'tvTestRadical'", TextView.class);
    target.tvTestJLPT = Utils.findRequiredViewAsType(source, R.id.tvTestJLPT, "field 'tvTestJLPT'", TextView.class);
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
    TestKanjiFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to these views, so they can be collected
    // once the layout is gone.
    target.tvTestTitle = null;
    target.tvTestKanji = null;
    target.tvTestFreq = null;
    target.tvTestGrade = null;
    target.tvTestRadical = null;
    target.tvTestJLPT = null;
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
