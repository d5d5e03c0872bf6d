package app.util

import com.google.android.material.tabs.TabLayout

/** Marker interface of [AppUtils]. */
interface ElsaLiaViewModel

/** Width of the visible content (text, icon, custom view) of a tab. */
fun TabLayout.TabView.getContentWidth(): Int {
    var initialized = false
    var left = 0
    var right = 0
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        if (view.visibility == android.view.View.VISIBLE) {
            left = if (initialized) minOf(left, view.left) else view.left
            right = if (initialized) maxOf(right, view.right) else view.right
            initialized = true
        }
    }
    return right - left
}

/** Height of the visible content (text, icon, custom view) of a tab. */
fun TabLayout.TabView.getContentHeight(): Int {
    var initialized = false
    var top = 0
    var bottom = 0
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        if (view.visibility == android.view.View.VISIBLE) {
            top = if (initialized) minOf(top, view.top) else view.top
            bottom = if (initialized) maxOf(bottom, view.bottom) else view.bottom
            initialized = true
        }
    }
    return bottom - top
}
