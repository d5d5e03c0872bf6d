package update;

import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

/** Wraps Play AppUpdateOptions for the update-flow callback; defaults() is an immediate update. */
public final class UpdateOptions {
    public final AppUpdateOptions options;

    public UpdateOptions(AppUpdateOptions options) {
        this.options = options;
    }

    public static UpdateOptions defaults() {
        return new UpdateOptions(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
    }
}
