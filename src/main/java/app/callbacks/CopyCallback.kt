package app.callbacks

/**
 * The per-file result callback the recover jobs hand to MainActivity.copyRecoveredFiles: it takes
 * the Boolean result and does nothing with it, whatever screen number it is given (2: images).
 */
@Suppress("UNUSED_PARAMETER")
fun CopyCallback(kind: Int): (Boolean) -> Unit = { }
