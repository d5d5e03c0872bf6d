package clicks

import android.view.View

import l7.setOnClickAction

/** Names of the app's one click helper (l7.setOnClickAction) used from Java. */
object ClickUtils {
    @JvmStatic
    fun setOnClick(view: View, action: () -> Any?) = view.setOnClickAction(action)

    @JvmStatic
    fun setOnClickListener(view: View, action: () -> Any?) = view.setOnClickAction(action)

    @JvmStatic
    fun setClickAction(view: View, action: () -> Any?) = view.setOnClickAction(action)
}
