package s3;

import com.google.firebase.crashlytics.internal.settings.Settings;

/** Crashlytics feature flags: collect reports, ANRs, build ids. */
public class l_2 extends Settings.FeatureFlagData {
    public l_2(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        super(collectReports, collectAnrs, collectBuildIds);
    }
}
