package app.components;

import androidx.annotation.NonNull;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a component that may arrive later: get() is null until set() is called, and handlers given
 * to whenAvailable run at once when it is there, else when set() delivers it.
 */
public final class LazyComponentProvider<T> implements Deferred<T>, Provider<T> {
  private Provider<T> delegate;
  private final List<Deferred.DeferredHandler<T>> pending = new ArrayList<>();

  public LazyComponentProvider() {
  }

  public LazyComponentProvider(Provider<T> provider) {
    this.delegate = provider;
  }

  @Override
  public T get() {
    Provider<T> provider;
    synchronized (this) {
      provider = delegate;
    }
    return provider == null ? null : provider.get();
  }

  @Override
  public void whenAvailable(@NonNull Deferred.DeferredHandler<T> handler) {
    Provider<T> provider;
    synchronized (this) {
      provider = delegate;
      if (provider == null) {
        pending.add(handler);
        return;
      }
    }
    handler.handle(provider);
  }

  /** Delivers the component; only the first delivery counts. */
  public void set(@NonNull Provider<T> provider) {
    List<Deferred.DeferredHandler<T>> handlers;
    synchronized (this) {
      if (delegate != null) {
        throw new IllegalStateException("provide() can be called only once.");
      }
      delegate = provider;
      handlers = new ArrayList<>(pending);
      pending.clear();
    }
    for (Deferred.DeferredHandler<T> handler : handlers) {
      handler.handle(provider);
    }
  }
}
