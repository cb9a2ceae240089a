/*
 * Opens the colour picker dialog over the drawing screen, offering the palette from the
 * materialFlat array with the fragment's current selectedColor preselected.
 */
package com.selnolio.kanjiotd;

import android.view.View;

import org.xdty.preference.colorpicker.ColorPickerDialog;

class ColorPickerClickListener implements View.OnClickListener {

    final DrawFragment fragment;

    ColorPickerClickListener(DrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog dialog = ColorPickerDialog.newInstance(
                R.string.color_picker_default_title,
                fragment.getResources().getIntArray(R.array.materialFlat),
                fragment.selectedColor, 4, 2);

        // The chosen colour comes back through ColorSelectedListener, which gets this listener and
        // so reaches the fragment.
        dialog.setOnColorSelectedListener(new ColorSelectedListener(this));

        dialog.show(fragment.getActivity().getFragmentManager(), "color_dialog_test");
    }
}
