/*
 * A print run rather than a check. It builds SplashActivity from a MAIN/LAUNCHER intent, as
 * Android starts it, and advances the looper 1.5 s so the splash starts its next activity. It then
 * builds NavigationActivity from that intent and prints every visible text in the fragment
 * container, followed by the drawer rows' labels. It uses RobolectricTestRunner directly instead
 * of AppTestBase.
 */
package com.selnolio.kanjiotd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.dictionary.model.ScoreEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The start command of README.md: starts the launcher as Android does and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.selnolio.kanjiotd", SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The wait must pass the splash delay. At 1400 ms StartNavigationTest still finds nothing
        // started.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== " + nav.getClass().getSimpleName() + " shows:");
        print(nav.findViewById(R.id.layoutNavigationFragment));
        System.out.println("== drawer rows:");
        ListView drawer = nav.findViewById(R.id.leftNavigationDrawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            Object row = drawer.getAdapter().getItem(i);
            // Only ScoreEntry items have a label to print, and items of other types are skipped.
            if (row instanceof ScoreEntry) System.out.println("  " + ((ScoreEntry) row).getLabel());
        }
    }

    private static void print(View v) {
        // Prints depth-first. A view that is not VISIBLE is skipped together with everything under
        // it, and empty texts print nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
