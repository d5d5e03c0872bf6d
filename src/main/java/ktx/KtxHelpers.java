package ktx;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

import lang.KeyValuePair;

/**
 * Kotlin extension functions called from Java: ViewModelKt.getViewModelScope,
 * NavHostFragment.findNavController and BundleKt.bundleOf.
 */
public final class KtxHelpers {
    private KtxHelpers() {
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** BundleKt.bundleOf(pairs) */
    public static Bundle bundleOf(KeyValuePair[] pairs) {
        Pair[] kotlinPairs = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            kotlinPairs[i] = new Pair<>(pairs[i].first, pairs[i].second);
        }
        return BundleKt.bundleOf(kotlinPairs);
    }
}
