package callbacks

/** v8.ImageSelectListener under the name the image grid adapter takes. */
typealias ImageSelectListener = v8.ImageSelectListener
