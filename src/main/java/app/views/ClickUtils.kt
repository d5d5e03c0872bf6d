package app.views

import android.view.View

import l7.setOnClickAction

/** Name of the app's one click helper (l7.setOnClickAction) used from Java. */
object ClickUtils {
    @JvmStatic
    fun setOnClickAction(view: View, action: () -> Any?) = view.setOnClickAction(action)
}
