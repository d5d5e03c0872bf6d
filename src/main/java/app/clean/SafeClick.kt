package app.clean

import android.view.View

import utils.setOnClickAction

/** Name of the app's one click helper (utils.setOnClickAction). */
fun View.setOnSafeClickListener(action: () -> Any?) = setOnClickAction(action)
