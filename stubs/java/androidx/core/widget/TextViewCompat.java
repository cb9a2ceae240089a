// Stand-in for androidx TextViewCompat: setAutoSizeTextTypeWithDefaults, on TextView.
package androidx.core.widget;

import android.widget.TextView;

public class TextViewCompat {
    public static final int AUTO_SIZE_TEXT_TYPE_UNIFORM = TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM;

    public static void setAutoSizeTextTypeWithDefaults(TextView textView, int autoSizeTextType) {
        // Unlike androidx, no API 26 check.
        textView.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
    }
}
