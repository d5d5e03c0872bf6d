package app.crashlytics;

import com.google.firebase.inject.Provider;

/** Provides one value on get(). */
public interface ValueProvider extends Provider<Object> {
}
