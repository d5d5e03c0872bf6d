package elsalia

/** The saved-audios screen's view model (its load steps live in app.elsalia). */
typealias ElsaLiaViewModel = app.elsalia.ElsaLiaViewModel
