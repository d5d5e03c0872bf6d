package clicks

import android.view.View

import utils.setOnClickAction

/** Names of the app's one click helper (utils.setOnClickAction) used from Java. */
object ClickUtils {
    @JvmStatic
    fun setOnClick(view: View, action: () -> Any?) = view.setOnClickAction(action)

    @JvmStatic
    fun setOnClickListener(view: View, action: () -> Any?) = view.setOnClickAction(action)

    @JvmStatic
    fun setClickAction(view: View, action: () -> Any?) = view.setOnClickAction(action)
}
