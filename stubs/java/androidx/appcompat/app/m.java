// Stand-in for appcompat's AlertDialog under its obfuscated name m; its builder m.a_2 is AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;

public class m {

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
