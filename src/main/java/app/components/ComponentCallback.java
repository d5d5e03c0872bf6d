/*
 * Connects a native crash component that arrives late to its controller. Once the component's
 * Provider is delivered, handle sets the component as the controller's delegate.
 */
package app.components;

import app.crash.NativeSessionController;
import app.crash.NativeSessionDelegate;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Runs when a deferred component arrives; kind 11 makes it the delegate of a
 * NativeSessionController.
 */
public final class ComponentCallback implements Deferred.DeferredHandler {
  public final Object target;
  public final int kind;

  public ComponentCallback(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void handle(Provider provider) {
    switch (kind) {
      case 11:
        android.util.Log.d("FirebaseCrashlytics", "Crashlytics native component now available.");
        ((NativeSessionController) target).delegate.set((NativeSessionDelegate) provider.get());
        return;
      default:
        // Any kind other than 11 throws, because target is cast only for that kind.
        throw new IllegalArgumentException("kind " + kind);
    }
  }
}
