/*
 * Finishes a TaskCompletionSource with the installation id once a PersistedInstallationEntry
 * reports a settled registration status, and leaves it pending otherwise; exceptions never
 * complete it.
 */
package app.installations;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;
import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * Completes the id task once the installation entry reaches a settled registration state.
 */
public final class InstallationStateListener implements StateListener {

    public final TaskCompletionSource completionSource;

    public InstallationStateListener(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public boolean onStateReceived(PersistedInstallationEntry persistedInstallationEntry) {
        // REGISTER_ERROR counts as settled too, so a failed registration still yields its id
        // rather than an error; any other status returns false.
        if (persistedInstallationEntry.getRegistrationStatus() == RegistrationStatus.UNREGISTERED
                || persistedInstallationEntry.getRegistrationStatus() == RegistrationStatus.REGISTERED
                || persistedInstallationEntry.getRegistrationStatus() == RegistrationStatus.REGISTER_ERROR) {
            // trySetResult is used so that a second settled entry arriving after completion is
            // ignored instead of throwing.
            completionSource.trySetResult(persistedInstallationEntry.getFirebaseInstallationId());
            return true;
        }
        return false;
    }

    @Override
    public boolean onException(Exception exception) {
        return false;
    }
}
