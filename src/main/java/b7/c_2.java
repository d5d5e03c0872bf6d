package b7;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONObject;

/** Builds Crashlytics settings from their JSON form. */
public interface c_2 {
    a_2 e(CurrentTimeProvider currentTimeProvider, JSONObject settingsJson);
}
