@file:JvmName("ClickUtils")

package utils

import android.view.View

// Other names of the app's one click helper, setOnClickAction (SafeClick.kt).

fun View.setOnClick(action: () -> Any?) = setOnClickAction(action)

fun View.setClickAction(action: () -> Any?) = setOnClickAction(action)

fun View.setSafeOnClickListener(action: () -> Any?) = setOnClickAction(action)
