/*
 * Process-wide application object. onCreate publishes it as a static instance, then creates the
 * analytics handle, a private preferences file and the locale helper, and starts a background load
 * task. Other classes reach these through the getters, which return null until onCreate has run.
 */
package com.selnolio.kanjiotd;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.selnolio.business.LocaleManager;

public class AppKOTD extends Application {

    // Instance for static references
    private static AppKOTD INSTANCE;
    private static FirebaseAnalytics mAnalytics;
    private LocaleManager business;
    private SharedPreferences parameters;

    public static FirebaseAnalytics getAnalytics() {
        return mAnalytics;
    }

    public static AppKOTD getInstance() {
        return INSTANCE;
    }

    private void initAnalytics() {
        mAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public LocaleManager getBusiness() {
        return this.business;
    }

    public SharedPreferences getPreferences() {
        return this.parameters;
    }

    @Override
    public void onCreate() {
        // Assigned before anything else so that code reached during startup can already call
        // getInstance.
        AppKOTD.INSTANCE = this;
        super.onCreate();

        initAnalytics(); // Tracker method

        // The preferences file is named after the package, so every caller of getPreferences
        // shares one store.
        parameters = this.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        Context base = this.getApplicationContext();
        business = new LocaleManager(base);

        new LoadDataTask().execute();
    }

}
