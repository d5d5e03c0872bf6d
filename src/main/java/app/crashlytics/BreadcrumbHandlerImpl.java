package app.crashlytics;

import android.util.Log;

/**
 * Accepts no handler at all: every registration is dropped, so no breadcrumb events reach the
 * handler.
 */
public final class BreadcrumbHandlerImpl implements BreadcrumbHandler {
  // Handlers are never registered; the attempt is only logged at debug level.
  @Override
  public final void registerHandler(com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler handler) {
    // Priority 3 is the debug level, so the message is only written when debug logging is enabled
    // for this tag.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
  }
}
