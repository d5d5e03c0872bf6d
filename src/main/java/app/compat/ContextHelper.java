package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx.core.content.ContextCompat under the name the app calls. */
public final class ContextHelper {
    private ContextHelper() {
    }

    /** ContextCompat.getColor */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** ContextCompat.createDeviceProtectedStorageContext */
    public static Context createDeviceProtectedStorageContext(Context context) {
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }
}
