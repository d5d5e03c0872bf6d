package app.installations;

import com.google.android.gms.tasks.TaskCompletionSource;

import p7.a_2;
import p7.c_2;

/**
 * Completes the id task once the installation entry reaches a settled registration state.
 */
public final class InstallationStateListener implements StateListener {

    public final TaskCompletionSource completionSource;

    public InstallationStateListener(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public boolean onStateReceived(a_2 persistedInstallationEntry) {
        // UNREGISTERED, REGISTERED and REGISTER_ERROR are treated as settled; any other state
        // returns false so the listener stays attached for a later update.
        if (persistedInstallationEntry.b == c_2.UNREGISTERED
                || persistedInstallationEntry.b == c_2.REGISTERED
                || persistedInstallationEntry.b == c_2.REGISTER_ERROR) {
            // trySetResult leaves a completed task unchanged, so a repeated settled state does not
            // throw.
            completionSource.trySetResult(persistedInstallationEntry.a);
            return true;
        }
        return false;
    }

    @Override
    public boolean onException(Exception exception) {
        // Exceptions are not handled here; returning false keeps the listener waiting for a state.
        return false;
    }
}
