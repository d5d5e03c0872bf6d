package k3;

import com.google.firebase.crashlytics.internal.settings.Settings;

/** Crashlytics session limits: the given custom exception events, at most 4 complete sessions. */
public class l_2 extends Settings.SessionData {
    public l_2(int maxCustomExceptionEvents) {
        super(maxCustomExceptionEvents, 4);
    }
}
