@file:JvmName("ViewExtensions")

package extensions

import android.view.View

import l7.setOnClickAction

/** Name of the app's one click helper (l7.setOnClickAction). */
fun View.onClick(action: () -> Any?) = setOnClickAction(action)
