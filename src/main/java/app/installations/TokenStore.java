package app.installations;

import android.text.TextUtils;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import app.util.AppUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Decides whether a stored auth token should be refreshed.
 */
public final class TokenStore {

    public final AppUtils entries;
    /**
     * One hour in seconds (3600), the refresh margin before expiry.
     */
    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Accepts exactly 39 characters: a leading "A" followed by 38 word characters or hyphens,
     * anchored at both ends.
     */
    public static final Pattern AUTH_TOKEN_PATTERN =
            Pattern.compile("\\AA[\\w-]{38}\\z");

    public static TokenStore instance;

    public TokenStore(AppUtils entries) {
        this.entries = entries;
    }

    /**
     * Lazily creates the shared AppUtils and the singleton; not synchronized, so first calls from
     * two threads may build two instances.
     */
    public static TokenStore getInstance() {
        if (AppUtils.sharedInstance == null) {
            AppUtils.sharedInstance = new AppUtils(12);
        }
        AppUtils clock = AppUtils.sharedInstance;
        if (instance == null) {
            instance = new TokenStore(clock);
        }
        return instance;
    }

    /**
     * Whether the cached authentication token should be refreshed or not. A token is refreshed
     * when it expires within the next hour.
     *
     * @return true if token should be refreshed or false otherwise.
     */
    public boolean needsRefresh(PersistedInstallationEntry persistedInstallationEntry) {
        // An empty auth token always needs a refresh.
        if (TextUtils.isEmpty(persistedInstallationEntry.getAuthToken())) {
            return true;
        }
        // Expiry is the sum of the two entry fields, in seconds; e.g. 1000 + 3600 gives 4600.
        long expirationTimestamp = persistedInstallationEntry.getTokenCreationEpochInSecs() + persistedInstallationEntry.getExpiresInSecs();

        long nowInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

        // Refresh when expiry falls before now plus one hour; e.g. now 1000 with expiry 4600 is
        // not a refresh, but expiry 4599 is.
        return expirationTimestamp < nowInSeconds + ONE_HOUR_SECONDS;
    }
}
