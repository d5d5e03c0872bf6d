package app.crashlytics;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONObject;

/** Builds Crashlytics settings from their JSON form. */
public interface SettingsJsonTransform {
    CrashlyticsSettings e(CurrentTimeProvider currentTimeProvider, JSONObject settingsJson);
}
