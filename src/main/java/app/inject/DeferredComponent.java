package app.inject;

import com.google.firebase.inject.Deferred;

/**
 * A component that may become available later; handlers run once it is there.
 */
public interface DeferredComponent<T> extends Deferred<T> {
}
