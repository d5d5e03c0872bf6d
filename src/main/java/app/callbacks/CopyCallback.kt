package app.callbacks

/**
 * The per-file result callback the recover jobs hand to MainActivity.copyRecoveredFiles. Its
 * kinds (2 for the images screen) take the Boolean result and do nothing with it, as
 * ActionCallback's kinds 2 and 3 do.
 */
@Suppress("UNUSED_PARAMETER")
fun CopyCallback(kind: Int): (Boolean) -> Unit = { }
