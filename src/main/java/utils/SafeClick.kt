@file:JvmName("SafeClick")

package utils

import android.os.SystemClock
import android.view.View

/** Clicks on the same view closer together than this are ignored. */
const val CLICK_INTERVAL_MS = 1000L

/**
 * The app's one click helper: sets a click listener that runs [action], ignoring a repeat click
 * on the same view within [CLICK_INTERVAL_MS] (so a double tap does not navigate or start a job
 * twice). The other click helpers of the app hand on to this function.
 */
fun View.setOnClickAction(action: () -> Any?) {
    setOnClickListener(SafeClickListener(action))
}

/** Same as [setOnClickAction]. */
fun View.setClickListener(action: () -> Any?) = setOnClickAction(action)

private class SafeClickListener(private val action: () -> Any?) : View.OnClickListener {
    private var lastClickAt = -CLICK_INTERVAL_MS

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt < CLICK_INTERVAL_MS) return
        lastClickAt = now
        action()
    }
}
