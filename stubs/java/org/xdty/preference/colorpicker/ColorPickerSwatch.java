// Stand-in for the colour picker's swatch: holds the colour-selected listener type.
package org.xdty.preference.colorpicker;

/**
 * Not a view, unlike the library's swatch.
 */
public class ColorPickerSwatch {
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
