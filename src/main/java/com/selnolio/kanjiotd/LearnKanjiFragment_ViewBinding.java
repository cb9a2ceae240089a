/*
 * Binds LearnKanjiFragment's card views from an inflated layout and clears them again. The
 * constructor runs the base binding first, then looks up each view by id with ButterKnife's
 * required-view helper, which throws if a view is missing or has the wrong type. unbind nulls the
 * same fields and then calls the base unbind.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

public class LearnKanjiFragment_ViewBinding extends BaseKanjiSelectorFragment_ViewBinding {
    /**
     * The bound fragment; it is set to null once unbind runs, which is how a second unbind is
     * detected.
     */
    private LearnKanjiFragment target3;

    public LearnKanjiFragment_ViewBinding(LearnKanjiFragment target3, View source) {
        // The base class binds its own fields first, from the same target and source.
        super(target3, source);
        this.target3 = target3;

        target3.tv1Strokes = Utils.findRequiredViewAsType(source, R.id.tv1Strokes, "field 'tv1Strokes'", TextView.class);
        // Here the field names and ids differ: tv2Kanji takes tv2KanaNumber, tv5Frequency takes
        // tv6Frequency, and tv6Radical takes tv5Radical. A layout change must follow the id, not
        // the field name.
        target3.tv2Kanji = Utils.findRequiredViewAsType(source, R.id.tv2KanaNumber, "field 'tv2Kanji'", TextView.class);
        target3.tv3Meaning = Utils.findRequiredViewAsType(source, R.id.tv3Meaning, "field 'tv3Meaning'", TextView.class);
        target3.tv4Grade = Utils.findRequiredViewAsType(source, R.id.tv4Grade, "field 'tv4Grade'", TextView.class);
        target3.tv5Frequency = Utils.findRequiredViewAsType(source, R.id.tv6Frequency, "field 'tv5Frequency'", TextView.class);
        target3.tv6Radical = Utils.findRequiredViewAsType(source, R.id.tv5Radical, "field 'tv6Radical'", TextView.class);
        target3.tv7OldKanji = Utils.findRequiredViewAsType(source, R.id.tv7OldKanji, "field 'tv7OldKanji'", TextView.class);
        target3.tv8JLPT = Utils.findRequiredViewAsType(source, R.id.tv8JLPT, "field 'tv8JLPT'", TextView.class);
        target3.tv9Unicode = Utils.findRequiredViewAsType(source, R.id.tv9Unicode, "field 'tv9Unicode'", TextView.class);
        target3.tv10Unified = Utils.findRequiredViewAsType(source, R.id.tv10Unified, "field 'tv10Unified'", TextView.class);
        target3.tv11Meanings = Utils.findRequiredViewAsType(source, R.id.tv11Meanings, "field 'tv11Meanings'", TextView.class);
        target3.layoutInfoA = Utils.findRequiredViewAsType(source, R.id.layoutLearnInfoA, "field 'layoutInfoA'", LinearLayout.class);
        target3.layoutInfoB = Utils.findRequiredViewAsType(source, R.id.layoutLearnInfoB, "field 'layoutInfoB'", LinearLayout.class);
        target3.btnLearnDraw = Utils.findRequiredViewAsType(source, R.id.btnLearnDraw, "field 'btnLearnDraw'", ImageView.class);
        target3.btnLearnDetail = Utils.findRequiredViewAsType(source, R.id.btnLearnDetail, "field 'btnLearnDetail'", ImageView.class);
        target3.btnLearnWiki = Utils.findRequiredViewAsType(source, R.id.btnLearnWiki, "field 'btnLearnWiki'", ImageView.class);
        target3.btnLearnAudio = Utils.findRequiredViewAsType(source, R.id.btnLearnAudio, "field 'btnLearnAudio'", ImageView.class);
        target3.layoutMainShare = Utils.findRequiredViewAsType(source, R.id.layoutMainShare, "field 'layoutMainShare'", LinearLayout.class);
        target3.layoutToggleReadings = Utils.findRequiredViewAsType(source, R.id.layoutLearnToggleReadings, "field 'layoutToggleReadings'", LinearLayout.class);
        target3.ivVisibleIndicator = Utils.findRequiredViewAsType(source, R.id.ivLearnVisibleIndicator, "field 'ivVisibleIndicator'", ImageView.class);
    }

    @Override
    public void unbind() {
        LearnKanjiFragment target = this.target3;
        // A second unbind throws IllegalStateException instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        // The fields are cleared before super.unbind, so the base class runs last, the reverse of
        // the constructor.
        target.tv1Strokes = null;
        target.tv2Kanji = null;
        target.tv3Meaning = null;
        target.tv4Grade = null;
        target.tv5Frequency = null;
        target.tv6Radical = null;
        target.tv7OldKanji = null;
        target.tv8JLPT = null;
        target.tv9Unicode = null;
        target.tv10Unified = null;
        target.tv11Meanings = null;
        target.layoutInfoA = null;
        target.layoutInfoB = null;
        target.btnLearnDraw = null;
        target.btnLearnDetail = null;
        target.btnLearnWiki = null;
        target.btnLearnAudio = null;
        target.layoutMainShare = null;
        target.layoutToggleReadings = null;
        target.ivVisibleIndicator = null;
        super.unbind();
    }
}
