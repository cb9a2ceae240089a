/*
 * Fills the selector view fields of a BaseKanjiSelectorFragment by looking them up under a root
 * view, and clears them again. The constructor binds the two selector containers and the grade and
 * JLPT text views; unbind nulls the same fields so the fragment keeps no view references
 * afterwards. Construction must come before unbind, and unbind may run only once per binding
 * object.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseKanjiSelectorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BaseKanjiSelectorFragment target;

  /**
   * Every lookup is required: if an id is absent under source, or a typed lookup finds a view that
   * is not a TextView, the Utils helper throws IllegalStateException, and the quoted string names
   * the field in that message.
   */
  public BaseKanjiSelectorFragment_ViewBinding(BaseKanjiSelectorFragment target, View source) {
    this.target = target;

    // The two selector containers are bound as plain Views, so no type check applies to them.
    target.selectorGrade = Utils.findRequiredView(source, R.id.selectorGrade, "field 'selectorGrade'");
    target.selectorJLPT = Utils.findRequiredView(source, R.id.selectorJLPT, "field 'selectorJLPT'");
    target.tvSelectorGrade1 = Utils.findRequiredViewAsType(source, R.id.tvSelectorGrade1, "field 'tvSelectorGrade1'", TextView.class);
    target.tvSelectorGrade2 = Utils.findRequiredViewAsType(source, R.id.tvSelectorGrade2, "field 'tvSelectorGrade2'", TextView.class);
    target.tvSelectorGrade3 = Utils.findRequiredViewAsType(source, R.id.tvSelectorGrade3, "field 'tvSelectorGrade3'", TextView.class);
    target.tvSelectorGrade4 = Utils.findRequiredViewAsType(source, R.id.tvSelectorGrade4, "field 'tvSelectorGrade4'", TextView.class);
    target.tvSelectorGrade5 = Utils.findRequiredViewAsType(source, R.id.tvSelectorGrade5, "field 'tvSelectorGrade5'", TextView.class);
    target.tvSelectorGrade6 = Utils.findRequiredViewAsType(source, R.id.tvSelectorGrade6, "field 'tvSelectorGrade6'", TextView.class);
    target.tvSelectorGradeS = Utils.findRequiredViewAsType(source, R.id.tvSelectorGradeS, "field 'tvSelectorGradeS'", TextView.class);
    target.tvSelectorJLPT5 = Utils.findRequiredViewAsType(source, R.id.tvSelectorJLPT5, "field 'tvSelectorJLPT5'", TextView.class);
    target.tvSelectorJLPT4 = Utils.findRequiredViewAsType(source, R.id.tvSelectorJLPT4, "field 'tvSelectorJLPT4'", TextView.class);
    target.tvSelectorJLPT3 = Utils.findRequiredViewAsType(source, R.id.tvSelectorJLPT3, "field 'tvSelectorJLPT3'", TextView.class);
    target.tvSelectorJLPT2 = Utils.findRequiredViewAsType(source, R.id.tvSelectorJLPT2, "field 'tvSelectorJLPT2'", TextView.class);
    target.tvSelectorJLPT1 = Utils.findRequiredViewAsType(source, R.id.tvSelectorJLPT1, "field 'tvSelectorJLPT1'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any nulling, so a repeated call
    // fails at once with "Bindings already cleared." instead of repeating the work.
    BaseKanjiSelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here; a field added there must also be cleared
    // here or its view stays referenced.
    target.selectorGrade = null;
    target.selectorJLPT = null;
    target.tvSelectorGrade1 = null;
    target.tvSelectorGrade2 = null;
    target.tvSelectorGrade3 = null;
    target.tvSelectorGrade4 = null;
    target.tvSelectorGrade5 = null;
    target.tvSelectorGrade6 = null;
    target.tvSelectorGradeS = null;
    target.tvSelectorJLPT5 = null;
    target.tvSelectorJLPT4 = null;
    target.tvSelectorJLPT3 = null;
    target.tvSelectorJLPT2 = null;
    target.tvSelectorJLPT1 = null;
  }
}
