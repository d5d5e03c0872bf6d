package b9;

/**
 * kotlin.coroutines.intrinsics.CoroutineSingletons under the name the app uses. The app only
 * reads COROUTINE_SUSPENDED into locals it never uses; the real marker is
 * kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED().
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
