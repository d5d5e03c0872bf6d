package app.crash;

import androidx.annotation.NonNull;

import app.report.SessionData;
import app.util.NoopSession;

/**
 * The native crash component as the Crashlytics core sees it: its session files, whether it holds
 * crash data, and the start of a native session.
 */
public interface NativeSessionDelegate {
  @NonNull
  NoopSession getSession(@NonNull String sessionId);

  boolean hasNativeSession();

  boolean hasNativeSessionFor(@NonNull String sessionId);

  void openNativeSession(@NonNull String sessionId, @NonNull String generator, long startedAtSeconds,
                         @NonNull SessionData data);
}
