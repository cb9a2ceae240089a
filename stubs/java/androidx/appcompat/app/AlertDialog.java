// Stand-in for appcompat's AlertDialog: its Builder under the obfuscated names, on android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        /** setView */
        public Builder b(View view) {
            setView(view);
            return this;
        }

        /** setTitle */
        public Builder b(int titleId) {
            setTitle(titleId);
            return this;
        }

        /** setMessage */
        public Builder a(int messageId) {
            setMessage(messageId);
            return this;
        }

        /** setPositiveButton */
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** setPositiveButton */
        public Builder b(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        /** setNegativeButton */
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** setNegativeButton */
        public Builder a(int textId, DialogInterface.OnClickListener listener) {
            setNegativeButton(textId, listener);
            return this;
        }

        /** setCancelable */
        public Builder a(boolean cancelable) {
            setCancelable(cancelable);
            return this;
        }

        /** create */
        public android.app.AlertDialog a() {
            return create();
        }

        /** show */
        public android.app.AlertDialog c() {
            return show();
        }
    }
}
