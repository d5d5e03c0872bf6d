/*
 * Holds the arguments for starting a native crash session until the native component arrives. As a
 * DeferredHandler, its handle method is called with the component's Provider, and kind decides
 * what it does then.
 */
package app.calls;

import app.crash.NativeSessionDelegate;
import app.report.SessionData;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * A deferred call with its arguments captured; kind 3 opens the native session on the component
 * once it arrives.
 */
public final class PendingCall implements Deferred.DeferredHandler {
  public final String sessionId;
  public final String generator;
  public final long startedAtSeconds;
  public final SessionData data;
  public final int kind;

  public PendingCall(String sessionId, String generator, long startedAtSeconds, SessionData data, int kind) {
    this.sessionId = sessionId;
    this.generator = generator;
    this.startedAtSeconds = startedAtSeconds;
    this.data = data;
    this.kind = kind;
  }

  @Override
  public void handle(Provider provider) {
    switch (kind) {
      // The provider's component is cast to NativeSessionDelegate and given the four captured
      // fields in constructor order.
      case 3:
        ((NativeSessionDelegate) provider.get()).openNativeSession(sessionId, generator, startedAtSeconds, data);
        return;
      default:
        // Any kind other than 3 throws, so this handler only ever starts a session.
        throw new IllegalArgumentException("kind " + kind);
    }
  }
}
