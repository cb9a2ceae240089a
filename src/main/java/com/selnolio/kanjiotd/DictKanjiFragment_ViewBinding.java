package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.a.a_2;

/**
 * Copies views from the inflated layout into the target's package-visible fields.
 */
public class DictKanjiFragment_ViewBinding extends BaseKanjiSelectorFragment_ViewBinding {
  private DictKanjiFragment target;

  public DictKanjiFragment_ViewBinding(DictKanjiFragment target, View source) {
    // Runs first so the base class binds the shared selector views before these.
    super(target, source);

    this.target = target;

    // selectorSearch is bound as a plain View while the others carry a type. Each quoted name
    // mirrors the target field and must change with it.
    target.selectorSearch = a_2.a(source, R.id.selectorSearch, "field 'selectorSearch'");
    target.tvSelectorSearchTitle = a_2.b(source, R.id.tvSelectorSearchTitle, "field 'tvSelectorSearchTitle'", TextView.class);
    target.tvSelectorSearchText = a_2.b(source, R.id.tvSelectorSearchText, "field 'tvSelectorSearchText'", TextView.class);
    target.tvSelectorSearchRadical = a_2.b(source, R.id.tvSelectorSearchRadical, "field 'tvSelectorSearchRadical'", TextView.class);
    target.tvDictTotalResults = a_2.b(source, R.id.tvDictTotalResults, "field 'tvDictTotalResults'", TextView.class);
    target.gvDictList = a_2.b(source, R.id.gvDictList, "field 'gvDictList'", GridView.class);
    target.layoutDictSearchArea = a_2.b(source, R.id.layoutDictSearchArea, "field 'layoutDictSearchArea'", LinearLayout.class);
    target.etDictInput = a_2.b(source, R.id.etDictInput, "field 'etDictInput'", EditText.class);
    target.btnDictClear = a_2.b(source, R.id.btnDictClear, "field 'btnDictClear'", Button.class);
    target.btnDictSearch = a_2.b(source, R.id.btnDictSearch, "field 'btnDictSearch'", Button.class);
  }

  @Override
  public void unbind() {
    DictKanjiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectorSearch = null;
    target.tvSelectorSearchTitle = null;
    target.tvSelectorSearchText = null;
    target.tvSelectorSearchRadical = null;
    target.tvDictTotalResults = null;
    target.gvDictList = null;
    target.layoutDictSearchArea = null;
    target.etDictInput = null;
    target.btnDictClear = null;
    target.btnDictSearch = null;
    super.unbind();
  }
}
