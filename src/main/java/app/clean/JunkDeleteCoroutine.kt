package app.clean

/**
 * Any exception during deletion stops the pass and is swallowed.
 */
suspend fun JunkDeleteCoroutine(allFilesFragment: AllFilesFragment) {
    try {
        AllFilesFragment.Companion.deleteJunkFiles(allFilesFragment)
    } catch (e: Exception) {
        // Failures while deleting junk files are ignored
    }
}
