package drarevo

import app.drarevo.DocsUpdateCallback
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment

/** Observer body of the documents screen: kind 1 the loading flag, kind 2 the found list. */
class DrareVoObserver(fragment: DrareVoFragment, kind: Int) : (Any?) -> Unit by DocsUpdateCallback(fragment, kind)
