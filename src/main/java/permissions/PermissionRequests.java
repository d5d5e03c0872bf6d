package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** androidx ActivityCompat.requestPermissions under the name the app calls (request). */
public final class PermissionRequests {
    private PermissionRequests() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
