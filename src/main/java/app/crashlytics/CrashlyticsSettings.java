package app.crashlytics;

import com.google.firebase.crashlytics.internal.settings.Settings;

/**
 * Crashlytics settings with the fixed settings version 0 and cache duration of one hour.
 */
public class CrashlyticsSettings extends Settings {
    public CrashlyticsSettings(long expiresAtMillis, SessionSettings sessionData, FeatureFlagSettings featureFlagData,
                               double onDemandUploadRatePerMinute, double onDemandBackoffBase,
                               int onDemandBackoffStepDurationSeconds) {
        super(expiresAtMillis, sessionData, featureFlagData, 0, 3600, onDemandUploadRatePerMinute, onDemandBackoffBase,
                onDemandBackoffStepDurationSeconds);
    }
}
