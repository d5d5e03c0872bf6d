package o4;

import java.util.concurrent.CancellationException;

import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import core.LazyValue;
import r.q_2;

/**
 * R8-merged helper: kotlinx CoroutineScopeKt.CoroutineScope (b), kotlin.LazyKt.lazy (H),
 * kotlin.jvm.internal.ArrayIteratorKt.iterator (G) and Job.cancel() (w).
 */
public final class o_2 {
    private o_2() {
    }

    /** CoroutineScopeKt.CoroutineScope(context) */
    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** LazyKt.lazy(mode, initializer) */
    public static <T> x8.d_2<T> H(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(mode, initializer);
    }

    /** ArrayIteratorKt.iterator(array) */
    public static <T> q_2<T> G(T[] array) {
        return new q_2<>(array);
    }

    /** Job.cancel() (the Kotlin default-arguments bridge: no cause) */
    public static void w(Job job) {
        job.cancel((CancellationException) null);
    }
}
