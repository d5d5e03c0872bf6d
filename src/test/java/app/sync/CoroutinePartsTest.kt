/*
 * Checks three coroutine helpers: StateHolder's flow over a StateTracker, DeferredRunner
 * completing a CallbackToFutureAdapter future with a value or an exception, and SuspendLoadLambda
 * running a LoadSource on its RecoveryInput.
 */
package app.sync

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.coroutine.DeferredRunner
import app.recovery.load.LoadSource
import app.recovery.load.RecoveryIo
import app.recovery.load.SuspendLoadLambda
import app.recovery.model.RecoveryInput
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

class CoroutinePartsTest {
    @Test
    fun stateFlowFollowsTheTrackerAndLetsGo() = runBlocking {
        val tracker = StateTracker()
        tracker.setState("a")
        val collected = launch {
            // take(2) ends the collection after the current value "a" and the next one, so the
            // launched job can finish instead of collecting forever.
            assertEquals(listOf("a", "b"), StateHolder(tracker).track().take(2).toList())
        }
        // The yields let the launched collector subscribe and take "a" before the state changes.
        repeat(10) { yield() }
        tracker.setState("b")
        // The timeout turns a collector that never receives "b" into a test failure instead of a
        // hang.
        withTimeout(5000) { collected.join() }
    }

    @Test
    fun deferredRunnerCompletesTheFuture() = runBlocking {
        lateinit var completer: CallbackToFutureAdapter.Completer<Int>
        val future = CallbackToFutureAdapter.getFuture<Int> { completer = it; "answer" }
        // getFuture runs its callback at once, so the lateinit completer is already set when the
        // runner is given it.
        DeferredRunner<Int>({ 42 }, completer).run(this)
        assertEquals(42, future.get(5, TimeUnit.SECONDS))

        lateinit var failing: CallbackToFutureAdapter.Completer<Int>
        val failed = CallbackToFutureAdapter.getFuture<Int> { failing = it; "failing" }
        DeferredRunner<Int>({ error("no") }, failing).run(this)
        // The IllegalStateException thrown by error() reaches the caller as the cause of the
        // future's ExecutionException.
        assertTrue(assertThrows(ExecutionException::class.java) { failed.get() }.cause is IllegalStateException)
    }

    @Test
    fun suspendLoadLambdaRecoversItsInput() = runBlocking {
        val input = RecoveryInput(File("a"), File("b"))
        // The RecoveryIo returns the target file's name, so input (a, b) yields "b".
        val lambda = SuspendLoadLambda(LoadSource(RecoveryIo { it.target.name }), input)
        assertEquals("b", lambda(this))
    }
}
