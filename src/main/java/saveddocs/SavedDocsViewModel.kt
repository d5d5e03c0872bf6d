package saveddocs

/** The saved-documents screen's view model (its load steps live in belnetix.tasks). */
typealias SavedDocsViewModel = belnetix.tasks.SavedDocsViewModel
