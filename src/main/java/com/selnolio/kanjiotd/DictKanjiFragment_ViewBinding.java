/*
 * Connects DictKanjiFragment's view fields to views found by id in the inflated layout, on top of
 * the fields the base class binding connects. unbind clears the same fields and then the base
 * class's, and a second call is rejected.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

public class DictKanjiFragment_ViewBinding extends BaseKanjiSelectorFragment_ViewBinding {
  private DictKanjiFragment target;

  public DictKanjiFragment_ViewBinding(DictKanjiFragment target, View source) {
    // The base class binds its own fields first, so this fragment's layout must also contain every
    // view the base class requires.
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the id is missing or, for typed lookups, if the view is
    // the wrong class.
    target.selectorSearch = Utils.findRequiredView(source, R.id.selectorSearch, "field 'selectorSearch'");
    target.tvSelectorSearchTitle = Utils.findRequiredViewAsType(source, R.id.tvSelectorSearchTitle, "field 'tvSelectorSearchTitle'", TextView.class);
    target.tvSelectorSearchText = Utils.findRequiredViewAsType(source, R.id.tvSelectorSearchText, "field 'tvSelectorSearchText'", TextView.class);
    target.tvSelectorSearchRadical = Utils.findRequiredViewAsType(source, R.id.tvSelectorSearchRadical, "field 'tvSelectorSearchRadical'", TextView.class);
    target.tvDictTotalResults = Utils.findRequiredViewAsType(source, R.id.tvDictTotalResults, "field 'tvDictTotalResults'", TextView.class);
    target.gvDictList = Utils.findRequiredViewAsType(source, R.id.gvDictList, "field 'gvDictList'", GridView.class);
    target.layoutDictSearchArea = Utils.findRequiredViewAsType(source, R.id.layoutDictSearchArea, "field 'layoutDictSearchArea'", LinearLayout.class);
    target.etDictInput = Utils.findRequiredViewAsType(source, R.id.etDictInput, "field 'etDictInput'", EditText.class);
    target.btnDictClear = Utils.findRequiredViewAsType(source, R.id.btnDictClear, "field 'btnDictClear'", Button.class);
    target.btnDictSearch = Utils.findRequiredViewAsType(source, R.id.btnDictSearch, "field 'btnDictSearch'", Button.class);
  }

  @Override
  public void unbind() {
    DictKanjiFragment target = this.target;
    // The cleared target doubles as a flag, so calling unbind twice throws instead of nulling
    // fields silently.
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
    // Base class fields are released last, in the reverse order of the constructor.
    super.unbind();
  }
}
