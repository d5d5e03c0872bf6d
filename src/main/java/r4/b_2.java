package r4;

import com.google.firebase.inject.Provider;

/** Provides one value on get(). */
public interface b_2 extends Provider<Object> {
}
