package app.crashlytics;

import android.os.Bundle;

/** Logs a Crashlytics event to analytics. */
public interface AnalyticsEventLogger {
    void j(Bundle params);
}
