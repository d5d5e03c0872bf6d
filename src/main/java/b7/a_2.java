package b7;

import com.google.firebase.crashlytics.internal.settings.Settings;

/**
 * Crashlytics settings with the fixed settings version 0 and cache duration of one hour.
 */
public class a_2 extends Settings {
    public a_2(long expiresAtMillis, k3.l_2 sessionData, s3.l_2 featureFlagData, double onDemandUploadRatePerMinute,
               double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        super(expiresAtMillis, sessionData, featureFlagData, 0, 3600, onDemandUploadRatePerMinute, onDemandBackoffBase,
                onDemandBackoffStepDurationSeconds);
    }
}
