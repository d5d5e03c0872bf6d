package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

/**
 * The update intent of an AppUpdateInfo for given options, as AppUpdateManager reads it when it
 * starts an update flow (package-private in the library, hence this class in its package).
 */
public final class AppUpdateInfoAccess {
    private AppUpdateInfoAccess() {
    }

    public static PendingIntent intentFor(AppUpdateInfo info, AppUpdateOptions options) {
        return info.zza(options);
    }
}
