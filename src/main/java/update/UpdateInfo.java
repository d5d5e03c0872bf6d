package update;

import android.app.PendingIntent;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateInfoAccess;

/**
 * Wraps Play AppUpdateInfo for the update-flow callback: availability is updateAvailability(),
 * intentFor the update intent for the options, flowStarted marks a flow started from this info.
 */
public final class UpdateInfo {
    public final AppUpdateInfo info;
    public final int availability;
    public boolean flowStarted;

    public UpdateInfo(AppUpdateInfo info) {
        this.info = info;
        this.availability = info.updateAvailability();
    }

    public PendingIntent intentFor(UpdateOptions options) {
        return AppUpdateInfoAccess.intentFor(info, options.options);
    }
}
