package app.crashlytics;

import com.google.firebase.crashlytics.internal.settings.Settings;

/** Crashlytics feature flags: collect reports, ANRs, build ids. */
public class FeatureFlagSettings extends Settings.FeatureFlagData {
    public FeatureFlagSettings(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        super(collectReports, collectAnrs, collectBuildIds);
    }
}
