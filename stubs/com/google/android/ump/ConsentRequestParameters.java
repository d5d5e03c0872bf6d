/* Stand-in for Google's User Messaging Platform (UMP consent SDK), which the package registry does not
 * serve: only the members the app calls. No consent form exists here: an update of the consent
 * information succeeds on the main looper, after which ads may be requested. */
package com.google.android.ump;

public final class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
