/*
 * Fills the drawing fragment's nine view fields from the inflated layout and clears them again on
 * unbind. ButterKnife's bind call creates this class with the fragment and its root view. Each
 * lookup uses findRequiredViewAsType, which throws if an id is missing or has another view type. A
 * second unbind call fails fast.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrawFragment_ViewBinding implements Unbinder {
    private DrawFragment target;

    /**
     * Each lookup needs the id to exist in the layout passed as source, and the view to match the
     * stated class.
     */
    public DrawFragment_ViewBinding(DrawFragment target, View source) {
        this.target = target;

        target.layoutDrawSymbolArea = Utils.findRequiredViewAsType(source, R.id.layoutDrawSymbolArea, "field 'layoutDrawSymbolArea'", LinearLayout.class);
        target.tvDrawSymbolHint = Utils.findRequiredViewAsType(source, R.id.tvDrawSymbolHint, "field 'tvDrawSymbolHint'", TextView.class);
        target.tvDrawStrokesTitle = Utils.findRequiredViewAsType(source, R.id.tvDrawStrokesTitle, "field 'tvDrawStrokesTitle'", TextView.class);
        target.tvDrawStrokes = Utils.findRequiredViewAsType(source, R.id.tvDrawStrokes, "field 'tvDrawStrokes'", TextView.class);
        target.tvDrawColor = Utils.findRequiredViewAsType(source, R.id.tvDrawColor, "field 'tvDrawColor'", TextView.class);
        target.ivDrawResize = Utils.findRequiredViewAsType(source, R.id.ivDrawResize, "field 'ivDrawResize'", ImageView.class);
        target.ivDrawHint = Utils.findRequiredViewAsType(source, R.id.ivDrawHint, "field 'ivDrawHint'", ImageView.class);
        target.ivDrawUndo = Utils.findRequiredViewAsType(source, R.id.ivDrawUndo, "field 'ivDrawUndo'", ImageView.class);
        target.ivDrawRestart = Utils.findRequiredViewAsType(source, R.id.ivDrawRestart, "field 'ivDrawRestart'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrawFragment target = this.target;
        // The target is set to null on the first unbind, so a second call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to views from the old layout.
        target.layoutDrawSymbolArea = null;
        target.tvDrawSymbolHint = null;
        target.tvDrawStrokesTitle = null;
        target.tvDrawStrokes = null;
        target.tvDrawColor = null;
        target.ivDrawResize = null;
        target.ivDrawHint = null;
        target.ivDrawUndo = null;
        target.ivDrawRestart = null;
    }
}
