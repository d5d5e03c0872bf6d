package update;

import com.google.android.play.core.appupdate.AppUpdateManager;

/** Play in-app update manager (AppUpdateManager) under the name ResultHandlerAction uses. */
public final class UpdateManager {
    public final AppUpdateManager manager;

    public UpdateManager(AppUpdateManager manager) {
        this.manager = manager;
    }
}
