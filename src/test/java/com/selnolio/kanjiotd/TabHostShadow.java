/*
 * Takes effect only for tests whose Robolectric configuration lists these shadows.
 */
package com.selnolio.kanjiotd;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's TabHost shadow looks its tab widget up in the activity, so the results screens'
 * TabHost, set up in onCreateView before the view is attached, finds none. With these shadows, which
 * replace the built-in ones and shadow nothing, the real TabHost and TabSpec run.
 */
@Implements(TabHost.class)
public class TabHostShadow extends ShadowViewGroup {
    /**
     * TabSpec is a separate class, so it needs its own empty shadow for its real methods to run.
     */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
