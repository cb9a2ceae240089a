package support.core.content;

import android.content.Context;
import android.os.Build;

/** Device-protected storage, on API 24 and above */
public final class StorageContextCompat
{
    private StorageContextCompat() {
    }

    /** False below API 24 */
    public static boolean isDeviceProtectedStorage(final Context context) {
        return Build.VERSION.SDK_INT >= 24 && context.isDeviceProtectedStorage();
    }

    /** Null below API 24 */
    public static Context createDeviceProtectedStorageContext(final Context context) {
        return Build.VERSION.SDK_INT >= 24 ? context.createDeviceProtectedStorageContext() : null;
    }
}
