/*
 * Wires the about screen's views. The constructor finds the version and translation text views in
 * the inflated layout and stores them in the fragment's fields; unbind later clears those fields.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AboutFragment_ViewBinding implements Unbinder {

    private AboutFragment target;

    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        this.target = target;

        target.versionInfo = Utils.findRequiredViewAsType(source, R.id.tvVersionInfo,
                "field 'versionInfo'", TextView.class);
        target.tvSpanish = Utils.findRequiredViewAsType(source, R.id.tvAboutSpanish,
                "field 'tvSpanish'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        // A second unbind finds target already null and throws, so unbinding can happen only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionInfo = null;
        target.tvSpanish = null;
    }
}
