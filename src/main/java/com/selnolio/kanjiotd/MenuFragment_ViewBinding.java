/*
 * Binds versionInfo by id and throws if the view is missing. unbind only drops its fragment
 * reference, and versionInfo stays set on the fragment.
 */
package com.selnolio.kanjiotd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MenuFragment_ViewBinding implements Unbinder {
    private MenuFragment target;

    public MenuFragment_ViewBinding(MenuFragment target, View source) {
        this.target = target;
        target.versionInfo = Utils.findRequiredViewAsType(source, R.id.tvVersionInfo, "field 'versionInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
