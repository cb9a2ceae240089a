// Stand-in for the colour picker dialog: shows the colours as swatches; a pick calls the listener.
package org.xdty.preference.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ColorPickerDialog extends DialogFragment {
    private ColorPickerSwatch.OnColorSelectedListener listener;

    /** size 2 is small swatches, anything else large. */
    public static ColorPickerDialog newInstance(int titleRes, int[] colors, int selectedColor, int columns, int size) {
        ColorPickerDialog dialog = new ColorPickerDialog();
        Bundle args = new Bundle();
        args.putInt("title", titleRes);
        args.putIntArray("colors", colors);
        args.putInt("selected", selectedColor);
        args.putInt("columns", columns);
        args.putInt("size", size);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnColorSelectedListener(ColorPickerSwatch.OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int[] colors = args.getIntArray("colors");
        int columns = args.getInt("columns");
        int side = (int) (getResources().getDisplayMetrics().density * (args.getInt("size") == 2 ? 40 : 64));
        LinearLayout grid = new LinearLayout(getActivity());
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < colors.length; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getActivity());
                grid.addView(row);
            }
            int color = colors[i];
            TextView swatch = new TextView(getActivity());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            swatch.setBackground(circle);
            swatch.setGravity(Gravity.CENTER);
            swatch.setTextColor(0xFFFFFFFF);
            // The selected colour carries a check mark.
            swatch.setText(color == args.getInt("selected") ? "\u2713" : "");
            swatch.setOnClickListener(v -> {
                if (listener != null) listener.onColorSelected(color);
                dismiss();
            });
            row.addView(swatch, new LinearLayout.LayoutParams(side, side));
        }
        return new AlertDialog.Builder(getActivity()).setTitle(args.getInt("title")).setView(grid).create();
    }
}
