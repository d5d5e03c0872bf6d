@file:JvmName("ClickUtils")

package utils

import android.view.View

import l7.setOnClickAction

// Names of the app's one click helper (l7.setOnClickAction) used in this package.

fun View.setOnClick(action: () -> Any?) = setOnClickAction(action)

fun View.setClickAction(action: () -> Any?) = setOnClickAction(action)

fun View.setSafeOnClickListener(action: () -> Any?) = setOnClickAction(action)
