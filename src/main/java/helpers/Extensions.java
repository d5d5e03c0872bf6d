package helpers;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import iteration.ArrayIterator;

/** R8-merged helper: ArrayIteratorKt.iterator and JobKt.ensureActive. */
public final class Extensions {
    private Extensions() {
    }

    /** ArrayIteratorKt.iterator(array) */
    public static <T> ArrayIterator<T> iteratorOf(T[] array) {
        return new ArrayIterator<>(array);
    }

    /** JobKt.ensureActive(job): throws the job's CancellationException once it is cancelled. */
    public static void ensureActive(Job job) {
        JobKt.ensureActive(job);
    }
}
