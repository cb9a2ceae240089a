// Stand-in for the colour picker's swatch: holds the colour-selected listener type.
package org.xdty.preference.colorpicker;

public class b_2 {
    public interface a_2 {
        void a(int color);
    }
}
