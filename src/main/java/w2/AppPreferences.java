package w2;

import android.content.Context;

/** The same preferences as app.settings.AppPreferences, under the name the splash uses. */
public class AppPreferences extends app.settings.AppPreferences {
    public AppPreferences(Context context, int kind) {
        super(context, kind);
    }
}
