/* Stand-in for Google's User Messaging Platform (UMP consent SDK), which the package registry does not
 * serve: only the members the app calls. No consent form exists here: an update of the consent
 * information succeeds on the main looper, after which ads may be requested. */
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
