/*
 * Runnable that turns the fragment's clickEnabled flag back on; ElsaLiaActionListener posts it one
 * second after clearing that flag.
 */
package app.elsalia;

import androidx.annotation.NonNull;

import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;

public final class ClickGuardResetter implements Runnable {

  public final ElsaLiaFragment fragment;
  public final int actionId;

  public ClickGuardResetter(@NonNull final ElsaLiaFragment fragment,
                                final int actionId) {
                                   this.actionId = actionId; this.fragment = fragment; }


  @Override public final void run() {
    // Every actionId sets the same flag, so the id passed in does not change the outcome.
    switch (this.actionId) {
      case 0:     this.fragment.clickEnabled = true;     break;
      case 1:     this.fragment.clickEnabled = true;     break;
      default:    this.fragment.clickEnabled = true;     break;
    }
  }
}
