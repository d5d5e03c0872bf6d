package app.utils

import android.view.View

import l7.setOnClickAction

/** Name of the app's one click helper (l7.setOnClickAction). */
object ClickUtils {
    @JvmStatic
    fun setOnClick(view: View, action: () -> Any?) = view.setOnClickAction(action)
}
