package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

/** androidx.lifecycle.viewmodel.CreationExtras.Empty under the name the app uses. */
public final class EmptyCreationExtras {
    public static final CreationExtras INSTANCE = CreationExtras.Empty.INSTANCE;

    private EmptyCreationExtras() {
    }
}
