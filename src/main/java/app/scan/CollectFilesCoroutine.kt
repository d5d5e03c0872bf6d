package app.scan

import solvatro.recoverdata.datarecoveryapp.MainActivity

/** Suspend coroutine for collect files task. */
suspend fun CollectFilesCoroutine(
    activity: MainActivity,
    paths: ArrayList<String>,
    scanner: k9.m_2,
    scope: o4.l_2
) {
    // The trailing 1 is passed through to the handler unchanged.
    val handler = ImageLoadActionHandler(scanner, scope, paths, 1)
    // Copying reports back through the handler, not through the return value.
    MainActivity.copyRecoveredImages(activity, paths, handler)
}
