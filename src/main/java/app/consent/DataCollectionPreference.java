/*
 * Resolves, once at construction, whether data collection is on. It first reads a flag from a
 * SharedPreferences file in device-protected storage. If the key is absent there, it reads the
 * same key from the app's manifest meta-data. If that is absent too, or the package lookup fails,
 * the result stays true.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

/** Whether data collection is enabled: the stored preference first, else the app's meta-data. */
public final class DataCollectionPreference {

  public final boolean dataCollectionEnabled;

  public DataCollectionPreference(@NonNull@SuppressWarnings("SameParameterValue") final Context context,
                                  @NonNull@SuppressWarnings("SameParameterValue") final String prefsFileName) {
    final Context direct = ContextCompat.createDeviceProtectedStorageContext(context);
    boolean isEnabled = true;
    // The file name is the fixed prefix, a colon, then prefsFileName; for example "x" gives the
    // prefix followed by ":x".
    final SharedPreferences shared = direct.getSharedPreferences(SHARED_PREFS_NAME + ":" + prefsFileName,
            Context.MODE_PRIVATE);
    // contains() is tested first so that a stored false takes precedence over the meta-data; the
    // default passed to getBoolean is never what decides the result.
    if (shared.contains(DEFAULT_DATA_COLLECTION_FLAG)) {
      isEnabled = shared.getBoolean(DEFAULT_DATA_COLLECTION_FLAG,/* default= */ true);
    } else {
      try {
        final PackageManager manager = direct.getPackageManager();
        if (manager != null) {
          final ApplicationInfo meta = manager.getApplicationInfo(direct.getPackageName(), PackageManager.GET_META_DATA);
          // A null ApplicationInfo, a null meta-data bundle or a missing key each leave isEnabled
          // at true, as does a NameNotFoundException below.
          if (meta != null && meta.metaData != null && meta.metaData.containsKey(DEFAULT_DATA_COLLECTION_FLAG))
            isEnabled =  meta.metaData.getBoolean(DEFAULT_DATA_COLLECTION_FLAG);
        }
      } catch (final PackageManager.NameNotFoundException e) {}
    }
    this.dataCollectionEnabled = isEnabled;
  }

  private static final String SHARED_PREFS_NAME              = "com.google.firebase.common.prefs";
  private static final String DEFAULT_DATA_COLLECTION_FLAG  = "firebase_data_collection_default_enabled";
}
