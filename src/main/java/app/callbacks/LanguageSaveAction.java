/*
 * Saves the chosen language and restarts the host activity so the change applies, as a Kotlin
 * no-argument callback that returns Unit. invoke writes the list index and the language code,
 * relaunches the activity from its own intent, and marks onboarding as shown so that the splash
 * step goes straight to home.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import solvatro.recoverdata.datarecoveryapp.ui.LanguagesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.LanguageData;
import app.settings.AppPreferences;

public final class LanguageSaveAction implements Function0<Object> {

    public final LanguagesFragment fragment;
    /**
     * The position of the chosen entry, stored under "language"; selectedLanguage.code is stored
     * under "currentLanguage".
     */
    public final int languageIndex;
    public final LanguageData selectedLanguage;

    public LanguageSaveAction(LanguagesFragment fragment, int languageIndex, LanguageData selectedLanguage) {
        this.fragment = fragment;
        this.languageIndex = languageIndex;
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public final Object invoke() {
        LanguagesFragment languagesFragment = fragment;
        LanguageData selectedLanguage = this.selectedLanguage;
        AppPreferences appPreferences = languagesFragment.preferences;
        SharedPreferences sharedPreferences = (SharedPreferences) appPreferences.sharedPreferences;
        // Each value is written through its own editor and apply(), which updates the in-memory
        // preferences at once and writes to disk in the background.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("language", languageIndex);
        edit.apply();
        AppPreferences appPreferences2 = languagesFragment.preferences;
        String code = selectedLanguage.code;
        SharedPreferences sharedPreferences2 = (SharedPreferences) appPreferences2.sharedPreferences;
        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
        edit2.putString("currentLanguage", code);
        edit2.apply();
        Activity activity = languagesFragment.getActivity();
        if (activity != null) {
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity.
            activity.finishAffinity();
        }
        // Restart the activity so the new language takes effect
        Activity activity2 = languagesFragment.getActivity();
        if (activity2 != null) {
            Intent intent = activity2.getIntent();
            if (intent != null) {
                languagesFragment.startActivity(intent);
            }
        }
        AppPreferences appPreferences3 = languagesFragment.preferences;
        SharedPreferences sharedPreferences3 = (SharedPreferences) appPreferences3.sharedPreferences;
        SharedPreferences.Editor edit3 = sharedPreferences3.edit();
        // This is written after the restart is requested; apply still updates the shared
        // preferences in memory immediately.
        edit3.putBoolean("onBoardingShown", true);
        edit3.apply();
        return Unit.INSTANCE;
    }
}
