@file:JvmName("ViewExtensions")

package extensions

import android.view.View

import utils.setOnClickAction

/** Name of the app's one click helper (utils.setOnClickAction). */
fun View.onClick(action: () -> Any?) = setOnClickAction(action)
