package app.crashlytics;

import android.util.Log;

import u6.o_2;

/**
 * Accepts no handler at all: every registration is dropped, so no breadcrumb events reach the
 * handler.
 */
public final class BreadcrumbHandlerImpl implements BreadcrumbHandler {
  // Handlers are never registered; the attempt is only logged at debug level.
  @Override
  public final void registerHandler(o_2 handler) {
    // Priority 3 is the debug level, so the message is only written when debug logging is enabled
    // for this tag.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
  }
}
