/*
 * Decides once, at construction, whether data collection is enabled and then serves that answer.
 * The value comes from a stored preference if one exists, otherwise from a boolean in the app's
 * manifest meta-data, otherwise it defaults to true. On API 24 and later the preferences live in
 * device-protected storage, so they can be read before the user unlocks the device.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.platform.common.provider.ConfigProvider;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicBoolean;

public class DataCollectionConfig
{
    /**
     * Seeded once in the constructor; nothing in this class changes it afterwards, so isEnabled
     * returns the value read at construction.
     */
    private final AtomicBoolean enabled;
    private final Context appContext;
    private final ConfigProvider provider;
    private final SharedPreferences preferences;

    public DataCollectionConfig(final Context context, final String persistenceKey, final ConfigProvider provider) {
        this.appContext = getStorageContext(context);
        // The persistence key is appended to a fixed prefix, so each key gets its own preference
        // file.
        this.preferences = this.appContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.provider = provider;
        // Must run last, because readDefaultEnabled reads preferences and appContext, which are
        // assigned above.
        this.enabled = new AtomicBoolean(this.readDefaultEnabled());
    }

    private static Context getStorageContext(final Context context) {
        // A new context is made only when the given one is not already device-protected; below API
        // 24 that storage does not exist, so the given context is kept.
        if (Build.VERSION.SDK_INT >= 24 && !ContextCompat.isDeviceProtectedStorage(context)) {
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
        return context;
    }

    private boolean readDefaultEnabled() {
        // A stored preference takes precedence over manifest meta-data; the getBoolean default of
        // true is never used here, since contains was just checked.
        if (this.preferences.contains("firebase_data_collection_default_enabled")) {
            return this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            final PackageManager packageManager = this.appContext.getPackageManager();
            if (packageManager != null) {
                // Flag 128 requests the meta-data bundle; without it metaData would be null.
                final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.appContext.getPackageName(), 128);
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        }
        catch (PackageManager.NameNotFoundException ex) {}
        return true;
    }

    public boolean isEnabled() {
        return this.enabled.get();
    }
}
