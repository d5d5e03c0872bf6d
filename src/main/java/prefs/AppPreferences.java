package prefs;

import android.content.Context;

/** The same preferences as app.settings.AppPreferences, under the name some screens use. */
public class AppPreferences extends app.settings.AppPreferences {
    public AppPreferences(Context context, int kind) {
        super(context, kind);
    }
}
