/*
 * Stands in for a native crash session delegate that becomes available later. The delegate starts
 * as null inside an AtomicReference, and the constructor gives the deferred provider a
 * ComponentCallback carrying this controller. While the reference is empty, queries answer with
 * the shared empty session or false; when it holds a delegate, each query is forwarded to it. Open
 * requests never go to the delegate directly: each becomes a PendingCall passed to the provider's
 * whenAvailable.
 */
package app.crash;

import android.util.Log;

import androidx.annotation.NonNull;

import app.calls.PendingCall;
import app.components.ComponentCallback;
import app.components.LazyComponentProvider;
import com.google.firebase.inject.Deferred;
import app.report.SessionData;
import app.util.NoopSession;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Proxy for the native crash session: returns an empty session until the real delegate is
 * available, and defers requests to open a session until then.
 */
public final class NativeSessionController implements NativeSessionDelegate {
  /**
   * One shared instance, so every call made without a delegate gets the same object.
   */
  public static final NoopSession noopSession = new NoopSession();

  public final AtomicReference<NativeSessionDelegate> delegate;

  public final Deferred deferredProvider;

  public NativeSessionController(@NonNull final Deferred deferredProvider) {
    this.deferredProvider = deferredProvider;
    this.delegate = new AtomicReference<>(null);
    ((LazyComponentProvider) deferredProvider).whenAvailable(new ComponentCallback(this,/* id= */ 11));
  }

  @NonNull@Override
  public final NoopSession getSession(@NonNull final String sessionId) {
    // Each query reads the reference once into a local, so the null test and the forwarded call
    // use the same delegate even if another thread changes the reference in between.
    final NativeSessionDelegate created = this.delegate.get();
    return created == null ? NativeSessionController.noopSession : created.getSession(sessionId);
  }

  @Override
  public final boolean hasNativeSession() {
    final NativeSessionDelegate created = this.delegate.get();
    return created != null ? created.hasNativeSession() : false;
  }

  @Override
  public final boolean hasNativeSessionFor(@NonNull final String sessionId) {
    final NativeSessionDelegate created = this.delegate.get();
    return created != null ? created.hasNativeSessionFor(sessionId) :false;
  }

  @Override
  public final void openNativeSession(@NonNull final String sessionId,
                                      @NonNull final String generator,
                                      final long startedAtSeconds,
                                      @NonNull final SessionData data) {
    final String message = "Deferring native open session: " + sessionId;
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) Log.v("FirebaseCrashlytics", message, null);

    // The request is queued even when a delegate is already set; all four arguments travel inside
    // the PendingCall.
    final PendingCall concat = new PendingCall(sessionId, generator, startedAtSeconds, data,/* id= */ 3);
    ((LazyComponentProvider) this.deferredProvider).whenAvailable(concat);
  }

}
