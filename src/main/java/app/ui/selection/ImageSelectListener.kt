package app.ui.selection

/** v8.ImageSelectListener under the name the saved-images screen implements. */
typealias ImageSelectListener = v8.ImageSelectListener
