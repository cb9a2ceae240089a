// Stand-in for androidx TextViewCompat: the obfuscated setAutoSizeTextTypeWithDefaults, on TextView.
package androidx.core.widget;

import android.widget.TextView;

public class TextViewCompat {

    /** setAutoSizeTextTypeWithDefaults */
    public static void a(TextView textView, int autoSizeTextType) {
        textView.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
    }
}
