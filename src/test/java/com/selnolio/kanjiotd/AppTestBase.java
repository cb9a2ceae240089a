/*
 * Base for the app's Robolectric tests. startApp sends a launcher intent through SplashActivity
 * into NavigationActivity and keeps its controller and activity. The other helpers find, click and
 * read views in that activity, and they idle the main looper after each action so that posted work
 * has run. The audio helpers register clips with ShadowMediaPlayer under the same URI the app
 * builds, so playback succeeds or fails as a test expects.
 */
package com.selnolio.kanjiotd;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the app from its launcher as a user does, and reads and clicks what it shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Both fields stay null until startApp runs, and every helper that reads nav needs startApp
     * first.
     */
    protected ActivityController<NavigationActivity> controller;
    protected NavigationActivity nav;

    /** Launcher → 1.5 s splash → NavigationActivity, with the extras the launching intent carries. */
    protected NavigationActivity startApp(Intent launcher) {
        launcher.setClassName("com.selnolio.kanjiotd", SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Moves the main looper clock 1.5 s forward so that the splash's delayed work runs,
        // including the start of the next screen.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // This is null if the splash started nothing in that time, and the assertion reports that
        // case.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opens the next screen", next);
        controller = Robolectric.buildActivity(NavigationActivity.class, next).setup();
        nav = controller.get();
        idle();
        return nav;
    }

    protected NavigationActivity startApp() {
        return startApp(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view with that id and lets the main looper run. */
    protected <V extends View> V click(int id) {
        V v = nav.findViewById(id);
        assertNotNull("view " + id + " is shown", v);
        v.performClick();
        idle();
        return v;
    }

    protected String text(int id) {
        TextView v = nav.findViewById(id);
        assertNotNull("view " + id + " is shown", v);
        return v.getText().toString();
    }

    /** A raw clip under the URI that NavigationActivity.playAudio builds. */
    static DataSource clip(Context c, int rawId) {
        return DataSource.toDataSource(c, Uri.parse("android.resource://com.selnolio.kanjiotd/" + rawId));
    }

    /** Robolectric's MediaPlayer opens only the clips a test registers. */
    protected void registerClip(int rawId) {
        ShadowMediaPlayer.addMediaInfo(clip(nav, rawId), new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Registers the clip of an audio name; a name with no clip fails as on a device. Returns the toast the app shows. */
    protected String expectAudio(String name) {
        int id = nav.getResources().getIdentifier("h" + name, "raw", nav.getPackageName());
        // getIdentifier returns 0 when no raw resource has that name, for example name "x" when
        // there is no raw "hx".
        if (id == 0) {
            // The URI for id 0 gets an exception, so the app's attempt to open that clip fails.
            ShadowMediaPlayer.addException(clip(nav, id), new IOException("no clip"));
            return nav.getString(R.string.audio_not_found);
        }
        registerClip(id);
        return nav.getString(R.string.playing_audio);
    }

    /** The texts of the visible views under the fragment container. */
    protected String screen() {
        StringBuilder sb = new StringBuilder();
        collect(nav.findViewById(R.id.layoutNavigationFragment), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        // Buttons and other TextView subclasses also add their text, one line each, in depth-first
        // order.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
}
