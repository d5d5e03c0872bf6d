package continuation;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.Continuation under the name the app's storage blocks (app.clean) use. A
 * continuation from the coroutine library is adapted by ResumeHandles.of.
 */
public interface ResumeHandle extends Continuation<Object> {
}
