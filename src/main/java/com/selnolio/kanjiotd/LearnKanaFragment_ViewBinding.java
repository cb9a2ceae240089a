/*
 * Connects the learn screen's view fields to views in the inflated layout and later clears them.
 * The constructor first binds the base selector views through the superclass, then looks up each
 * field by id. findRequiredViewAsType throws if a view is missing or of another type, naming the
 * quoted field in its message. unbind nulls the same fields and then lets the superclass clear its
 * own.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

public class LearnKanaFragment_ViewBinding extends BaseKanaNumberSelectorFragment_ViewBinding
{
    /**
     * Held only until unbind; a null value afterwards marks the bindings as cleared.
     */
    private LearnKanaFragment target;

    public LearnKanaFragment_ViewBinding(LearnKanaFragment target, View source)
    {
        super(target, source);

        this.target = target;

        target.tv1Strokes = Utils.findRequiredViewAsType(source, R.id.tv1Strokes, "field 'tv1Strokes'", TextView.class);
        target.tv2KanaNumber = Utils.findRequiredViewAsType(source, R.id.tv2KanaNumber, "field 'tv2KanaNumber'", TextView.class);
        target.tv3Meaning = Utils.findRequiredViewAsType(source, R.id.tv3Meaning, "field 'tv3Meaning'", TextView.class);
        target.tv4Type = Utils.findRequiredViewAsType(source, R.id.tv4Type, "field 'tv4Type'", TextView.class);
        target.tv5Group = Utils.findRequiredViewAsType(source, R.id.tv5Group, "field 'tv5Group'", TextView.class);
        target.tv6Unicode = Utils.findRequiredViewAsType(source, R.id.tv6Unicode, "field 'tv6Unicode'", TextView.class);
        target.tv7Unified = Utils.findRequiredViewAsType(source, R.id.tv7Unified, "field 'tv7Unified'", TextView.class);
        target.tv8Meanings = Utils.findRequiredViewAsType(source, R.id.tv8Meanings, "field 'tv8Meanings'", TextView.class);

        target.btnLearnDraw = Utils.findRequiredViewAsType(source, R.id.btnLearnDraw, "field 'btnLearnDraw'", ImageView.class);
        target.btnLearnWiki = Utils.findRequiredViewAsType(source, R.id.btnLearnWiki, "field 'btnLearnWiki'", ImageView.class);
        target.btnLearnAudio = Utils.findRequiredViewAsType(source, R.id.btnLearnAudio, "field 'btnLearnAudio'", ImageView.class);

        target.layoutMainShare = Utils.findRequiredViewAsType(source, R.id.layoutMainShare, "field 'layoutMainShare'", LinearLayout.class);
        // These two fields use ids whose names differ from the field names, so renaming those
        // layout ids means updating them here.
        target.layoutToggleReadings = Utils.findRequiredViewAsType(source, R.id.layoutLearnToggleReadings, "field 'layoutToggleReadings'", LinearLayout.class);
        target.ivVisibleIndicator = Utils.findRequiredViewAsType(source, R.id.ivLearnVisibleIndicator, "field 'ivVisibleIndicator'", ImageView.class);
    }

    @Override
    public void unbind() {
        LearnKanaFragment target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1Strokes = null;
        target.tv2KanaNumber = null;
        target.tv3Meaning = null;
        target.tv4Type = null;
        target.tv5Group = null;
        target.tv6Unicode = null;
        target.tv7Unified = null;
        target.tv8Meanings = null;
        target.btnLearnDraw = null;
        target.btnLearnWiki = null;
        target.btnLearnAudio = null;
        target.layoutMainShare = null;
        target.layoutToggleReadings = null;
        target.ivVisibleIndicator = null;
        super.unbind();
    }
}
