package app.settings;

import android.content.Context;

/**
 * The app's preferences file "my_preferences" (keys onBoardingShown, language, currentLanguage),
 * which MainActivity also reads directly. Callers pass 17 as the kind and cast sharedPreferences.
 */
public class AppPreferences {
    public final int kind;
    public final Object sharedPreferences;

    public AppPreferences(Context context, int kind) {
        this.kind = kind;
        this.sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
    }
}
