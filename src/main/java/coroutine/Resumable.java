package coroutine;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.Continuation under the name the app's storage blocks (app.clean) use. */
public interface Resumable extends Continuation<Object> {
}
