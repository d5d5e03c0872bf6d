package valtalin

import app.valtalin.RecoverAudiosCallback
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment

/** Observer body of the recover-audios screen: kind 1 the loading flag, kind 2 the found list. */
class StateObserver(fragment: RecoverAudiosFragment, kind: Int) : (Any?) -> Any by RecoverAudiosCallback(fragment, kind)
