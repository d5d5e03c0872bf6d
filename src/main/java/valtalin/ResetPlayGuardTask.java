package valtalin;

import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;

/**
 * Posted one second after an accepted play tap: lets the next tap play again.
 */
public final class ResetPlayGuardTask implements Runnable {
    public final RecoverAudiosFragment fragment;
    public final int kind;

    public ResetPlayGuardTask(RecoverAudiosFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.canPlay = true;
    }
}
