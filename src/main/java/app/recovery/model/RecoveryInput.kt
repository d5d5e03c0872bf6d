package app.recovery.model

import java.io.File

/** A file to recover and where its copy goes. */
class RecoveryInput(@JvmField val source: File, @JvmField val target: File)
