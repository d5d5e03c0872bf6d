package app.drarevo

/** The scan steps of the documents screen work on its view model. */
typealias ScanState = drarevo.DrareVoViewModel
