// Stand-in for appcompat's AlertDialog: its Builder, on android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog {

    /**
     * create() yields android.app.AlertDialog here, not appcompat's dialog.
     */
    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder setView(View view) {
            super.setView(view);
            return this;
        }
    }
}
