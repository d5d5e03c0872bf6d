/*
 * Turns a byte count into text with at most one decimal and a unit from B to TB, and stores it in
 * the shared item reference. It then switches to Dispatchers.Main and passes the listener and that
 * reference to ShowAudioSizeCoroutine.
 */
package app.gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Suspend coroutine for format file size task. */
class FormatAudioSizeCoroutine(
    private val size: Long,
    private val item: Ref.ObjectRef<Any?>,
    private val listener: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    val units: Array<String> = arrayOf("B", "KB", "MB", "GB", "TB")
    // Index of the unit; kept inside the table for empty and very large sizes
    val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt().coerceIn(0, units.size - 1)
    val builder = StringBuilder()
    // The pattern keeps up to one fraction digit and groups thousands in the default locale, so
    // 1023 bytes reads "1,023 B".
    builder.append(DecimalFormat("#,##0.#").format(size.toDouble() / 1024.0.pow(digitGroups)))
    builder.append(" ")
    builder.append(units[digitGroups])
    // This is set before the switch to Main, so the next step reads the finished text.
    item.element = builder.toString()
    withContext(Dispatchers.Main) { ShowAudioSizeCoroutine(listener, item, null).invokeSuspend(Unit) }
}
}
