/*
 * Fills the view fields of a DictDetailFragment from the detail layout, and clears them again. The
 * constructor looks up each text view, action image, section table, section header and section
 * icon under the root view and assigns it to the fragment; unbind later nulls the same fields. The
 * fragment's onCreateView depends on this binding running first, since it reads these fields right
 * after binding, and unbind may run only once per binding object.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DictDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; cleared by unbind, which makes a second unbind call fail.
   */
  private DictDetailFragment target;

  /**
   * Each lookup is required and typed: a missing id, or a view that is not of the given class,
   * makes the Utils helper throw IllegalStateException naming the quoted field.
   */
  public DictDetailFragment_ViewBinding(DictDetailFragment target, View source) {
    this.target = target;

    // Text views for the kanji itself and its short facts shown near the top of the layout.
    target.tvDetailStrokes = Utils.findRequiredViewAsType(source, R.id.tvDetailStrokes, "field 'tvDetailStrokes'", TextView.class);
    target.tvDetailKanji = Utils.findRequiredViewAsType(source, R.id.tvDetailKanji, "field 'tvDetailKanji'", TextView.class);
    target.tvDetailMeaning = Utils.findRequiredViewAsType(source, R.id.tvDetailMeaning, "field 'tvDetailMeaning'", TextView.class);
    target.tvDetailGrade = Utils.findRequiredViewAsType(source, R.id.tvDetailGrade, "field 'tvDetailGrade'", TextView.class);
    target.tvDetailRadical = Utils.findRequiredViewAsType(source, R.id.tvDetailRadical, "field 'tvDetailRadical'", TextView.class);
    target.tvDetailFreq = Utils.findRequiredViewAsType(source, R.id.tvDetailFreq, "field 'tvDetailFreq'", TextView.class);
    // The four action images that setupActionButtons gives listeners to.
    target.btnDetailDraw = Utils.findRequiredViewAsType(source, R.id.btnDetailDraw, "field 'btnDetailDraw'", ImageView.class);
    target.btnDetailRadical = Utils.findRequiredViewAsType(source, R.id.btnDetailRadical, "field 'btnDetailRadical'", ImageView.class);
    target.btnDetailWiki = Utils.findRequiredViewAsType(source, R.id.btnDetailWiki, "field 'btnDetailWiki'", ImageView.class);
    target.btnDetailAudio = Utils.findRequiredViewAsType(source, R.id.btnDetailAudio, "field 'btnDetailAudio'", ImageView.class);
    // Text views for the remaining detail rows written by bindKanjiDetails.
    target.tvDetailOldKanji = Utils.findRequiredViewAsType(source, R.id.tvDetailOldKanji, "field 'tvDetailOldKanji'", TextView.class);
    target.tvDetailRadicalFull = Utils.findRequiredViewAsType(source, R.id.tvDetailRadicalFull, "field 'tvDetailRadicalFull'", TextView.class);
    target.tvDetailJLPT = Utils.findRequiredViewAsType(source, R.id.tvDetailJLPT, "field 'tvDetailJLPT'", TextView.class);
    target.tvDetailYearAdded = Utils.findRequiredViewAsType(source, R.id.tvDetailYearAdded, "field 'tvDetailYearAdded'", TextView.class);
    target.tvDetailJIS208 = Utils.findRequiredViewAsType(source, R.id.tvDetailJIS208, "field 'tvDetailJIS208'", TextView.class);
    target.tvDetailUnicode = Utils.findRequiredViewAsType(source, R.id.tvDetailUnicode, "field 'tvDetailUnicode'", TextView.class);
    target.tvDetailPinYin = Utils.findRequiredViewAsType(source, R.id.tvDetailPinYin, "field 'tvDetailPinYin'", TextView.class);
    target.tvDetailKanas = Utils.findRequiredViewAsType(source, R.id.tvDetailKanas, "field 'tvDetailKanas'", TextView.class);
    target.tvDetailRomaji = Utils.findRequiredViewAsType(source, R.id.tvDetailRomaji, "field 'tvDetailRomaji'", TextView.class);
    target.tvDetailMeaningsFull = Utils.findRequiredViewAsType(source, R.id.tvDetailMeaningsFull, "field 'tvDetailMeaningsFull'", TextView.class);
    target.tvDetailOnYomi = Utils.findRequiredViewAsType(source, R.id.tvDetailOnYomi, "field 'tvDetailOnYomi'", TextView.class);
    target.tvDetailKunYomi = Utils.findRequiredViewAsType(source, R.id.tvDetailKunYomi, "field 'tvDetailKunYomi'", TextView.class);
    target.tvDetailSkipCode = Utils.findRequiredViewAsType(source, R.id.tvDetailSkipCode, "field 'tvDetailSkipCode'", TextView.class);
    target.tvDetailFourCorner = Utils.findRequiredViewAsType(source, R.id.tvDetailFourCorner, "field 'tvDetailFourCorner'", TextView.class);
    target.tvDetailHalpern = Utils.findRequiredViewAsType(source, R.id.tvDetailHalpern, "field 'tvDetailHalpern'", TextView.class);
    target.tvDetailKLD = Utils.findRequiredViewAsType(source, R.id.tvDetailKLD, "field 'tvDetailKLD'", TextView.class);
    target.tvDetailKLD2ED = Utils.findRequiredViewAsType(source, R.id.tvDetailKLD2ED, "field 'tvDetailKLD2ED'", TextView.class);
    target.tvDetailHeisig = Utils.findRequiredViewAsType(source, R.id.tvDetailHeisig, "field 'tvDetailHeisig'", TextView.class);
    target.tvDetailNelson = Utils.findRequiredViewAsType(source, R.id.tvDetailNelson, "field 'tvDetailNelson'", TextView.class);
    target.tvDetailNelsonNew = Utils.findRequiredViewAsType(source, R.id.tvDetailNelsonNew, "field 'tvDetailNelsonNew'", TextView.class);
    target.tvDetailKodansha = Utils.findRequiredViewAsType(source, R.id.tvDetailKodansha, "field 'tvDetailKodansha'", TextView.class);
    target.tvDetailTuttle = Utils.findRequiredViewAsType(source, R.id.tvDetailTuttle, "field 'tvDetailTuttle'", TextView.class);
    // The three section tables that updateSectionVisibility shows or hides; their layout ids use a
    // layoutDetail prefix, so the ids differ from the field names.
    target.layoutDetails = Utils.findRequiredViewAsType(source, R.id.layoutDetailDetails, "field 'layoutDetails'", TableLayout.class);
    target.layoutRM = Utils.findRequiredViewAsType(source, R.id.layoutDetailRM, "field 'layoutRM'", TableLayout.class);
    target.layoutDict = Utils.findRequiredViewAsType(source, R.id.layoutDetailDict, "field 'layoutDict'", TableLayout.class);
    // Section headers that receive the toggle click listeners and the selected or unselected
    // background.
    target.layoutToggleDetails = Utils.findRequiredViewAsType(source, R.id.layoutDetailToggleDetails, "field 'layoutToggleDetails'", LinearLayout.class);
    target.layoutToggleRM = Utils.findRequiredViewAsType(source, R.id.layoutDetailToggleRM, "field 'layoutToggleRM'", LinearLayout.class);
    target.layoutToggleDict = Utils.findRequiredViewAsType(source, R.id.layoutDetailToggleDict, "field 'layoutToggleDict'", LinearLayout.class);
    // Section icons whose drawable reflects whether each section is expanded.
    target.ivDetailDetails = Utils.findRequiredViewAsType(source, R.id.ivDetailDetails, "field 'ivDetailDetails'", ImageView.class);
    target.ivDetailRM = Utils.findRequiredViewAsType(source, R.id.ivDetailRM, "field 'ivDetailRM'", ImageView.class);
    target.ivDetailDict = Utils.findRequiredViewAsType(source, R.id.ivDetailDict, "field 'ivDetailDict'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is moved to a local and the field cleared first, so a second call throws
    // "Bindings already cleared." instead of running again.
    DictDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment method that touches these fields would hit null, so unbind belongs
    // after the fragment's view is no longer used.
    target.tvDetailStrokes = null;
    target.tvDetailKanji = null;
    target.tvDetailMeaning = null;
    target.tvDetailGrade = null;
    target.tvDetailRadical = null;
    target.tvDetailFreq = null;
    target.btnDetailDraw = null;
    target.btnDetailRadical = null;
    target.btnDetailWiki = null;
    target.btnDetailAudio = null;
    target.tvDetailOldKanji = null;
    target.tvDetailRadicalFull = null;
    target.tvDetailJLPT = null;
    target.tvDetailYearAdded = null;
    target.tvDetailJIS208 = null;
    target.tvDetailUnicode = null;
    target.tvDetailPinYin = null;
    target.tvDetailKanas = null;
    target.tvDetailRomaji = null;
    target.tvDetailMeaningsFull = null;
    target.tvDetailOnYomi = null;
    target.tvDetailKunYomi = null;
    target.tvDetailSkipCode = null;
    target.tvDetailFourCorner = null;
    target.tvDetailHalpern = null;
    target.tvDetailKLD = null;
    target.tvDetailKLD2ED = null;
    target.tvDetailHeisig = null;
    target.tvDetailNelson = null;
    target.tvDetailNelsonNew = null;
    target.tvDetailKodansha = null;
    target.tvDetailTuttle = null;
    target.layoutDetails = null;
    target.layoutRM = null;
    target.layoutDict = null;
    target.layoutToggleDetails = null;
    target.layoutToggleRM = null;
    target.layoutToggleDict = null;
    target.ivDetailDetails = null;
    target.ivDetailRM = null;
    target.ivDetailDict = null;
  }
}
