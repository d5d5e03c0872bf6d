package app.crashlytics;

import com.google.firebase.crashlytics.internal.settings.Settings;

/** Crashlytics session limits: the given custom exception events, at most 4 complete sessions. */
public class SessionSettings extends Settings.SessionData {
    public SessionSettings(int maxCustomExceptionEvents) {
        super(maxCustomExceptionEvents, 4);
    }
}
