package update;

import com.google.android.play.core.appupdate.AppUpdateManager;

/** Holds the Play in-app update manager (AppUpdateManager) for the update-flow callback. */
public final class UpdateManager {
    public final AppUpdateManager manager;

    public UpdateManager(AppUpdateManager manager) {
        this.manager = manager;
    }
}
