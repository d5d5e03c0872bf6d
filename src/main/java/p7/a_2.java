/*
 * A stored Firebase installation: a id, b registration state, c auth token, d refresh token,
 * e seconds the token lives, f when the token was made (epoch seconds), g error text.
 */
package p7;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class a_2 {
    public final String a;
    public final c_2 b;
    public final String c;
    public final String d;
    public final long e;
    public final long f;
    public final String g;

    public a_2(String firebaseInstallationId, c_2 registrationStatus, String authToken, String refreshToken,
               long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.a = firebaseInstallationId;
        this.b = registrationStatus;
        this.c = authToken;
        this.d = refreshToken;
        this.e = expiresInSecs;
        this.f = tokenCreationEpochInSecs;
        this.g = fisError;
    }

    /** The same entry as the one Firebase installations stores. */
    public static a_2 of(PersistedInstallationEntry entry) {
        return new a_2(entry.getFirebaseInstallationId(), c_2.valueOf(entry.getRegistrationStatus().name()),
                entry.getAuthToken(), entry.getRefreshToken(), entry.getExpiresInSecs(),
                entry.getTokenCreationEpochInSecs(), entry.getFisError());
    }
}
