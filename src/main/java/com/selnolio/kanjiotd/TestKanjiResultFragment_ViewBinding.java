/*
 * Connects a TestKanjiResultFragment's fields to the views of its result layout, which
 * ButterKnife.bind in onCreateView uses, and clears them again in unbind. Every lookup is
 * required, so a missing id or a view of another class fails while binding rather than at first
 * use. unbind may run once.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestKanjiResultFragment_ViewBinding implements Unbinder {
  private TestKanjiResultFragment target;

  public TestKanjiResultFragment_ViewBinding(TestKanjiResultFragment target, View source) {
    this.target = target;

    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tvResultTitle, "field 'tvResultTitle'", TextView.class);
    target.tvResultStatsCenter = Utils.findRequiredViewAsType(source, R.id.tvResultStatsCenter, "field 'tvResultStatsCenter'", TextView.class);
    target.tvResultTotalTime = Utils.findRequiredViewAsType(source, R.id.tvResultTotalTime, "field 'tvResultTotalTime'", TextView.class);
    target.tvResultTotalElements = Utils.findRequiredViewAsType(source, R.id.tvResultTotalElements, "field 'tvResultTotalElements'", TextView.class);
    target.tvResultScore = Utils.findRequiredViewAsType(source, R.id.tvResultScore, "field 'tvResultScore'", TextView.class);
    target.gvResultListRight = Utils.findRequiredViewAsType(source, R.id.gvResultListRight, "field 'gvResultListRight'", GridView.class);
    target.gvResultListWrong = Utils.findRequiredViewAsType(source, R.id.gvResultListWrong, "field 'gvResultListWrong'", GridView.class);
    // resultRightGrid and resultWrongGrid come from layoutResultRightGrid and
    // layoutResultWrongGrid, the same containers onCreateView uses as tab contents, so field and
    // id names differ here.
    target.resultRightGrid = Utils.findRequiredViewAsType(source, R.id.layoutResultRightGrid, "field 'resultRightGrid'", LinearLayout.class);
    target.resultWrongGrid = Utils.findRequiredViewAsType(source, R.id.layoutResultWrongGrid, "field 'resultWrongGrid'", LinearLayout.class);
    target.btnRetestRight = Utils.findRequiredViewAsType(source, R.id.btnRetestRight, "field 'btnRetestRight'", Button.class);
    target.btnRetestWrong = Utils.findRequiredViewAsType(source, R.id.btnRetestWrong, "field 'btnRetestWrong'", Button.class);
    // layoutResultShare is the view shareResult hands to ShareHelper.
    target.layoutResultShare = Utils.findRequiredViewAsType(source, R.id.layoutResultShare, "field 'layoutResultShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestKanjiResultFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its views without holding them.
    target.tvResultTitle = null;
    target.tvResultStatsCenter = null;
    target.tvResultTotalTime = null;
    target.tvResultTotalElements = null;
    target.tvResultScore = null;
    target.gvResultListRight = null;
    target.gvResultListWrong = null;
    target.resultRightGrid = null;
    target.resultWrongGrid = null;
    target.btnRetestRight = null;
    target.btnRetestWrong = null;
    target.layoutResultShare = null;
  }
}
