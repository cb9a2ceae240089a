/*
 * When the user picks a swatch colour, it is stored on the owner's fragment, painted onto the
 * background of tvDrawColor and applied to drawView, then saved to preferences under
 * kotd_draw_selected_color.
 */
package com.selnolio.kanjiotd;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;

import org.xdty.preference.colorpicker.ColorPickerSwatch;

class ColorSelectedListener implements ColorPickerSwatch.OnColorSelectedListener {
    final ColorPickerClickListener owner;

    ColorSelectedListener(ColorPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onColorSelected(int color) {
        this.owner.fragment.selectedColor = color;
        // The cast holds only if tvDrawColor's background is a GradientDrawable; setColor then
        // recolours its fill.
        GradientDrawable gradientDrawable = (GradientDrawable) this.owner.fragment.tvDrawColor.getBackground();
        gradientDrawable.setColor(this.owner.fragment.selectedColor);
        this.owner.fragment.drawView.setColor(this.owner.fragment.selectedColor);

        SharedPreferences.Editor editor = this.owner.fragment.getPrefs().edit();
        editor.putInt("kotd_draw_selected_color", this.owner.fragment.selectedColor);
        editor.apply();
    }
}
