package intrinsics;

/**
 * kotlin.coroutines.intrinsics.CoroutineSingletons as the remaining coroutine blocks still name
 * it. They only read COROUTINE_SUSPENDED into locals they never use; the real marker is
 * kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED().
 */
public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
