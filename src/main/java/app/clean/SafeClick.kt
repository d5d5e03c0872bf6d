package app.clean

import android.view.View

import l7.setOnClickAction

/** Name of the app's one click helper (l7.setOnClickAction). */
fun View.setOnSafeClickListener(action: () -> Any?) = setOnClickAction(action)
