/*
 * Supplies values through Kotlin's Function0 interface, choosing the result by an int fixed at
 * construction, and also offers a static helper that asks the system media scanner to look at a
 * file again. invoke keeps no state between calls and reads only the index and static fields, so
 * one instance can be invoked any number of times with the same outcome. The helper does not use
 * the index and needs only a fragment and a file.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import solvatro.recoverdata.datarecoveryapp.ui.SettingsFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_videos.RecoverVideosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Returns a value chosen by index; only index 2 yields a real object, every other index returns
 * the shared Unit instance.
 */
public final class DependencyFactory implements Function0<Object> {
    /**
     * Selects the branch in invoke; it is set once in the constructor and never changed.
     */
    public final int index;

    public DependencyFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indexes above 9 and negative indexes fall into the default branch, which returns Unit
        // like every case except 2.
        int currentIndex = this.index;
        Object unit = Unit.INSTANCE;
        switch (currentIndex) {
            case 0: {
                int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                return unit;
            }
            case 1: {
                int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                return unit;
            }
            case 2: {
                // A new DecimalFormatSymbols is built on every call, so a caller that changes the
                // returned object does not affect what later calls return.
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.ENGLISH);
                decimalFormatSymbols.setDecimalSeparator('.');
                // Starting from the English locale's symbols, both the decimal and the grouping
                // separator are set to the same '.' character.
                decimalFormatSymbols.setGroupingSeparator('.');
                return decimalFormatSymbols;
            }
            case 3: {
                int defaultIndex = RecoverAudiosFragment.DEFAULT_INDEX;
                return unit;
            }
            case 4: {
                int defaultIndex = DrareVoFragment.DEFAULT_INDEX;
                return unit;
            }
            case 5: {
                int defaultIndex = RecoverVideosFragment.DEFAULT_INDEX;
                return unit;
            }
            case 6: {
                int defaultIndex = ElsaLiaFragment.DEFAULT_INDEX;
                return unit;
            }
            case 7: {
                int defaultIndex = SavedDocsFragment.DEFAULT_INDEX;
                return unit;
            }
            case 8: {
                int defaultIndex = SavedDocsFragment.DEFAULT_INDEX;
                return unit;
            }
            case 9: {
                int defaultIndex = SavedImagesFragment.DEFAULT_INDEX;
                return unit;
            }
            default: {
                int defaultIndex = CyroLiaFragment.DEFAULT_INDEX;
                return unit;
            }
        }
    }

    /**
     * Tells the media scanner that a saved document was deleted, so the system index drops it. A
     * fragment no longer attached to an activity sends nothing.
     */
    public static void deleteDocumentFile(SavedDocsFragment fragment, File file) {
        FragmentActivity activity = fragment.getActivity();
        // The broadcast is sent through the activity, which acts as the Context; without one the
        // method returns having done nothing.
        if (activity != null) {
            // The file is passed as a file-scheme URI built by Uri.fromFile, and the action is
            // given as a literal string rather than through an Intent constant.
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        }
    }
}
