/*
 * Checks where DataCollectionConfig gets its enabled flag: first a stored preference, then the
 * manifest meta-data, and otherwise true.
 */
package app.datacollection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest
{
    private static final String KEY = "firebase_data_collection_default_enabled";

    @Test
    public void flagFollowsPreferenceThenMetaDataThenTrue() {
        final Application app = RuntimeEnvironment.getApplication();
        // There is no preference and no meta-data yet, so the flag must fall back to true.
        assertTrue(new DataCollectionConfig(app, "app", null).isEnabled());

        final Bundle metaData = new Bundle();
        metaData.putBoolean(KEY, false);
        // Robolectric's package manager shadow lets the test set the app's meta-data, and a config
        // built after this must report false.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertFalse(new DataCollectionConfig(app, "app", null).isEnabled());

        // The preference is read from device-protected storage, which direct boot can open.
        app.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:app", 0)
                .edit().putBoolean(KEY, true).commit();
        // The preference file name ends with the name given to the constructor, and its true must
        // beat the meta-data false.
        assertTrue(new DataCollectionConfig(app, "app", null).isEnabled());
    }
}
