/*
 * Told of each new state of the stored installation, or of a failure; returns true once it is done
 * and may be dropped.
 */
package app.installations;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface StateListener {
    boolean onStateReceived(PersistedInstallationEntry persistedInstallationEntry);

    boolean onException(Exception exception);
}
