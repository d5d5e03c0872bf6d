/*
 * Told of each new state of the stored installation, or of a failure; returns true once it is done
 * and may be dropped.
 */
package app.installations;

import p7.a_2;

public interface StateListener {
    boolean onStateReceived(a_2 persistedInstallationEntry);

    boolean onException(Exception exception);
}
